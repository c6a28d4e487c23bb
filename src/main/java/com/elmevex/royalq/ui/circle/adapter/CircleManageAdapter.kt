/*
 * Lists Circle items as rows through BaseAdapter's hooks. Each row shows the name, the first
 * picture as a cover, and abbreviated article and member counts. A separator appears between rows.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemCircleManageBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.utils.NumberUtil
import app.util.DensityUtil
import app.util.ImageLoader

class CircleManageAdapter(mContext: Context, private val list: ArrayList<Circle>
) : BaseAdapter<ItemCircleManageBinding, Circle>(mContext, list) {

    override fun createBinding(
        parent: ViewGroup, viewType: Int
    ): ItemCircleManageBinding {

        return ItemCircleManageBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: Circle, position: Int) {
        val binding = holder.binding as ItemCircleManageBinding
        // The view names do not match their content: countText holds the circle name, nameText the
        // article count and timeText the member count.
        binding.countText.text = item.name
        val pictures = item.pictures
        // As in the other circle lists, the first picture id builds the cover URL, and img_default
        // is shown when there are no pictures.
        if (!pictures.isNullOrEmpty()) {
            val url =
                "https://api.app.example/sso/image/" + pictures[0].toLong()
            ImageLoader.loadPathImage(mContext, url, DensityUtil.dpToPx(6f), binding.ivHead)
        } else binding.ivHead.setImageResource(R.drawable.img_default)


        // Each count is turned into a string, shortened by NumberUtil.formatAbbreviated, and
        // prefixed with its label resource and a space.
        binding.nameText.text =
            mContext.getString(R.string.circle_3) + " " + NumberUtil.formatAbbreviated(item.articleNum.toString())
        binding.timeText.text =
            mContext.getString(R.string.member_2) + " " + NumberUtil.formatAbbreviated(item.memberNum.toString())

        // The separator is hidden only on the final row, so with two circles only position 0 shows
        // it.
        if (position < list.size - 1) {
            binding.separator.visibility = View.VISIBLE
        } else {
            binding.separator.visibility = View.GONE
        }
    }
}
