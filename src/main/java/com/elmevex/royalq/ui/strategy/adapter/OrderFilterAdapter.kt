/*
 * Runs a fixed three-row filter panel: row 0 picks a buy or sell side, row 1 picks a symbol, and
 * row 2 shows a start and an end date. The current filter lives in the adapter's own fields (side,
 * symbol, startTime, endTime). Each row binder reads these fields when it binds and writes them
 * back from its click and check listeners, so callers read the chosen filter straight from the
 * adapter. Date picking is handed out: a tap only reaches OnFilterChangeListener, and the caller
 * then passes the value back through setStartTime or setEndTime, which rebind row 2.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemFilterDateBinding
import com.elmevex.royalq.databinding.ItemFilterSideBinding
import com.elmevex.royalq.databinding.ItemFilterSymbolBinding
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.home.model.SupportSymbol
import ext.onClick
import java.text.SimpleDateFormat
import java.util.Locale

class OrderFilterAdapter : RecyclerView.Adapter<BaseViewHolder> {
    companion object {
        private const val TYPE_SIDE: Int = 0
        private const val TYPE_SYMBOL: Int = 1
        private const val TYPE_DATE: Int = 2
    }

    private val context: Context
    private val defaultSymbol: String
    val symbols: ArrayList<SupportSymbol>
    private val listener: OnFilterChangeListener
    /**
     * Formats epoch milliseconds as year-month-day with Locale.ROOT, so the digits do not follow
     * the device language. It is created on the first date-row bind.
     */
    private val sdf: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.ROOT
        )
    }
    /**
     * Null means no side filter; otherwise the value is "BUY" or "SELL", set by the radio group
     * listener in the side row.
     */
    var side: String? = null
    /**
     * Starts at the default symbol and changes only through taps in the symbol grids or reset,
     * because the setter is private.
     */
    var symbol: String
        private set
    /**
     * Both values are epoch milliseconds handed to sdf; null shows the placeholder text in the
     * date row.
     */
    var startTime: Long? = null
    var endTime: Long? = null

    constructor(
        mContext: Context,
        symbolDefault: String,
        list: ArrayList<SupportSymbol>,
        listener: OnFilterChangeListener
    ) : super() {
        this.context = mContext
        this.defaultSymbol = symbolDefault
        this.symbols = list
        this.symbol = symbolDefault
        this.listener = listener
    }

    /**
     * Reports taps on the two date fields. The adapter never picks a date itself and expects
     * setStartTime or setEndTime to be called back.
     */
    interface OnFilterChangeListener {
        fun onStartTimeClick()
        fun onEndTimeClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_SIDE -> {
                val binding = ItemFilterSideBinding.inflate(inflater, parent, false)
                SideViewHolder(binding)
            }

            TYPE_SYMBOL -> {
                val binding = ItemFilterSymbolBinding.inflate(inflater, parent, false)
                SymbolViewHolder(binding)
            }

            TYPE_DATE -> {
                val binding = ItemFilterDateBinding.inflate(inflater, parent, false)
                DateViewHolder(binding)
            }

            else -> {
                // getItemViewType only returns 0 to 2, so this fallback to the date row does not
                // run for the three rows.
                val binding = ItemFilterDateBinding.inflate(inflater, parent, false)
                DateViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is SideViewHolder) {
            (holder.binding as ItemFilterSideBinding).convert()
        } else if (holder is SymbolViewHolder) {
            (holder.binding as ItemFilterSymbolBinding).convert()
        } else if (holder is DateViewHolder) {
            (holder.binding as ItemFilterDateBinding).convert()
        }
    }

    /**
     * Positions 0, 1 and 2 map to the view types of the same values, and any higher position would
     * also give the date type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            TYPE_SIDE -> 0
            TYPE_SYMBOL -> 1
            2 -> 2
            else -> 2
        }
    }

    fun setStartTime(startTime: Long) {
        this.startTime = startTime
        // Position 2 is the date row, so only that row is rebound to show the new value.
        notifyItemChanged(2)
    }

    fun setEndTime(endTime: Long) {
        this.endTime = endTime
        notifyItemChanged(2)
    }

    /**
     * Both grids start from the same index, found by a case-insensitive match. idx is -1 when the
     * current symbol is not in the list. The first grid passes an extra argument of 8, and the
     * second grid uses the same list without it.
     */
    private fun ItemFilterSymbolBinding.convert() {
        val idx =
            symbols.indexOfFirst { it.symbol.equals(symbol, ignoreCase = true) }
        val adapter: SymbolFilterAdapter =
            SymbolFilterAdapter(context, idx, symbols, 8)
        val adapter2: SymbolFilterAdapter =
            SymbolFilterAdapter(context, idx, symbols)

        // A tap in either grid sets symbol and moves the selection in both grids, so whichever
        // grid is shown stays in step.
        adapter.setItemClickListener(object : SymbolFilterAdapter.OnItemClickListener {
            override fun onItemClick(item: SupportSymbol, position: Int) {
                symbol = item.symbol
                adapter.updateSelection(position)
                adapter2.updateSelection(position)
            }
        })

        adapter2.setItemClickListener(object : SymbolFilterAdapter.OnItemClickListener {
            override fun onItemClick(item: SupportSymbol, position: Int) {
                symbol = item.symbol
                adapter.updateSelection(position)
                adapter2.updateSelection(position)
            }
        })
        content.adapter = adapter
        content2.adapter = adapter2

        // Toggle grid
        title.setOnClickListener {
            // Only one grid is visible at a time; each tap on the title swaps them and flips the
            // arrow, with the up arrow while content2 is shown.
            if (content2.visibility == View.GONE) {
                content.visibility = View.GONE
                content2.visibility = View.VISIBLE
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(context, R.mipmap.ic_spot_arrow_top),
                    null
                )
            } else {
                content.visibility = View.VISIBLE
                content2.visibility = View.GONE
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(context, R.mipmap.ic_spot_arrow_bottom),
                    null
                )
            }
        }
    }

    private fun ItemFilterDateBinding.convert() {
        // A null time shows the literal placeholder "YYMMDD"; otherwise, for example, 0 ms formats
        // as a date in the device time zone.
        startDate.text = startTime?.let { sdf.format(it?.toLong()) } ?: "YYMMDD"
        endDate.text = endTime?.let { sdf.format(it?.toLong()) } ?: "YYMMDD"
        startDate.onClick { listener.onStartTimeClick() }
        endDate.onClick { listener.onEndTimeClick() }
    }

    private fun ItemFilterSideBinding.convert() {
        // Show the recorded side; with no side, a buy or sell check is cleared.
        when (side) {
            "BUY" -> filterSide1.check(filterBuy.id)
            "SELL" -> filterSide1.check(filterSell.id)
            else -> if (filterSide1.checkedRadioButtonId == filterBuy.id ||
                filterSide1.checkedRadioButtonId == filterSell.id
            ) filterSide1.clearCheck()
        }
        // Any id other than buy or sell, including the -1 reported after clearCheck, sets side
        // back to null.
        filterSide1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                filterBuy.id -> {
                    side = "BUY"
                }

                filterSell.id -> {
                    side = "SELL"
                }

                else -> {
                    side = null
                }
            }

        }
    }

    /**
     * Every row reads a field that is cleared here, so all rows are rebound. The symbols list
     * itself is left unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun reset() {
        symbol = defaultSymbol
        side = null
        startTime = null
        endTime = null
        notifyDataSetChanged()
    }

    /**
     * The panel always has exactly three rows, matching the three positions handled in
     * getItemViewType.
     */
    override fun getItemCount(): Int {
        return 3
    }

    inner class SideViewHolder(v: ItemFilterSideBinding) :
        BaseViewHolder(v)

    inner class SymbolViewHolder(v: ItemFilterSymbolBinding) :
        BaseViewHolder(v)

    inner class DateViewHolder(v: ItemFilterDateBinding) : BaseViewHolder(v)

}
