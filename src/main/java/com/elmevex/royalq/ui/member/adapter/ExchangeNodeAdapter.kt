/*
 * Lists exchange identifiers by display name, with a separator line under every row but the last.
 * Rows are created and bound through BaseAdapter.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemExchangeNodeBinding
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder

class ExchangeNodeAdapter(
    mContext: Context,
    private val list: ArrayList<String>
) : BaseAdapter<ItemExchangeNodeBinding, String>(mContext, list) {
    
    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: String, position: Int) {
        holder.binding as ItemExchangeNodeBinding
        // The raw identifier is turned into a display name by Exchange.getExchangeName using the
        // adapter's context.
        holder.binding.exchangeState.text = Exchange.getExchangeName(mContext, item)
        
        // 显示/隐藏分隔线（最后一条隐藏）
        if (position < list.size - 1) {
            // For four exchanges, positions 0 to 2 show the line and position 3 hides it. list is
            // the same object handed to BaseAdapter, so its size matches the item count.
            holder.binding.exchangeLine.visibility = View.VISIBLE
        } else {
            holder.binding.exchangeLine.visibility = View.GONE
        }
    }
    
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemExchangeNodeBinding {
        return ItemExchangeNodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
