/*
 * Binds ItemCheck entries into two-text rows, with content in textView1 and data in textView2, and
 * shows the divider only under the last row.
 */
package com.elmevex.royalq.ui.strategy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemGridStartBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.dialog.model.ItemCheck

class GridStartAdapter(
	mContext: Context,
	private val list: ArrayList<ItemCheck>
) : BaseAdapter<ItemGridStartBinding, ItemCheck>(mContext, list) {

	override fun createBinding(parent: ViewGroup, viewType: Int): ItemGridStartBinding {
		return ItemGridStartBinding.inflate(
			LayoutInflater.from(parent.context), parent, false
		)
	}

	@SuppressLint("SetTextI18n")
	override fun bindItem(holder: BaseViewHolder, item: ItemCheck, position: Int) {
		val binding = holder.binding as ItemGridStartBinding

		binding.textView2.text = item.data
		binding.textView1.text = item.content

		// For a list of 3, positions 0 and 1 hide the divider and position 2 shows it; both
		// branches set visibility so recycled rows never keep a stale state.
		if (position < list.size - 1) {
			binding.divider.visibility = View.GONE
		} else {
			binding.divider.visibility = View.VISIBLE
		}
	}
}
