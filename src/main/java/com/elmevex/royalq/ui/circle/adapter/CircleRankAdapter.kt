/*
 * Fills the rows of a circle ranking list. createBinding inflates the row layout, and bindItem
 * fills it from one CircleRank. The type string picks the picture source and how item.data is
 * labelled and formatted. The separator is shown only on the last row.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.DensityUtil
import app.util.ImageLoader
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemCircleRankBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.circle.model.CircleRank
import com.elmevex.royalq.utils.NumberUtil

/**
 * type is mutable, but nothing here refreshes rows when it changes, so only rows bound afterwards
 * use the new value.
 */
class CircleRankAdapter(mContext: Context,
    var type: String,
    private val ranks: ArrayList<CircleRank>
) : BaseAdapter<ItemCircleRankBinding, CircleRank>(mContext, ranks) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: CircleRank, position: Int) {
        val binding = holder.binding as ItemCircleRankBinding

        // The first three places are shown elsewhere, so this list starts at 4
        binding.scoreText.text = (position + 4).toString()
        binding.nameText.text = item.name

        // "2" shows a planet picture with a people count, "3" an avatar with a member count, and
        // "4" a percentage with two decimals. Any other value shows held assets in USDT with no
        // decimals.
        when (type) {
            "2" -> {
                val pictures = item.pictures
                // A null or empty picture list falls back to the default planet image. Otherwise
                // the first picture name is appended to the image base address and drawn with 6dp
                // rounded corners.
                if (pictures.isNullOrEmpty()) {
                    binding.civHead.setImageResource(R.mipmap.default_planet)
                } else {
                    val imgUrl = "https://api.service.example/sso/image/" + pictures.first()
                    ImageLoader.loadPathImage(
                        mContext,
                        imgUrl,
                        DensityUtil.dpToPx(6f),
                        binding.civHead
                    )
                }
                val title = mContext.getString(R.string.planet)
                val number = mContext.getString(R.string.people_num)
                // people_num is used as a format string, and the formatted count is put into it.
                binding.rankText.text =
                    title + ": " + String.format(number, NumberUtil.formatNumber(item.data))
            }

            "3" -> {
                ImageLoader.loadAvatar(mContext, binding.civHead, item.userId)
                val title = mContext.getString(R.string.num_of_members)
                val number = mContext.getString(R.string.people_num)
                binding.rankText.text =
                    title + ": " + String.format(number, NumberUtil.formatNumber(item.data))
            }

            "4" -> {
                ImageLoader.loadAvatar(mContext, binding.civHead, item.userId)
                val title = mContext.getString(R.string.holding_yield)
                // The second argument sets two decimal places for the percentage.
                binding.rankText.text = title + ": " + NumberUtil.formatPercent(item.data, 2)
            }

            else -> {
                ImageLoader.loadAvatar(mContext, binding.civHead, item.userId)
                val title = mContext.getString(R.string.holding_asset)
                binding.rankText.text =
                    title + ": " + NumberUtil.formatNumber(item.data, 0) + " USDT"
            }
        }


        // With five ranks, positions 0 to 3 hide the separator and position 4 shows it.
        if (position < ranks.size - 1) {
            binding.separator.visibility = View.GONE
        } else {
            binding.separator.visibility = View.VISIBLE
        }

    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemCircleRankBinding {
        val inflater = LayoutInflater.from(mContext)
        return ItemCircleRankBinding.inflate(inflater, parent, false)
    }

}
