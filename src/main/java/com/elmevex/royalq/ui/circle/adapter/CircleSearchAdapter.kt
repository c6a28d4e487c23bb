/*
 * Binds circle search results into ItemCircleSearchBinding rows. The project BaseAdapter creates
 * each row through createBinding and fills it through bindItem. Each row shows the circle name,
 * its ID and the owner's nickname. The count text is shown only for circles the user has joined or
 * owns.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemCircleSearchBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.circle.model.Circle
import app.util.DensityUtil
import app.util.ImageLoader
import java.util.Locale

class CircleSearchAdapter(
    val context : Context,
    val list: ArrayList<Circle>
) : BaseAdapter<ItemCircleSearchBinding, Circle>(context, list) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: Circle, position: Int) {
        val binding = holder.binding as ItemCircleSearchBinding
        binding.subtitleText.text = item.name
        binding.titleText.text = "ID: ${item.id}"

        binding.timeText.text = "${context.getString(R.string.common_nickname)}: ${item.nickname}"

        // joinStatus is lowercased with Locale.ROOT, so "JOIN" and "Join" also match. A null
        // status skips this branch and falls through to the owner check.
        if(item.joinStatus?.lowercase(Locale.ROOT) == "join") {
            binding.countText.visibility = View.VISIBLE
        } else if (item.userId == UserDataCenter.getInstance().user?.id) {
            binding.countText.visibility = View.VISIBLE
        } else {
            binding.countText.visibility = View.GONE
        }

        val pictures = item.pictures

        // Only the first picture is used. With no pictures, the default image is set so a recycled
        // row does not show a stale image.
        if(pictures != null && pictures.isNotEmpty()) {
            val url =  "https://files.example/sso/image/" + pictures[0].toLong()
            ImageLoader.loadPathImage(context, url, DensityUtil.dpToPx(6f), binding.ivHead)
        } else {
            binding.ivHead.setImageResource(R.mipmap.bg_default)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemCircleSearchBinding {
        return ItemCircleSearchBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
