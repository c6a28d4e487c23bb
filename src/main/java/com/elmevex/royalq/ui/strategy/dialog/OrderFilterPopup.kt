/*
 * Drops down a partial-shadow XPopup filter panel whose rows come from OrderFilterAdapter, which
 * holds the side, symbol, start time and end time. The host reads and writes the times through the
 * getters and setters here. All of them go through the adapter, so they return null or do nothing
 * until onCreate has built it. Reset is delegated to the adapter. Confirm dismisses the panel,
 * then reports the side, the symbol and a time text to OrderFilterCallback.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.elmevex.royalq.R
import com.elmevex.royalq.ui.home.model.SupportSymbol
import com.elmevex.royalq.ui.strategy.adapter.OrderFilterAdapter
import ext.onClick

@SuppressLint("ViewConstructor")
class OrderFilterPopup(
    val mContext: Context,
    val symbol: String,
    val list: ArrayList<SupportSymbol>,
    val callback: OrderFilterCallback
) : PartShadowPopupView(
    mContext
), LifecycleEventObserver {

    private var adapter: OrderFilterAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_order_filter
    }

    override fun onCreate() {
        super.onCreate()
        // Each !! makes onCreate throw if popup_order_filter lacks that view id.
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        val tvReset = findViewById<TextView>(R.id.tvReset)!!
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)!!

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter's start-time click is passed on as callback.onClear and its end-time click
        // as callback.onCancel.
        adapter = OrderFilterAdapter(mContext, symbol, list,
            object : OrderFilterAdapter.OnFilterChangeListener {
                override fun onStartTimeClick() {
                    callback.onClear()
                }

                override fun onEndTimeClick() {
                    callback.onCancel()
                }

            })
        recyclerView.adapter = adapter

        tvReset.onClick {
            adapter?.reset()
        }

        tvConfirm.onClick {
            val startTime = adapter?.startTime
            val endTime = adapter?.endTime

            // The text is built from whichever bounds are set. Start 100 with end 200 gives
            // "100-200", start 100 alone gives "100-", and neither set gives null.
            val timeDesc = when {
                startTime != null -> "$startTime-${endTime ?: ""}"
                endTime != null -> "$-$endTime"
                else -> null
            }
            dismiss()
            // The adapter's symbol takes priority, and the constructor's symbol is used only when
            // the adapter's symbol is null.
            callback.onConfirm(adapter?.side,adapter?.symbol?:symbol, timeDesc)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    fun getStartTime(): Long? {
        return adapter?.startTime
    }

    fun getEndTime(): Long? {
        return adapter?.endTime
    }

    /**
     * Before onCreate the adapter is null, so a time set here is dropped.
     */
    fun setStartTime(startTime: Long) {
        adapter?.startTime = startTime
    }

    fun setEndTime(endTime: Long) {
        adapter?.endTime = endTime
    }

    /**
     * When registered with a lifecycle owner, this dismisses the popup if it is still showing when
     * the owner is destroyed.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (isShow()) {
                dismiss()
            }
        }
    }

    interface OrderFilterCallback {
        fun onCancel()
        fun onClear()
        fun onConfirm(side:String?,symbol:String, time: String?)
    }

}
