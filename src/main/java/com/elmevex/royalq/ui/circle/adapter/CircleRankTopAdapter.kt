/*
 * Fills one row per ranked circle entry, giving each row a background by rank and an avatar and
 * count format picked by the type string. Each row view is inflated once and reused through a
 * ViewHolder kept in its tag. Changing type with updateType only takes effect the next time
 * getView runs.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.elmevex.royalq.R
import com.elmevex.royalq.ui.circle.model.CircleRank
import com.elmevex.royalq.utils.NumberUtil
import de.hdodenhof.circleimageview.CircleImageView
import app.util.DensityUtil
import app.util.ImageLoader

class CircleRankTopAdapter(val mContext: Context, var type: String, val list: ArrayList<CircleRank>) : BaseAdapter() {

    private val mInflater by lazy { LayoutInflater.from(mContext) }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        // A recycled row is reused as it is, and its holder is read back from the tag. This cast
        // works only because every row view is created in this branch, which sets the tag.
        val view: View = if (convertView == null) {
            val view = mInflater.inflate(R.layout.item_avatar_long, parent, false)

            holder = ViewHolder()
            holder.background  = view.findViewById(R.id.round_background)
            holder.avatar = view.findViewById(R.id.avatar)
            holder.name = view.findViewById(R.id.text_name)
            holder.count = view.findViewById(R.id.text_count)
            view.tag = holder
            view
        } else {
            holder = convertView.tag as ViewHolder
            convertView
        }

        val bean : CircleRank = list[position]

        // Position 0 gets the gold background and position 1 the silver one. Every later position
        // (2, 3, …) gets the copper one.
        when (position) {
            0 -> {
                holder.background!!.setBackgroundResource(R.drawable.bg_shape_round8_gold2)
            }
            1 -> {
                holder.background!!.setBackgroundResource(R.drawable.bg_shape_round8_silver2)
            }
            else -> {
                holder.background!!.setBackgroundResource(R.drawable.bg_shape_round8_copper2)
            }
        }
        holder.name!!.text = bean.name

        // With type "2", the first picture is loaded and the count shows the number of people.
        // Type "3" shows the user's avatar with the same people count. Type "4" shows the avatar
        // with data as a percent to 2 decimals. Any other value shows data with 0 decimals
        // followed by " USDT".
        when(type) {
            "2" -> {
                val pictures = bean.pictures

                // A null or empty pictures list falls back to the default image, so a recycled row
                // never keeps the previous row's picture.
                if(pictures != null && pictures.isNotEmpty()) {
                    val url =  "https://files.example/sso/image/" + pictures[0]
                    ImageLoader.loadPathImage(mContext, url, DensityUtil.dpToPx(6f), holder.avatar!!)
                } else {
                    holder.avatar!!.setImageResource(R.mipmap.bg_default)
                }

                holder.count!!.text = String.format(mContext.getString(R.string.people_num), NumberUtil.formatNumber(bean.data))
            }
            "3" -> {
                ImageLoader.loadAvatar(mContext, holder.avatar!!, bean.userId)
                holder.count!!.text = String.format(mContext.getString(R.string.people_num), NumberUtil.formatNumber(bean.data))
            }
            "4" -> {
                ImageLoader.loadAvatar(mContext, holder.avatar!!, bean.userId)
                holder.count!!.text = NumberUtil.formatPercent(bean.data, 2)
            }
            else -> {
                ImageLoader.loadAvatar(mContext, holder.avatar!!, bean.userId)
                holder.count!!.text = NumberUtil.formatNumber(bean.data, 0) + " USDT"
            }
        }
        return view
    }

    /**
     * Only stores the value and does not redraw. Rows already on screen keep the old format until
     * getView runs again, for example after notifyDataSetChanged.
     */
    fun updateType(type : String) {
        this.type = type
    }

    /**
     * The fields start as null and are filled right after inflation. getView dereferences them
     * with !!, so a missing view id in the layout would crash there.
     */
    inner class ViewHolder {
        var background: ImageView? = null
        var avatar: CircleImageView? = null
        var name: TextView? = null
        var count: TextView? = null
    }
}
