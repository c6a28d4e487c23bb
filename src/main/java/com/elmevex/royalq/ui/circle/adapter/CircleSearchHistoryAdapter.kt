/*
 * Shows each saved search keyword as plain text in an ItemSearchHistoryBinding row, created by
 * createBinding and filled by bindItem through the project BaseAdapter.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemSearchHistoryBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder

class CircleSearchHistoryAdapter(
    val context: Context,
    val list: ArrayList<String>
) : BaseAdapter<ItemSearchHistoryBinding, String>(context, list) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: String, position: Int) {
        // The cast holds because holder.binding comes from createBinding, which only returns this
        // binding type.
        val binding = holder.binding as ItemSearchHistoryBinding
        binding.keywordText.text = item
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemSearchHistoryBinding {
        return ItemSearchHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
