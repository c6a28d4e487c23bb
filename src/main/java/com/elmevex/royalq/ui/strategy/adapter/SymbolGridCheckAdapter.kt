/*
 * Shows StrategySymbol entries in a grid with a check mark each. selectedList holds the checked
 * symbol strings and is the caller's own list instance. Tapping a cell adds or removes that cell's
 * symbol directly in this list, then redraws the grid. getCheckList hands back the same instance,
 * so the caller sees every change. The check state is keyed only on the symbol string, so entries
 * that share a symbol but differ in exchange or asset are checked and unchecked together.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elmevex.royalq.R
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.ui.strategy.model.StrategySymbol
import ext.onClick

class SymbolGridCheckAdapter(
    val mContext: Context,
    private val list: ArrayList<StrategySymbol>,
    private val selectedList: ArrayList<String>
) : BaseAdapter() {

    private val mInflater: LayoutInflater by lazy { LayoutInflater.from(mContext) }

    override fun getCount(): Int {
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
            view = mInflater.inflate(R.layout.adapter_symbol_grid_check, parent, false)
            holder = ViewHolder()
            holder.layout = view.findViewById(R.id.layout)
            holder.text = view.findViewById(R.id.textView)
            holder.check = view.findViewById(R.id.cbImg)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        val item = list[position]
        val symbol = ExchangeDataCenter.instance
            .findSupportedSymbol(item.exchange, item.asset, item.symbol)

        // The BASE/QUOTE label comes from the matching ExchangeDataCenter entry. When no entry is
        // found, the raw symbol is shown in upper case.
        holder.text?.text = symbol?.run {
            "${this.baseAsset?.uppercase()}/${this.quoteAsset?.uppercase()}"
        } ?: item.symbol.uppercase()

        // The check image shows its selected state only when the symbol is in selectedList, so a
        // recycled cell never keeps an earlier cell's mark.
        holder.check?.isSelected = selectedList.contains(item.symbol)

        // Toggle the symbol in the checked list
        holder.layout?.onClick {
            // A symbol is only added when it is absent, so tapping never puts the same string in
            // twice.
            if (selectedList.contains(item.symbol)) {
                selectedList.remove(item.symbol)
            } else {
                selectedList.add(item.symbol)
            }
            // The whole grid is redrawn, because every other cell with the same symbol changes its
            // mark too.
            notifyDataSetChanged()
        }
        return view
    }

    /**
     * The live list is returned rather than a copy, so any change the caller makes to it shows up
     * on the next redraw.
     */
    fun getCheckList(): ArrayList<String> {
        return selectedList
    }

    inner class ViewHolder {
        var layout: LinearLayout? = null
        var text: TextView? = null
        var check: ImageView? = null
    }
}
