/*
 * A classic android.widget.BaseAdapter that shows image paths, for list-style widgets, and caps
 * the number of cells at nine. getView inflates item_photo only when no recycled view is given,
 * keeps the ImageView in a holder stored in the view's tag, and loads the path at that position
 * with a 6 dp value converted to pixels.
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

class ArticleImageAdapter(val mContext: Context, val list: ArrayList<String>) : BaseAdapter() {

    private val mInflater: LayoutInflater by lazy {
        LayoutInflater.from(mContext)
    }
    // Shows at most nine images
    override fun getCount(): Int {
        // With 12 paths this returns 9, and paths after the ninth are never shown.
        return if (list.size <= 9) {
            list.size
        } else {
            9
        }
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
        // On reuse, the holder comes back from the tag, which avoids a second findViewById.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.item_photo, parent, false)
            holder = ViewHolder()
            holder.imageView = view.findViewById(R.id.photosiv)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        // imageView is set whenever the view is inflated here, so the non-null assertion holds for
        // views this adapter created.
        ImageLoader.loadPathImage(
            mContext,
            list[position],
            DensityUtil.dpToPx(6f),
            holder.imageView!!
        )
        return view
    }

    inner class ViewHolder{
        var imageView: ImageView? = null
    }

}
