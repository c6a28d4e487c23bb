/*
 * Lists SupportSymbol entries as filter chips in a ListView-style adapter, with an optional
 * maxSize that caps how many are shown. getView reuses a recycled view through a ViewHolder kept
 * in its tag, then labels, styles and wires up the chip. The chip whose index equals selection is
 * drawn as selected. A tap only reports the item and its index to the listener and does not move
 * the highlight; the caller has to call updateSelection for that.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.home.model.SupportSymbol

class SymbolFilterAdapter(
    val mContext: Context,
    private var selection: Int,
    private val list: ArrayList<SupportSymbol>,
    private val maxSize: Int? = null
) : BaseAdapter() {
    private val mInflater: LayoutInflater by lazy { LayoutInflater.from(mContext) }

    override fun getCount(): Int {
        // The cap only takes effect when it is smaller than the list: with maxSize 6 and 10 items,
        // 6 rows show; with maxSize null, all 10 show.
        if (maxSize != null && list.size > maxSize) {
            return maxSize
        }
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = mInflater.inflate(R.layout.adapter_symbol_filter, parent, false)
            holder = ViewHolder()
            holder.textView = view.findViewById(R.id.textView)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        val item = list[position]
        // Assets of "ufutures" show the raw symbol in upper case. Other assets are looked up in
        // ExchangeDataCenter to show BASE/QUOTE, and fall back to the raw symbol when no match is
        // found.
        holder.textView?.text = if (item.asset == "ufutures") {
            item.symbol.uppercase()
        } else {
            val symbol = ExchangeDataCenter.instance
                .findSupportedSymbol(item.exchange, item.asset, item.symbol)
            symbol?.run {
                "${baseAsset?.uppercase()}/${quoteAsset?.uppercase()}"
            } ?: run {
                item.symbol.uppercase()
            }
        }

        // Both branches set the background and the text colour, because a recycled view still
        // carries the styling of whichever row it showed last.
        if (selection == position) {
            holder.textView?.setBackgroundResource(R.drawable.shape_symbol_filter_selected)
            holder.textView?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            holder.textView?.setBackgroundResource(R.drawable.shape_symbol_filter)
            holder.textView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_title))
        }

        // The listener is read when the tap happens, so it can be set after the rows are bound;
        // while it is null, a tap does nothing.
        holder.textView?.setOnClickListener {
            listener?.onItemClick(item, position)
        }

        return view
    }

    inner class ViewHolder {
        var textView: TextView? = null
    }

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(symbol: SupportSymbol, position: Int)
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * A full refresh is needed because both the old chip and the new one have to be redrawn.
     */
    fun updateSelection(selection: Int) {
        this.selection = selection
        this.notifyDataSetChanged()
    }
}
