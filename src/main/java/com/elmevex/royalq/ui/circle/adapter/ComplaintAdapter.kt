/*
 * Lists complaint reasons as labels, of which at most one is marked selected at a time.
 * updateSelection stores the chosen index and redraws the list. getView marks the label whose
 * position matches that index, and getSelectedReason turns the index back into its text.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.elmevex.royalq.R

class ComplaintAdapter(
    val mContext: Context,
    val list: ArrayList<String>
) : BaseAdapter() {

    private val mInflater by lazy { LayoutInflater.from(mContext) }
    /**
     * -1 means no reason is chosen.
     */
    private var selection = -1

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
        val holder: ViewHolder
        val view: View = if (convertView == null) {
            val view = mInflater.inflate(R.layout.item_circle_label, parent, false)

            holder = ViewHolder()
            holder.label = view.findViewById(R.id.text_label)
            view.tag = holder
            view
        } else {
            holder = convertView.tag as ViewHolder
            convertView
        }

        holder.label?.text = list[position]
        holder.label?.isSelected = position == selection

        return view
    }

    fun getSelectedReason () : String? {
        // Any index outside the list gives null. With 3 reasons, -1 and 3 both return null, while
        // 2 returns the last reason.
        return if (selection in 0..list.lastIndex) {
            list[selection]
        } else {
            null
        }
    }

    fun updateSelection(selection: Int) {
        this.selection = selection
        // Redrawing makes getView run again, so the old label loses its selected state and the new
        // one gains it.
        notifyDataSetChanged()
    }

    inner class ViewHolder {
        var label: TextView? = null
    }
}
