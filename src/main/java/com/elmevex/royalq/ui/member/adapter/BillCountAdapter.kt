/*
 * Lists per-day income rows, showing each day's year, month-day and profit in USDT, and reports
 * taps to an OnDayClickListener. The date string is parsed once per bind into epoch milliseconds.
 * That same value drives the displayed labels and the callback argument, so the row and the
 * listener always agree on the day.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemBillCountBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.DayIncome
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 账单统计列表 Adapter
 *
 * @param mContext 上下文
 * @param list 日收益数据列表
 * @param listener 日期点击监听
 */
class BillCountAdapter(
    mContext: Context,
    private val list: ArrayList<DayIncome>,
    val listener: OnDayClickListener
) : BaseAdapter<ItemBillCountBinding, DayIncome>(mContext, list) {

    interface OnDayClickListener {
        /**
         * Receives the parsed epoch-millisecond timestamp and the unformatted profit string, which
         * falls back to "0".
         */
        fun onDayClick(timestamp: Long, profit: String)
    }

    /**
     * Parses the incoming day string and must match the yyyy/MM/dd form that time uses.
     */
    private val fullDateFormat by lazy {
        SimpleDateFormat("yyyy/MM/dd", Locale.ROOT)
    }

    private val yearFormat by lazy {
        SimpleDateFormat("yyyy", Locale.ROOT)
    }

    private val monthFormat by lazy {
        SimpleDateFormat("MM-dd", Locale.ROOT)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: DayIncome, position: Int) {
        val binding = holder.binding as ItemBillCountBinding

        // Null or empty time yields 0L, so the labels show the epoch's date in the device time
        // zone. Malformed non-empty text makes parse throw ParseException instead of falling back.
        val timestamp = if (item.time.isNullOrEmpty()) 0L else
            fullDateFormat.parse(item.time!!)?.time ?: 0L

        // Both labels are cut from one timestamp, so the year sits in text3 and month-day in
        // text1.
        binding.text3.text = yearFormat.format(timestamp)
        binding.text1.text = monthFormat.format(timestamp)

        val profit = if (item.total.isNullOrEmpty()) "0" else item.total
        // The profit is passed to formatScaled with a scale argument of 8 before the USDT suffix
        // is appended.
        binding.text2.text = "${NumberUtil.formatScaled(profit,8)} USDT"

        binding.layoutContent.onClick {
            // Passes the raw profit, not the formatted label text.
            listener.onDayClick(timestamp, profit)
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemBillCountBinding {
        return ItemBillCountBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
