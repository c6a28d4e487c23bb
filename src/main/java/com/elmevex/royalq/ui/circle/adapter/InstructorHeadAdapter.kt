/*
 * Shows up to six avatar images in a row, each after the first overlapping its neighbour.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.elmevex.royalq.databinding.ItemInstructorHeadBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import app.util.DensityUtil
import app.util.ImageLoader

class InstructorHeadAdapter(mContext: Context, private val list: ArrayList<String>): BaseAdapter<ItemInstructorHeadBinding, String>(mContext, list) {

    override fun getItemCount(): Int {
        // A list of nine URLs shows only the first six avatars.
        return if(list.size<=6) list.size else 6
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemInstructorHeadBinding {
        return ItemInstructorHeadBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun bindItem(holder: BaseViewHolder, item: String, position: Int) {
        val binding = holder.binding as ItemInstructorHeadBinding
        ImageLoader.loadAvatar(mContext, binding.civHead, item)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Layout params are rebuilt on every bind because views are recycled: position 0 gets no
        // margin, each later avatar a -8dp start margin, which makes them overlap.
        if(position==0){
            params.marginStart = 0
        }else{
            params.marginStart = DensityUtil.dpToPx(-8f)
        }
        binding.avatarContainer.layoutParams = params
    }
}
