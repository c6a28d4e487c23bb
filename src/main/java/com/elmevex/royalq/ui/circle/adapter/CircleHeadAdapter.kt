/*
 * Displays a row of overlapping avatars from a list of user-id strings. The row is capped at limit
 * items, or at five when no limit is given, and the last slot can be replaced by a fixed image.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemCircleHeadBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import app.util.DensityUtil
import app.util.ImageLoader

class CircleHeadAdapter(mContext: Context,
    private val list: ArrayList<String>,
    private val limit: Int? = null
) : BaseAdapter<ItemCircleHeadBinding, String>(mContext, list) {

    override fun getItemCount(): Int {
        // With limit 3 and ten ids the count is 3; with two ids it is 2; a null limit caps the row
        // at 5.
        return if (list.size > (limit ?: 5)) limit ?: 5 else list.size
    }

    override fun createBinding(
        parent: ViewGroup, viewType: Int
    ): ItemCircleHeadBinding {

        return ItemCircleHeadBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun bindItem(holder: BaseViewHolder, item: String, position: Int) {
        val binding = holder.binding as ItemCircleHeadBinding

        // Only when a limit is set does the slot at limit minus one show img_round_all instead of
        // an avatar; with limit 3 that is position 2.
        if (null != limit && position == limit - 1) {
            binding.civHead.setImageResource(R.drawable.img_round_all)
        } else {
            ImageLoader.loadAvatar(mContext, binding.civHead, item)
        }

        // 修改 contentLayout 的 marginStart
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Every avatar after the first gets a negative 6dp start margin so it overlaps the
        // previous one, while the first stays flush with the row's start.
        if (position == 0) {
            params.marginStart = 0
        } else {
            params.marginStart = DensityUtil.dpToPx(-6f)
        }
        binding.contentLayout.layoutParams = params
    }
}
