/*
 * Shows a list of batch action keys as rows with an icon and a label, and reports the raw key of a
 * tapped row to the listener. getView reuses a row's views through a ViewHolder kept in the view
 * tag, then maps the key to a drawable and a string resource in two parallel when blocks. A key
 * outside the known set gives a row with no image and an empty label.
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
import ext.onClick

/**
 * list holds action keys such as "START" or "LOOP"; the same string is looked up for display and
 * passed back unchanged to the listener.
 */
class BatchSettingAdapter(
    val mContext: Context,
    private val list: ArrayList<String>,
    private val listener: OnSettingSelectListener
) : BaseAdapter() {

    /**
     * Created on the first getView call from mContext and reused for every row after that.
     */
    private val mInflater by lazy {
        LayoutInflater.from(mContext)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    /**
     * Ids are just positions, so an id follows the row's place in list, not its key.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder
        var finalView: View
        // A row is inflated only when there is no recycled view; its child views are looked up
        // once and stored in the tag, so the else branch can cast the tag back without calling
        // findViewById again.
        if (convertView == null) {
            finalView = mInflater.inflate(
                2131493369, parent, false
            )
            holder = ViewHolder()
            holder.layout = finalView.findViewById(R.id.content)
            holder.title = finalView.findViewById(2131298097)
            holder.icon = finalView.findViewById(R.id.icon)
            finalView.tag = holder
        } else {
            finalView = convertView
            holder = finalView.tag as ViewHolder
        }

        // Drawable resource shown for each batch action
        val iconId = when (list[position]) {
            "START" -> 2131231344
            "ONCE" -> 2131231342
            "LOOP" -> 2131231341
            "PAUSE" -> 2131231346
            "CLEARANCE" -> 2131231339
            "TERMINATE" -> 2131231346
            "TRADE_SETTING" -> 2131231348
            "START_PRICE" -> 2131231345
            "OPEN_COVER" -> 2131231343
            "CLOSE_COVER" -> 2131231340
            "TERMINATE_SELL" -> 2131231347
            else -> null
        }

        // Label string resource for each batch action
        val name = when (list[position]) {
            "START" -> mContext.getString(2131887716)
            "ONCE" -> mContext.getString(2131887776)
            "LOOP" -> mContext.getString(2131887756)
            "PAUSE" -> mContext.getString(2131887326)
            "CLEARANCE" -> mContext.getString(2131887654)
            "TERMINATE" -> mContext.getString(2131887907)
            "TRADE_SETTING" -> mContext.getString(2131887967)
            "START_PRICE" -> mContext.getString(2131886783)
            "OPEN_COVER" -> mContext.getString(2131887279)
            "CLOSE_COVER" -> mContext.getString(2131886483)
            "TERMINATE_SELL" -> mContext.getString(2131887908)
            else -> null
        }

        // Clearing the drawable matters for recycled rows: without it a row with an unknown key
        // would keep the icon of the row it last showed.
        if (iconId != null) {
            holder.icon?.setImageResource(iconId)
        } else {
            holder.icon?.setImageDrawable(null)
        }
        // An unknown key shows an empty label rather than the old text of a recycled row.
        holder.title?.text = name ?: ""

        // The handler is attached on every bind with the current position captured, so a recycled
        // row reports its new key; for list ["START","ONCE","LOOP"], tapping row 2 sends "LOOP".
        holder.layout?.onClick {
            listener.onSettingSelected(list[position])
        }

        return finalView
    }

    inner class ViewHolder {
        var layout: LinearLayout? = null
        var title: TextView? = null
        var icon: ImageView? = null
    }


    /**
     * Receives the raw key string, not the displayed label.
     */
    interface OnSettingSelectListener {
        fun onSettingSelected(setting: String)
    }
}
