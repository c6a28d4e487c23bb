/*
 * Shows a centered confirmation dialog that sums up hedged strategy settings before a start.
 * populateList reads the base and quote asset names from ExchangeDataCenter, sets a title from the
 * uppercased symbol, and builds label/value ItemCheck rows that GridStartAdapter shows in a
 * vertical RecyclerView. onCreate sizes the window, turns off dismissal on outside touches, fills
 * the list and then wires the buttons. Confirm dismisses and then runs the callback; Cancel only
 * dismisses.
 */
package com.elmevex.royalq.ui.strategy.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.DialogHedgedStartBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.dialog.model.ItemCheck
import com.elmevex.royalq.ui.strategy.adapter.GridStartAdapter
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick

class HedgedStartDialog(
    val mContext: Context,
    val exchange: String,
    val asset: String,
    val symbol: String,
    val gridCount: String,
    val qty: String?,
    val takeProfitRate: String,
    val stopAmount: String,
    val callback: (() -> Unit)
) : Dialog(mContext, 2131951906),
    LifecycleEventObserver {

    lateinit var binding: DialogHedgedStartBinding

    init {
        binding = DialogHedgedStartBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
    }

    fun initClick() {
        binding.tvCancel.onClick {
            dismiss()
        }

        binding.tvConfirm.onClick {
            dismiss()
            callback.invoke()
        }
    }

    /**
     * Builds five or six rows in a fixed order: count, leverage, the qty_per quantity, take-profit
     * rate, an optional stop-loss amount and trigger conditions. Each call rebuilds the list and
     * attaches a new adapter.
     */
    @SuppressLint("SetTextI18n")
    fun populateList() {
        val baseAsset = ExchangeDataCenter.instance.getBaseAsset(exchange, asset, symbol)
        val quoteAsset = ExchangeDataCenter.instance.getQuoteAsset(exchange, asset, symbol)
        binding.thirdText.text =
            "${symbol.uppercase()} ${mContext.getString(2131887348)}"
        // Set before the adapter is attached, so the RecyclerView lays out its rows vertically.
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        val itemList = ArrayList<ItemCheck>()
        itemList.add(
            ItemCheck(
                mContext.getString(R.string.hedged_num), "$gridCount"
            )
        )
        // Leverage is always shown as 1X; no constructor argument changes it.
        itemList.add(
            ItemCheck(
                mContext.getString(R.string.leverage_num), "1X"
            )
        )
        // The formatted qty is followed by a space and the uppercased base asset, so base asset
        // "eth" puts "ETH" after the number.
        itemList.add(
            ItemCheck(
                mContext.getString(R.string.qty_per), "${
                    NumberUtil.formatNumber(
                        qty
                    )
                } ${baseAsset?.uppercase()}"
            )
        )
        // The rate string is passed to NumberUtil.formatPercent exactly as it was received.
        itemList.add(
            ItemCheck(
                mContext.getString(R.string.take_profit_rate), NumberUtil.formatPercent(
                    takeProfitRate
                )
            )
        )
        // An empty stopAmount skips this row and leaves five rows; any non-empty value adds it
        // with the uppercased quote asset, which gives six rows.
        if (stopAmount.isNotEmpty()) {
            itemList.add(
                ItemCheck(
                    mContext.getString(R.string.stop_loss_amount), "${
                        NumberUtil.formatNumber(
                            stopAmount
                        )
                    } ${quoteAsset?.uppercase()}"
                )
            )
        }
        itemList.add(
            ItemCheck(
                mContext.getString(R.string.trigger_conditions),
                mContext.getString(2131887979)
            )
        )
        // The adapter gets the finished list, so the row order above is the order shown on screen.
        val adapter = GridStartAdapter(mContext, itemList)
        binding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        setCanceledOnTouchOutside(false)

        populateList()
        initClick()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismiss()
        }
    }
}
