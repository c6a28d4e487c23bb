/*
 * Displays a single-choice list of ItemCheck rows and marks at most one row as chosen with a
 * visible icon and a highlight color. The chosen index is kept in selectedPosition.
 * setSelectedPosition changes it and rebinds every row, and bindItem compares each row's position
 * against it, so the highlight follows the latest call. getSelectedItem reads the same index back
 * from the list.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemCheckBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.dialog.model.ItemCheck

class ItemCheckAdapter(
    mContext: Context,
    private val items: ArrayList<ItemCheck>
) : BaseAdapter<ItemCheckBinding, ItemCheck>(mContext, items) {

    /**
     * -1 means nothing is selected; getSelectedItem then returns null.
     */
    private var selectedPosition: Int = -1

    /**
     * The bounds check covers both the -1 default and an index left stale after the list shrinks,
     * so it returns null rather than throwing.
     */
    fun getSelectedItem(): ItemCheck? =
        if (selectedPosition >= 0 && selectedPosition < items.size) {
            items[selectedPosition]
        } else {
            null
        }

    override fun bindItem(holder: BaseViewHolder, item: ItemCheck, position: Int) {
        val mBinding = holder.binding as ItemCheckBinding
        // Falls back to data when content is null or empty, so each row shows one of the two
        // fields.
        mBinding.text1.text = if (item.content.isNullOrEmpty()) {
            item.data
        } else {
            item.content
        }
        if (position == selectedPosition) {
            mBinding.iconImage.visibility = View.VISIBLE
            mBinding.text1.setTextColor(ContextCompat.getColor(mContext, R.color.main))
        } else {
            // INVISIBLE rather than GONE keeps the icon's space reserved while it is hidden.
            mBinding.iconImage.visibility = View.INVISIBLE
            mBinding.text1.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.netease.yunxin.kit.chatkit.ui.R.color.text_404040
                )
            )
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemCheckBinding {
        return ItemCheckBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds all rows because the previously selected row must lose its mark and its old
        // index is not kept.
        notifyDataSetChanged()
    }
}
