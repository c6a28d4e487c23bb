/*
 * Bottom popup for applying one batch action to several symbols of a strategy at once. onCreate
 * caps the content height to the screen space left after the status bar, the navigation bar and a
 * fixed dimension. It then fills a symbol grid through SymbolGridCheckAdapter and an action list
 * through BatchSettingAdapter. The same selected list is handed to the grid adapter and read by
 * BatchItemClickListener, which passes the tapped action key and that list to callback. Which
 * actions appear depends on strategy and setStatus.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.ListView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util.ScreenMetrics
import com.lxj.xpopup.core.BottomPopupView
import com.elmevex.royalq.R
import com.elmevex.royalq.ui.strategy.adapter.BatchSettingAdapter
import com.elmevex.royalq.ui.strategy.adapter.SymbolGridCheckAdapter
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import ext.onClick
import com.elmevex.royalq.widget.MHGridView
import com.elmevex.royalq.widget.MHLinearLayout

@SuppressLint("ViewConstructor")
class StrategyBatchPopup(
    val mContext: Context,
    val exchange: String,
    val asset: String,
    val strategy: String,
    val quoteAsset: String?,
    val setStatus: String?,
    val strategySymbolList: ArrayList<StrategySymbol>,
    val selected: ArrayList<String>,
    val callback: (consume: String, checkedList: ArrayList<String>) -> Unit
) :BottomPopupView(mContext), LifecycleEventObserver {

    override fun getImplLayoutId(): Int {
        return 2131493494
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // isShow() keeps a popup that is not on screen from being dismissed again when the owner
        // is destroyed.
        if (event == Lifecycle.Event.ON_DESTROY && isShow()) {
            dismiss()
        }
    }

    /**
     * For "martin" the list holds the same nine keys. For "grid2", START appears when setStatus is
     * null or "close", and TERMINATE and TERMINATE_SELL appear when it is null or "open", so a
     * null status offers all three. Any other strategy yields an empty list.
     */
    private fun getBatchSettingList():ArrayList<String>{
        val list = ArrayList<String>()
        if (strategy == "martin") {
            list.add("TRADE_SETTING")
            list.add("ONCE")
            list.add("LOOP")
            list.add("OPEN_COVER")
            list.add("CLOSE_COVER")
            list.add("START_PRICE")
            list.add("START")
            list.add("PAUSE")
            list.add("CLEARANCE")
        } else if (strategy == "grid2") {
            // 网格策略
            if (setStatus == null || setStatus == "close") {
                list.add("START")
            }
            if (setStatus == null || setStatus == "open") {
                list.add("TERMINATE")
                list.add("TERMINATE_SELL")
            }
        }
        return list
    }

    override fun onCreate() {
        super.onCreate()
        // 获取屏幕高度
        val sh = ScreenMetrics.getScreenHeight(mContext)
        // 获取顶部状态栏高度
        val tf = ScreenMetrics.getStatusBarHeight(dialog?.window, mContext)
        // 获取底部导航栏高度
        val df = ScreenMetrics.getNavigationBarHeight(mContext)
        val lf = mContext.resources.getDimensionPixelSize(2131166055)
        // 弹出框高度
        val popupHeight = sh - df - lf - tf

        // 设置容器最大高度为剩余的屏幕空间
        val layoutContainer = findViewById<MHLinearLayout>(R.id.layoutContainer)!!
        layoutContainer.setMaxHeight(popupHeight)

        // 初始化关闭按钮
        val ivClose = findViewById<ImageView>(R.id.ivClose)!!

        val gridSymbol = findViewById<MHGridView>(R.id.gridSymbol)!!

        val listSetting = findViewById<ListView>(R.id.listSetting)!!

        // 设置适配器
        val symbolAdapter = SymbolGridCheckAdapter(mContext, strategySymbolList, selected)
        gridSymbol.adapter = symbolAdapter

        val batchSettingAdapter =
            BatchSettingAdapter(mContext, getBatchSettingList(), BatchItemClickListener(symbolAdapter, this))
        listSetting.adapter = batchSettingAdapter

        // 设置关闭按钮的点击事件
        ivClose.onClick {
            dismiss()
        }
    }
}
