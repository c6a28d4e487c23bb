/*
 * Shows withdrawal chains as list rows with fee, minimum amount, icon and open or closed styling,
 * and reports taps through OnAssetClickListener. Rows are recycled, so each branch of bindItem
 * sets every view property it touches: visibility, enabled state, background, text colour and
 * icon. Icons load through Glide by id: in colour for open chains, or through BitmapGrayscale for
 * closed ones.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import android.widget.ImageView
import com.bumptech.glide.request.transition.Transition
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemWithdrawChainBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import app.util.AddressValidator
import app.util.BitmapGrayscale

class WithdrawChainAdapter(mContext: Context, private val list: ArrayList<Asset>,
                           val listener: OnAssetClickListener) :
    BaseAdapter<ItemWithdrawChainBinding, Asset>(mContext, list) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: Asset, position: Int) {
        val binding = holder.binding as ItemWithdrawChainBinding
        // A null or empty name falls back to a label derived from the chain field.
        binding.nameText.text = if (item.name.isNullOrEmpty()) {
            AddressValidator.chainLabel(item.chain)
        } else {
            item.name
        }

        // An empty fee or minimum is turned into "0" before formatting, so the row reads "0 USDT"
        // rather than passing an empty string to NumberUtil.
        binding.feeText.text = mContext.getString(R.string.fees) + ": " + NumberUtil.formatNumber(item.withdrawFee.ifEmpty { "0" }) +  " USDT"
        binding.valueText.text = mContext.getString(R.string.least_arrivals) + ": " + NumberUtil.formatNumber(item.withdrawMin.ifEmpty { "0" }) + " USDT"

        // Only the exact string "open" counts as open; any other status, in any case, takes the
        // closed styling.
        if (item.status == "open"){
            binding.layoutContent.isEnabled = true
            binding.logoIcon2.visibility = View.VISIBLE
            binding.statusText.visibility = View.GONE
            binding.layoutContent.setBackgroundResource(R.mipmap.bg_asset_item)
            binding.nameText.setTextColor(ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))

            // An icon id of 0 means the asset has no icon.
            if (item.activeIcon != 0){
                val path = "https://api.example/sso/image/${item.activeIcon}"
                Glide.with(mContext).load(path).into(binding.logoIcon1)
                binding.logoIcon1.visibility = View.VISIBLE
            }else{
                // Clearing the Glide request and the drawable keeps a recycled row from showing
                // another asset's icon, or from receiving a late load that was started for an
                // earlier binding.
                Glide.with(mContext).clear(binding.logoIcon1)
                binding.logoIcon1.setImageDrawable(null)
                binding.logoIcon1.visibility = View.GONE
            }

        }else{
            // INVISIBLE rather than GONE keeps the second logo's space, so the layout of closed
            // rows lines up with open ones.
            binding.logoIcon2.visibility = View.INVISIBLE
            binding.statusText.visibility = View.VISIBLE
            binding.layoutContent.isEnabled = false
            binding.layoutContent.setBackgroundResource(R.mipmap.bg_blue_add)
            binding.nameText.setTextColor(ContextCompat.getColor(mContext, R.color.color_A5A5A5))

            if (item.activeIcon != 0){
                val path = "https://api.example/sso/image/${item.activeIcon}"

                // Closed chains show their icon in grayscale
                Glide.with(mContext).asBitmap().load(path).into(object : CustomViewTarget<ImageView, Bitmap>(binding.logoIcon1) {
                    // The loaded bitmap is converted before display, so the full-colour image is
                    // never shown.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val grayBitmap = BitmapGrayscale.toGrayscale(resource)
                        view.setImageBitmap(grayBitmap)
                    }
                    // A failed load sets nothing, so the view keeps whatever drawable it already
                    // had.
                    override fun onLoadFailed(errorDrawable: Drawable?) {}
                    override fun onResourceCleared(placeholder: Drawable?) {}
                })

                binding.logoIcon1.visibility = View.VISIBLE
            }else{
                Glide.with(mContext).clear(binding.logoIcon1)
                binding.logoIcon1.setImageDrawable(null)
                binding.logoIcon1.visibility = View.GONE
            }
        }

        // Every row but the last shows a divider: with three items, positions 0 and 1 show it and
        // position 2 hides it.
        if (position < list.size - 1) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }

        // The listener is attached on every bind, for open and closed rows alike, and it receives
        // the asset from this binding.
        binding.layoutContent.onClick {
            listener.onAssetClick(item)
        }

    }


    override fun createBinding(parent: ViewGroup, viewType: Int): ItemWithdrawChainBinding {
        return ItemWithdrawChainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Implemented by the screen that owns the list, to react to the chosen asset.
     */
    interface OnAssetClickListener {
        fun onAssetClick(asset: Asset)
    }
}
