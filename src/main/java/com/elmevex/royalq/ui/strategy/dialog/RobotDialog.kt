/*
 * Shows a bottom sheet where the user picks one robot for the given exchange. A spot list is
 * always shown, and a ufutures list is added when the exchange supports futures. onCreate fills
 * both adapters from AppDataCenter. Each adapter's selection listener enables confirm and calls
 * setSelection(-1) on the other adapter, so a pick in one list resets the other. Confirm asks the
 * spot adapter first, then the futures one, and dismisses and calls back only when a robot is
 * returned.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elmevex.royalq.R
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.DialogRobotBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.strategy.adapter.RobotSelectAdapter
import com.elmevex.royalq.ui.strategy.model.StrategyRobot
import ext.onClick

class RobotDialog(
    mContext: Context,
    exchange: String,
    private val callback: (StrategyRobot) -> Unit
) : Dialog(
    mContext,
    R.style.MyCornerDialog
), LifecycleEventObserver {

    private var binding: DialogRobotBinding
    private val hostContext: Context
    /**
     * Stays null when futures are unsupported. The spot listener's
     * futuresAdapter?.setSelection(-1) then does nothing.
     */
    private var spotAdapter: RobotSelectAdapter? = null
    private var futuresAdapter: RobotSelectAdapter? = null
    private val exchangeName: String = exchange

    init {
        hostContext = mContext
        binding = DialogRobotBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
    }

    private fun setupLists() {
        // 设置现货适配器
        binding.secondRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(hostContext)
        // Robots are listed by exchange name and asset type. The spot list is built whatever the
        // futures check later returns.
        val items = AppDataCenter.getInstance().listRobots(
            exchange = exchangeName,
            asset = "spot"
        )
        spotAdapter = RobotSelectAdapter(
            hostContext,
            false,
            items,
            object : RobotSelectAdapter.SelectListener {
                override fun onSelectionChanged() {
                    binding.tvConfirm.isEnabled = true
                    futuresAdapter?.setSelection(-1)
                }
            }
        )
        binding.secondRecyclerView.adapter = spotAdapter

        // 设置合约适配器（如果该交易所支持合约）
        val supportFutures = isFuturesExchange(exchangeName)

        // Without futures support, contentLayout is hidden and futuresAdapter is never created.
        if (supportFutures) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.firstRecyclerView.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(hostContext)
            val items = AppDataCenter.getInstance().listRobots(
                exchange = exchangeName,
                asset = "ufutures"
            )
            futuresAdapter = RobotSelectAdapter(
                hostContext,
                false,
                items,
                object : RobotSelectAdapter.SelectListener {
                    override fun onSelectionChanged() {
                        binding.tvConfirm.isEnabled = true
                        spotAdapter?.setSelection(-1)
                    }
                }
            )
            binding.firstRecyclerView.adapter = futuresAdapter
        } else {
            binding.contentLayout.visibility = View.GONE
        }
    }

    /**
     * Uses AppDataCenter's supported-exchange list when it has entries. The first entry whose
     * exchange equals the name decides the result through Exchange.isUfuturesEnabled, and a name
     * not in the list gives false. Only a null or empty list falls back to the fixed set of four
     * lowercase names. That set is matched exactly, so a name differing only in case gives false.
     */
    private fun isFuturesExchange(exchangeName: String): Boolean {
        val se = AppDataCenter.getInstance().filterSupportedExchanges()
        if (se.isNullOrEmpty()) {
            val futuresExchanges = setOf("binance", "okx", "bybit", "huobi")
            return futuresExchanges.contains(exchangeName)
        }
        se.forEach {
            if (it.exchange == exchangeName) {
                return Exchange.isUfuturesEnabled(it)
            }
        }
        return false
    }

    private fun bindClicks() {
        // 关闭按钮
        binding.ivClose.onClick {
            dismiss()
        }

        // 确认按钮
        binding.tvConfirm.onClick {
            // 获取选中的机器人，优先从 spot 选择
            var selectedRobot = spotAdapter?.getSelectedRobot()
            // Spot takes priority if both adapters return a robot. If neither does, the tap is
            // ignored and the sheet stays open.
            if (selectedRobot == null) {
                selectedRobot = futuresAdapter?.getSelectedRobot()
            }

            if (selectedRobot != null) {
                dismiss()
                callback(selectedRobot)
            }
        }
    }

    /**
     * The window spans the full width at the bottom. The lists are built before bindClicks so the
     * confirm handler reads adapters that already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams

        setupLists()
        bindClicks()
    }

    /**
     * When registered with a lifecycle owner, this dismisses a still-showing sheet once the owner
     * is destroyed.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (isShowing) {
                dismiss()
            }
        }
    }
}
