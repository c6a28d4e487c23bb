/*
 * Lists Circle items as rows through BaseAdapter's hooks. Each row shows the circle's name, its
 * first picture as a cover and a formatted count of new articles. A spacer appears between rows
 * but not after the last one.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemCircleJoinedBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.utils.NumberUtil
import app.util.DensityUtil
import app.util.ImageLoader

class CircleJoinedAdapter(mContext: Context, private val list: ArrayList<Circle>
) : BaseAdapter<ItemCircleJoinedBinding, Circle>(mContext, list) {

    override fun createBinding(
        parent: ViewGroup, viewType: Int
    ): ItemCircleJoinedBinding {

        return ItemCircleJoinedBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: Circle, position: Int) {
        val binding = holder.binding as ItemCircleJoinedBinding

        binding.textView1.text = item.name

        val pictures = item.pictures
        // The first picture id becomes the cover URL; a null or empty picture list falls back to
        // img_default.
        if (!pictures.isNullOrEmpty()) {
            val url =
                "https://api.app.example/sso/image/" + pictures[0].toLong()
            ImageLoader.loadPathImage(mContext, url, DensityUtil.dpToPx(6f), binding.ivHead)
        } else binding.ivHead.setImageResource(R.drawable.img_default)

        // newArticleNum is turned into a string, formatted by NumberUtil.formatNumber, and
        // inserted into the dynamics_num format string.
        binding.textView2.text = String.format(
            mContext.getString(R.string.dynamics_num),
            NumberUtil.formatNumber(item.newArticleNum.toString())
        )


        // The spacer only separates rows, so it is hidden on the last one: with three circles,
        // positions 0 and 1 show it and position 2 does not.
        if (position < list.size - 1) {
            binding.spacerView.visibility = View.VISIBLE
        } else {
            binding.spacerView.visibility = View.GONE
        }


    }
}
