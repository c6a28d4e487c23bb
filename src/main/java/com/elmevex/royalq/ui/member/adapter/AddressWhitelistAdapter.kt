/*
 * Shows whitelisted withdrawal addresses as a selectable list and tracks the checked rows by their
 * index in list. Tapping a row toggles its index in selectedPositions, redraws that row and tells
 * the SelectionListener whether every row is now selected. selectAll and clearSelection rewrite
 * the whole set and redraw all rows. getSelectedItems maps the stored indices back to AddressBook
 * entries, so those indices only hold while list keeps the same order and size.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemAddressWhitelistBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.AddressBook
import java.util.ArrayList

class AddressWhitelistAdapter(mContext: Context, private val list: ArrayList<AddressBook>) :
    BaseAdapter<ItemAddressWhitelistBinding, AddressBook>(mContext, list){

    /**
     * Holds indices into list. An index is never stored twice, because toggleSelection removes one
     * that is already present, and the order is the order rows were picked.
     */
    private val selectedPositions = arrayListOf<Int>()

    interface SelectionListener {
        fun onSelectionChanged(position: Int, isAllSelected: Boolean)
    }

    private var listener: SelectionListener? = null

    fun setSelectionListener(listener: SelectionListener) {
        this.listener = listener
    }
    private fun toggleSelection(position: Int, view:View) {
        if (selectedPositions.contains(position)) {
            // Kotlin's remove takes an element here, so this removes the value position rather
            // than the entry at that index.
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        notifyItemChanged(position)
        // isAllSelected is true only when the counts match, for example 3 selected out of 3 rows.
        listener?.onSelectionChanged(position, selectedPositions.size == list.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        selectedPositions.clear()
        list.forEachIndexed { index, item ->
            selectedPositions.add(index)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<AddressBook> {
        // Entries come back in selection order, which is list order after selectAll.
        return selectedPositions.map { list[it] }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemAddressWhitelistBinding {
        return ItemAddressWhitelistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(
        holder: BaseViewHolder,
        item: AddressBook,
        position: Int
    ) {
        holder.binding.run {
            val binding = this as ItemAddressWhitelistBinding
            binding.textView2.text = item.asset.uppercase()
            // Chain is matched case-insensitively. tron and eth get the localized network names,
            // and any other chain is shown uppercased.
            binding.textView3.text = when (item.chain.lowercase()) {
                "tron" -> mContext.getString(R.string.transfer_trc20_network)
                "eth" -> mContext.getString(R.string.transfer_erc20_network)
                else -> {
                    item.chain.uppercase()
                }
            }
            binding.textView1.text = item.address
            //标签为空时，隐藏标签，并占位
            if (item.tag.isNullOrEmpty()){
                binding.textView4.visibility = View.INVISIBLE
            }else{
                binding.textView4.visibility = View.VISIBLE
                binding.textView4.text = item.tag
            }

            // Each branch sets visibility explicitly, so a recycled row does not keep the badge or
            // countdown of the item it showed before.
            if (item.white == true){//显示白名单小图标
                binding.imageView2.isVisible = true
                val currentTimeMillis = System.currentTimeMillis()
                //小数点需要向上取整多加1小时
//                1.47小时不足两小时，考虑为两小时，14.2小时不足15小时，考虑为15
                val hoursRemaining =  (((item.updateAddr?:0) + 2 * 24 * 60 * 60 * 1000 - currentTimeMillis)/(60 * 60 * 1000))+1
                // The lock lasts 48 hours after updateAddr, and a null updateAddr counts as 0.
                // hoursRemaining uses integer division plus one, so 1.47 hours left gives 1 + 1 =
                // 2. The countdown shows only while the current time is still inside that window.
                if (currentTimeMillis<(item.updateAddr?:0) + 2 * 24 * 60 * 60 * 1000){
                    binding.textView5.isVisible = true
                    binding.textView5.text = String.format(mContext.getString(R.string.whitelist_unlock_time), hoursRemaining)
                }else{
                    binding.textView5.isVisible = false
                }
            }else{
                binding.imageView2.isVisible = false
                binding.textView5.isVisible = false
            }
            // Reads the adapter's selection set, so the check state is restored whenever the row
            // is rebound.
            binding.imageView1.isSelected = selectedPositions.contains(position)
        }
        // The click handler keeps the position passed in at bind time.
        holder.itemView.setOnClickListener {
            toggleSelection(position, it)
        }
    }
}
