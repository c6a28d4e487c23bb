/*
 * Feeds invite code strings to a ListView-style widget and highlights one selected entry.
 * selection starts at -1, meaning nothing is selected. updateSelection stores a new index and
 * calls notifyDataSetChanged, and getView then restyles the rows. selected reads the string at
 * that index. getView reuses convertView and keeps a ViewHolder in the view's tag, so findViewById
 * runs only when a row is first inflated.
 */
package com.elmevex.royalq.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R

class InviteCodeAdapter(val mContext: Context, val list: ArrayList<String>) : BaseAdapter() {


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var view = convertView

        var holder: ViewHolder
        // A new view is inflated and its TextView cached in the tag. A recycled view gets its
        // cached holder back from the tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.fragment_invitecode_item, parent, false)
            holder = ViewHolder()
            holder.textView = view.findViewById(R.id.tv_name)

            view.tag = holder
        } else {
            holder = view.getTag() as ViewHolder
        }


        holder.textView!!.text = list.get(position)


        // Both branches set the text color and the background, because a recycled view still
        // carries the styling of whatever row it showed before.
        if (selection == position) {
            holder.textView!!.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccent
                )
            )
            holder.textView!!.setBackgroundResource(R.drawable.shape_sel_bg_2)
        } else {
            holder.textView!!.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333
                )
            )
            holder.textView!!.setBackgroundResource(R.drawable.shape_sel_bg_3)
        }

        return view!!
    }

    /**
     * The index is not range-checked. For example, 5 with three codes highlights no row, and
     * selected then returns null.
     */
    fun updateSelection(selection: Int) {
        this.selection = selection
        notifyDataSetChanged()
    }

    val selected: String?
        get() = if (selection >= 0 && selection < list.size) list.get(selection) else null

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private val mInflater: LayoutInflater by lazy {
        LayoutInflater.from(mContext)
    }

    /**
     * -1 is outside every valid index, so no row matches it at first.
     */
    private var selection: Int = -1

    inner class ViewHolder {
        var textView: TextView? = null
    }
}
