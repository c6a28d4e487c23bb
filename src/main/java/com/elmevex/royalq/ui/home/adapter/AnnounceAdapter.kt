/*
 * Shows a list of AnnounceTitle items as rows built by BaseAdapter, each row showing the item's
 * content and its creation time. The constructor flag decides once, for the whole adapter, whether
 * the time view is shown.
 */
package com.elmevex.royalq.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemAnnounceBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.home.model.AnnounceTitle

class AnnounceAdapter(
    mContext: Context,
    list: ArrayList<AnnounceTitle>,
    private val timeVisible: Boolean
) : BaseAdapter<ItemAnnounceBinding, AnnounceTitle>(mContext, list) {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemAnnounceBinding {
        return ItemAnnounceBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun bindItem(
        holder: BaseViewHolder,
        item: AnnounceTitle,
        position: Int
    ) {
        val binding = holder.binding  as ItemAnnounceBinding
        binding.textView1.text = item.content
        binding.textView2.text = item.createtime
        // timeVisible never changes after construction, so every row makes the same choice. GONE
        // also drops the time view from the layout instead of leaving an empty gap where it was.
        if(timeVisible) {
            binding.textView2.visibility = View.VISIBLE
        }else{
            binding.textView2.visibility = View.GONE
        }
    }
}
