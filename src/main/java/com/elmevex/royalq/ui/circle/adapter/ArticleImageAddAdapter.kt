/*
 * Shows up to nine image cells in a list-style grid: the chosen image paths and then, while fewer
 * than nine are chosen, one trailing add tile. getCount sets the number of cells. getView reuses
 * each inflated cell through the ViewHolder kept in its tag. For each position it either loads a
 * path or shows the add icon, both with a 6dp value passed to ImageLoader.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.elmevex.royalq.R
import app.util.DensityUtil
import app.util.ImageLoader
import app.util.LogUtils

/**
 * list holds the image paths. The adapter reads it on every call, so changes to the list appear on
 * the next refresh.
 */
class ArticleImageAddAdapter(val mContext: Context, val list: ArrayList<String>): BaseAdapter() {
    private val mInflater: LayoutInflater by lazy { LayoutInflater.from(mContext) }

    override fun getCount(): Int {
        // Adds one cell for the add tile until nine paths exist. For example, 3 paths give 4 cells
        // and 9 paths give 9.
        var count = if (list.size<9) list.size+1 else 9
        return count
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var viewHolder: ViewHolder
        var convertView = convertView
        // Only a fresh cell is inflated and tagged, so the tag cast in the else branch relies on
        // every cell coming from this branch.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_article_image, parent, false)
            viewHolder = ViewHolder()
            viewHolder.imageView = convertView.findViewById(R.id.img_content)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        // Positions past the last path can only be the add tile. With 3 paths, positions 0–2 load
        // images and position 3 gets the icon.
        if (position<list.size) {
            LogUtils.logDebug("$position -- ${list[position]}")
            ImageLoader.loadPathImage(mContext, list[position], DensityUtil.dpToPx(6f), viewHolder.imageView!!)
        }else{
            ImageLoader.loadResourceImage(mContext, R.drawable.icon_add_small, DensityUtil.dpToPx(6f), viewHolder.imageView!!)
        }

        return convertView!!
    }

    internal inner class ViewHolder {
        var imageView: ImageView? = null
    }
}
