/*
 * Shows a list of ArticleAction entries as rows, each with an icon and a label, on top of
 * BaseAdapter, which receives the same context and list. createBinding inflates each row without
 * attaching it to the parent, and bindItem fills that row from the item at its position.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemArticleActionBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.circle.model.ArticleAction

class ArticleActionAdapter(
    private val context: Context,
    private val items: ArrayList<ArticleAction>
) : BaseAdapter<ItemArticleActionBinding, ArticleAction>(context, items) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: BaseViewHolder,
        item: ArticleAction,
        position: Int
    ) {
        // The cast holds only because every holder is built from the binding that createBinding
        // returns.
        val binding = holder.binding as ItemArticleActionBinding
        binding.imageView.setImageResource(item.resId)
        binding.textView.text = item.name
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemArticleActionBinding {
        return ItemArticleActionBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
    }

}
