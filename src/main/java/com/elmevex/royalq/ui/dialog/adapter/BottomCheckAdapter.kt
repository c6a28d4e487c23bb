/*
 * Binds ItemCheck rows for a bottom check list in which the row whose position equals selection is
 * marked. Each row shows content, or data when content is null or empty. The marked row gets a
 * visible icon and green text, and every other row gets a hidden icon and grey text.
 */
package com.elmevex.royalq.ui.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemBottomCheckBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.dialog.model.ItemCheck

class BottomCheckAdapter(val context: Context, val list: ArrayList<ItemCheck>,var selection: Int) : BaseAdapter<ItemBottomCheckBinding,ItemCheck>(context,list){
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemBottomCheckBinding {
        return ItemBottomCheckBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun bindItem(holder: BaseViewHolder, item: ItemCheck, position: Int) {
        val binding = holder.binding as ItemBottomCheckBinding
        binding.text1.text = if (item.content.isNullOrEmpty()) item.data else item.content
        // Rows are matched by position, so a selection outside the list marks no row. Assigning
        // selection does not redraw anything: rows already bound keep their look until they are
        // rebound.
        if (position==selection){
            binding.iconImage.visibility = View.VISIBLE
            binding.text1.setTextColor(ContextCompat.getColor(context, R.color.royalq_green))
        }else{
            // INVISIBLE keeps the icon's space, so text stays aligned across rows.
            binding.iconImage.visibility = View.INVISIBLE
            binding.text1.setTextColor(ContextCompat.getColor(context, com.netease.yunxin.kit.chatkit.ui.R.color.text_404040))
        }

    }

}
