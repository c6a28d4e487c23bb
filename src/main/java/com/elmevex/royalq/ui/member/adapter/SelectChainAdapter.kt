/*
 * Renders a list of Asset rows for choosing a chain, inflating one ItemSelectChainBinding per row
 * and filling it in bindItem. Each row shows a name, an optional remote icon and a divider. A tap
 * on the row content hands that Asset to the SelectChainListener supplied by the caller.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.AddressValidator
import com.bumptech.glide.Glide
import com.elmevex.royalq.databinding.ItemSelectChainBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.Asset
import ext.onClick

class SelectChainAdapter(mContext: Context, list: ArrayList<Asset>, private val listener: SelectChainListener) : BaseAdapter<ItemSelectChainBinding, Asset>(mContext, list){
    private val context: Context = mContext
    private val assets: ArrayList<Asset> = list

    interface SelectChainListener {
        fun onChainSelected(asset: Asset)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemSelectChainBinding {
        return ItemSelectChainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: Asset, position: Int) {
        val binding = holder.binding as ItemSelectChainBinding
        // An Asset with a null or empty name falls back to the label that
        // AddressValidator.chainLabel gives for its chain.
        binding.nameText.text = if (item.name.isNullOrEmpty()) AddressValidator.chainLabel(item.chain) else item.name
        if (item.activeIcon != 0) {
            Glide.with(context).load("https://api.tradebot.example/sso/image/" + item.activeIcon)
                .into(binding.leftImage)
            binding.leftImage.setVisibility(View.VISIBLE)
        } else {
            // Clearing the drawable as well as hiding the view keeps the row from still holding an
            // icon set by an earlier bind.
            binding.leftImage.setImageDrawable(null)
            binding.leftImage.setVisibility(View.GONE)
        }

        // Only the last row hides its divider. With three assets, positions 0 and 1 show it and
        // position 2 does not.
        if (position < (assets.size - 1)) {
            binding.dividerView.setVisibility(View.VISIBLE)
        } else {
            binding.dividerView.setVisibility(View.GONE)
        }

        binding.layoutContent.onClick() {
            listener.onChainSelected(item)
        }
    }
}
