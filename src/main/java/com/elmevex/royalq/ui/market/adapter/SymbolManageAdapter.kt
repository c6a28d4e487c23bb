/*
 * Shows a selectable list of trading symbols. Each row has a formatted pair name, a run count, the
 * last price and a colored change percentage taken from ExchangeDataCenter. Selection is kept as
 * adapter positions in selectedPositions. Row clicks, selectAll and clearSelection each change
 * that set and then report the count and an all-selected flag to the SelectionListener. Outside
 * option mode, symbols whose id is in collectionList get a fixed, disabled icon and cannot be
 * selected. The host can refresh prices in place with updateVisiblePrices without rebinding rows.
 */
package com.elmevex.royalq.ui.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmevex.royalq.databinding.ItemSymbolManageBinding
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.home.model.SupportSymbol
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal
import java.math.RoundingMode

class SymbolManageAdapter(
    mContext: Context,
    private val list: ArrayList<SupportSymbol>,
    private val collectionList: ArrayList<String>,
    private var isOption: Boolean,
    private val listener: SelectionListener,
    private val darkMode:Boolean,
) : BaseAdapter<ItemSymbolManageBinding, SupportSymbol>(mContext, list) {

    /**
     * Holds adapter positions, not ids, so it matches the right rows only while the list order is
     * unchanged; setOptionMode does not clear it.
     */
    private val selectedPositions = ArrayList<Int>()

    interface SelectionListener {
        // count is the number of selected positions; isAllSelected is true only when at least one
        // row is selectable and every selectable row is selected.
        fun onSelectionChanged(count: Int, isAllSelected: Boolean)
    }


    override fun createBinding(parent: ViewGroup, viewType: Int) =
        ItemSymbolManageBinding.inflate(LayoutInflater.from(parent.context), parent, false)


    override fun bindItem(holder: BaseViewHolder, item: SupportSymbol, position: Int) {
        val binding = holder.binding as ItemSymbolManageBinding
        if (item.willStatus == "close") {
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = View.GONE
        }
        // The secondary part of the HTML name uses this color, which follows darkMode.
        var textColor = if (darkMode) "#FFFFFF" else "#666666"
        // Futures rows show the raw symbol plus a small string-resource label. Other rows show the
        // base with a small "/quote" suffix when ExchangeDataCenter knows the symbol, and
        // otherwise just the uppercase symbol.
        val symbolName = if(item.asset == "ufutures"){
            val contractSymbol = "${item.symbol.uppercase()} <font color='$textColor'><small>${mContext.getString(2131887348)}</small></font>"
            HtmlCompat.fromHtml(contractSymbol, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            val supportedSymbol = ExchangeDataCenter.instance.findSupportedSymbol(item.exchange,item.asset,item.symbol)
            if (supportedSymbol != null){
                HtmlCompat.fromHtml("${supportedSymbol.baseAsset?.uppercase()}<font color='$textColor'><small>/${supportedSymbol.quoteAsset?.uppercase()}</small></font>",HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                item.symbol.uppercase()
            }
        }
        binding.statusText.text = symbolName
        binding.extraText.text = item.tradeRunCount.toString()
        updatePriceViews(binding,item)

        // In option mode every row is selectable; otherwise a row already in collectionList is
        // marked with a different, disabled icon.
        if (!isOption && collectionList.contains(item.id)) {
            binding.iconImage.setImageResource(2131231691)
            binding.iconImage.isEnabled = false
        } else {
            binding.iconImage.setImageResource(2131231112)
            // Selection is shown through the view's selected state, so it is redrawn from
            // selectedPositions on every rebind.
            binding.iconImage.isSelected = selectedPositions.contains(position)
            binding.iconImage.isEnabled = true
        }
        // The listener is on the whole row, not the icon, so disabled collected rows are skipped
        // here.
        holder.itemView.setOnClickListener {
            if (isOption || !collectionList.contains(item.id)) {
                onItemClick(position,it)
            }
        }
    }

    /**
     * Toggles the position and rebinds only that row. It then recounts the selectable rows to work
     * out the all-selected flag.
     */
    private fun onItemClick(position: Int, view: View) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        notifyItemChanged(position)
        // 通知选中状态变化
        val totalItems = if (isOption) {
            list.size
        } else {
            // Example: 5 symbols with 2 collected gives totalItems 3, so selecting the third free
            // row reports (3, true).
            list.count { !collectionList.contains(it.id) }
        }
        listener.onSelectionChanged(selectedPositions.size, totalItems > 0 && selectedPositions.size == totalItems)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        // Rebuilds the set from scratch, so repeated calls do not add duplicate positions.
        selectedPositions.clear()
        list.forEachIndexed { index, item ->
            // Skip items already in collection (if not in option mode)
            if (isOption || !collectionList.contains(item.id)) {
                selectedPositions.add(index)
            }
        }
        // Every row is rebound because any number of icons may have changed.
        notifyDataSetChanged()
        val totalItems = if (isOption) {
            list.size
        } else {
            list.count { !collectionList.contains(it.id) }
        }
        // With no selectable rows, totalItems is 0, so the flag stays false even though nothing is
        // left to select.
        listener.onSelectionChanged(selectedPositions.size, totalItems > 0 && selectedPositions.size == totalItems)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        // Always ends by reporting a count of 0 with the flag false.
        selectedPositions.clear()
        notifyDataSetChanged()
        val totalItems = if (isOption) {
            list.size
        } else {
            list.count { !collectionList.contains(it.id) }
        }
        listener.onSelectionChanged(selectedPositions.size, totalItems > 0 && selectedPositions.size == totalItems)
    }

    fun getSelectedItems(): List<SupportSymbol> {
        // Positions past the current list size are dropped rather than throwing, which covers a
        // list that shrank after rows were selected.
        return selectedPositions.mapNotNull { position ->
            if (position >= 0 && position < list.size) {
                list[position]
            } else null
        }
    }


    private fun updatePriceViews(binding: ItemSymbolManageBinding, item: SupportSymbol) {
        // A missing ticker passes a null lastPrice to formatNumber and treats the change as "0".
        val ticker = ExchangeDataCenter.instance.getTicker(item.exchange,item.asset,item.symbol)
        val digits = ExchangeDataCenter.instance.getPriceDigits(item.exchange,item.asset,item.symbol)
        binding.valueText.text = NumberUtil.formatNumber(ticker?.lastPrice, digits)
        val changePercent = ticker?.priceChangePercent ?: "0"
        // The percent value is divided by 100 before formatting, so "2.5" becomes "0.025". It is
        // then formatted to 2 digits, rounding toward zero.
        binding.titleText.text = NumberUtil.formatPercent(
            BigDecimal(changePercent)
                .divide(BigDecimal("100")).toPlainString(),
            2,
            RoundingMode.DOWN, true, true
        )
        // The color is chosen by sign: values below zero and above zero use separate color
        // resources, and exactly zero uses the neutral text color.
        when {
            changePercent.toDouble() < 0 -> binding.titleText.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    2131099826
                )
            )

            changePercent.toDouble() > 0 -> binding.titleText.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    2131099765
                )
            )

            else -> binding.titleText.setTextColor(ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
        }
    }

    fun updateVisiblePrices(recyclerView: RecyclerView, layoutManager: LinearLayoutManager) {
        if (list.isEmpty()) {
            return
        }
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // The visible-position lookups return -1 when nothing is laid out, and they may exceed a
        // list that just shrank, so any out-of-range window skips the refresh.
        if (first < 0 || last < 0 || first > (list.size - 1) || last > (list.size - 1) || first > last) {
            return
        }
        for (index in first..last) {
            val ticker = list[index]
            // Looks the holder up by adapter position, so extra animating children do not shift it.
            val holder = recyclerView.findViewHolderForAdapterPosition(index) as? BaseViewHolder
            // Rows without an attached holder are skipped; bindItem gives them current prices when
            // they are bound.
            if (holder != null) {
                val binding = holder.binding as ItemSymbolManageBinding
                updatePriceViews(binding, ticker)
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOptionMode(isOption:Boolean){
        // Rebinds every row so that icons and enabled states match the new mode; existing
        // selections are kept.
        this.isOption = isOption
        notifyDataSetChanged()
    }
}
