/*
 * Binds string rows and shows a check image only on the row at selection. switchSelection moves
 * the mark and refreshes just the old and new rows, not the whole list.
 */
package com.elmevex.royalq.ui.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemPopCheckBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder

class ItemCheckPopAdapter(mContext: Context,var selection: Int,val list: ArrayList<String>) : BaseAdapter<ItemPopCheckBinding, String>(mContext,list){
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemPopCheckBinding {
        return ItemPopCheckBinding.inflate(LayoutInflater.from(mContext),parent,false)
    }

    override fun bindItem(holder: BaseViewHolder, item: String, position: Int) {
        val binding = holder.binding as ItemPopCheckBinding
        binding.checkText.text = item
        // INVISIBLE rather than GONE keeps the row layout the same whether checked or not.
        if (selection == position){
            binding.checkImage.visibility = View.VISIBLE
        }else{
            binding.checkImage.visibility = View.INVISIBLE
        }

    }

    /**
     * 切换选中状态
     */
    fun switchSelection(selection: Int){
        // The old index is kept so that row can be rebound after the field changes.
        val tmp = this.selection
        this.selection = selection
        // Moving from 2 to 5 rebinds row 2, which hides its check, and row 5, which shows it.
        // Calling with the current value notifies the same row twice.
        notifyItemChanged(tmp)
        notifyItemChanged(selection)
    }
}
