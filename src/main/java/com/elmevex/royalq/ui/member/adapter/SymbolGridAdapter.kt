/*
 * Supplies grid cells for a list of symbol names on one exchange, using the convertView and tagged
 * ViewHolder pattern of the framework BaseAdapter. Each name is looked up among the exchange's
 * supported spot symbols, and the result decides how the name is displayed.
 */
package com.elmevex.royalq.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.elmevex.royalq.R
import com.elmevex.royalq.exchange.ExchangeDataCenter

class SymbolGridAdapter(val mContext: Context, val exchange: String, val list: ArrayList<String>) : BaseAdapter() {

    private val mInflater: LayoutInflater by lazy {
        LayoutInflater.from(mContext)
    }

    inner class ViewHolder {
        var textView: TextView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        // A new view stores its holder in its tag, so a recycled convertView can skip findViewById
        // and read the holder back.
        val view = if (null == convertView) {
            mInflater.inflate(R.layout.item_symbol_grid, parent, false).also {
                holder = ViewHolder().apply {
                    textView = it.findViewById(R.id.text_symbol)
                }
                it.tag = holder
            }
        } else {
            convertView.also {
                holder = it.tag as ViewHolder
            }
        }

        val symbolName = list[position]
        val symbol = ExchangeDataCenter.instance.findSupportedSymbol(exchange, "spot", symbolName)
        // A match shows BASE/QUOTE in upper case. A name with no spot match is only upper-cased,
        // so "btcusdt" shows as "BTCUSDT".
        holder.textView!!.text = if (symbol == null) {
            symbolName.uppercase()
        } else {
            "${symbol.baseAsset?.uppercase()}/${symbol.quoteAsset?.uppercase()}"
        }

        return view
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
