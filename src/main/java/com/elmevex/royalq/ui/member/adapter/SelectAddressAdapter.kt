/*
 * Shows address book entries as selectable rows with asset, chain, address and tag. Whitelisted
 * entries also show a countdown that runs until two days after updateAddr. selectedPosition holds
 * the chosen row: setSelectedPosition redraws only the old and new rows, bindItem checks the row
 * that matches, and selectedItem reads the entry back with a bounds check.
 */
package com.elmevex.royalq.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemAddressSelectBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.AddressBook
import java.util.Locale
import java.util.concurrent.TimeUnit

class SelectAddressAdapter(
    mContext: Context,
    private val items: ArrayList<AddressBook>
) : BaseAdapter<ItemAddressSelectBinding, AddressBook>(mContext, items) {

    private var selectedPosition: Int = -1

    val selectedItem: AddressBook?
        get() = if (selectedPosition >= 0 && selectedPosition < items.size) {
            items[selectedPosition]
        } else {
            null
        }

    override fun bindItem(holder: BaseViewHolder, item: AddressBook, position: Int) {
        val mBinding = holder.binding as ItemAddressSelectBinding
        mBinding.textView2.text = item.asset.uppercase(Locale.ROOT)
        // The chain is compared case-insensitively. Only tron gets its own label; other chains are
        // shown uppercased.
        mBinding.textView3.text = if (item.chain.lowercase(Locale.ROOT) == "tron") {
            mContext.getString(R.string.chain_trc20)
        } else {
            item.chain.uppercase(Locale.ROOT)
        }
        mBinding.textView1.text = item.address
        mBinding.textView4.text = item.tag

        if (item.white) {
            mBinding.imageView2.visibility = View.VISIBLE

            val now = System.currentTimeMillis()
            // A null updateAddr counts as 0, so the window is long past and no countdown shows;
            // the !! is reached only when updateAddr is non-null. The hours round up: 1.5 h left
            // gives 1 + 1 = 2, and exactly 3 h left gives 3 + 1 = 4.
            if (now < (item.updateAddr ?: 0L) + TimeUnit.DAYS.toMillis(2)) {
                val hours = ((item.updateAddr!! + TimeUnit.DAYS.toMillis(2)) -
                        now) / TimeUnit.HOURS.toMillis(
                    1
                ) + 1
                mBinding.textView5.visibility = View.VISIBLE
                mBinding.textView5.text = String.format(
                    mContext.getString(R.string.whitelist_unlock_time),
                    hours
                )
                // The highlight background marks addresses still inside the two-day window.
                mBinding.container.setBackgroundResource(R.drawable.bg_main140)
            } else {
                mBinding.textView5.visibility = View.GONE
                // Resource 0 clears the background, removing any highlight a reused row may carry.
                mBinding.container.setBackgroundResource(0)
            }
        } else {
            mBinding.imageView2.visibility = View.GONE
            mBinding.textView5.visibility = View.GONE
            mBinding.container.setBackgroundResource(0)
        }

        mBinding.imageView1.isSelected = selectedPosition == position

        // The divider is hidden on the last row only, and INVISIBLE keeps its space.
        if (position < items.size - 1) {
            mBinding.divider.visibility = View.VISIBLE
        } else {
            mBinding.divider.visibility = View.INVISIBLE
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemAddressSelectBinding {
        return ItemAddressSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    fun setSelectedPosition(position: Int) {
        // The previous index is saved first so its row can be redrawn without the check mark.
        val old = selectedPosition
        selectedPosition = position
        // 仅刷新受影响的两个位置
        notifyItemChanged(old)
        notifyItemChanged(position)
    }
}
