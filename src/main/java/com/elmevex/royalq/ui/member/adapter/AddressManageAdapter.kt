/*
 * Binds saved withdrawal addresses to rows and passes row actions to one listener that the caller
 * sets. Each row shows the asset, a readable chain name, the address and an optional tag.
 * Whitelisted rows get a remove icon and, for 48 hours after updateAddr, a countdown in whole
 * hours. Other rows get an add icon instead. Clicks are wired on every bind and carry the item and
 * its position at that bind; if no listener is set, they do nothing.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemAddressManageBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.AddressBook
import ext.onClick

class AddressManageAdapter(mContext: Context, private val addresses: ArrayList<AddressBook>) :
    BaseAdapter<ItemAddressManageBinding, AddressBook>(mContext, addresses) {

    private val context = mContext
    /**
     * Optional; a null listener turns every row click into a no-op.
     */
    private var listener: AddressActionListener? = null

    interface AddressActionListener {
        fun onWhitelistAdd(addr: AddressBook)
        fun onWhitelistRemove(position: Int, addr: AddressBook)
        fun onEdit(addr: AddressBook)
        fun onDelete(position: Int, addr: AddressBook)
    }

    fun setActionListener(listener: AddressActionListener) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: AddressBook, position: Int) {
        val binding = holder.binding as ItemAddressManageBinding

        binding.textView2.text = item.asset.uppercase()
        // The chain is compared without regard to case, so "TRON" and "Tron" map to the same
        // label, and unknown chains are shown in upper case.
        binding.textView3.text = when (item.chain.lowercase()) {
            "tron" -> context.getString(R.string.chain_tron)
            "eth" -> context.getString(R.string.chain_eth)
            else -> item.chain.uppercase()
        }

        binding.textView1.text = item.address

        if (item.tag.isNullOrEmpty()) {
            // INVISIBLE rather than GONE, so the row keeps its layout when there is no tag.
            binding.textView4.visibility = View.INVISIBLE
        } else {
            binding.textView4.visibility = View.VISIBLE
            binding.textView4.text = item.tag
        }

        if (item.white) {
            binding.ivWhitelistAdd.visibility = View.GONE
            binding.ivWhitelistDel.visibility = View.VISIBLE

            val now = System.currentTimeMillis()
            val updateAddr = item.updateAddr
            // updateAddr is compared with System.currentTimeMillis, so it is in epoch
            // milliseconds, and 48 * 3600_000L is the 48-hour window.
            if (updateAddr != null && now < updateAddr + 48 * 3600_000L) {
                // Whole hours left are truncated and then 1 is added, e.g. 37.5 hours left gives
                // 37 + 1 = 38, so the label never reads 0 while the window is open.
                val remainHours = (updateAddr + 48 * 3600_000L - now) / 3_600_000 + 1
                binding.textView5.visibility = View.VISIBLE
                binding.textView5.text = context.getString(R.string.whitelist_unlock_time).format(remainHours)
            } else {
                binding.textView5.visibility = View.GONE
            }
        } else {
            binding.ivWhitelistAdd.visibility = View.VISIBLE
            binding.ivWhitelistDel.visibility = View.GONE
            binding.textView5.visibility = View.GONE
        }

        // 控制 divider
        binding.divider.visibility = if (position < addresses.size - 1) View.GONE else View.VISIBLE

        binding.ivWhitelistAdd.onClick { listener?.onWhitelistAdd(item) }
        // position is the value at bind time, so it matches the list only until rows change
        // without being bound again.
        binding.ivWhitelistDel.onClick { listener?.onWhitelistRemove(position, item) }
        binding.ivEdit.onClick { listener?.onEdit(item) }
        binding.ivDelete.onClick { listener?.onDelete(position, item) }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemAddressManageBinding {
        val binding = ItemAddressManageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }
}
