/*
 * Lists deposit chains, styling each row by whether its status is open and passing taps to a
 * listener. bindItem fills in the name, minimum amount, icon, divider and click handler. Open rows
 * load the icon directly into the image view. Other rows load a bitmap through a ChainIconTarget,
 * which turns it grey. iconTargets records the target in use for each row binding, so the next
 * bind of that row can cancel it first.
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
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemDepositChainBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.utils.NumberUtil
import app.util.BitmapGrayscale
import app.util.AddressValidator
import ext.onClick

class DepositChainAdapter(
    mContext: Context,
    private val list: ArrayList<Asset>,
    val listener: OnAssetClickListener
) : BaseAdapter<ItemDepositChainBinding, Asset>(mContext, list) {
    
    /**
     * Keyed by binding, so at most one grey-icon load is remembered per row view. The entry is
     * removed and its request cleared when that row is bound again.
     */
    private val iconTargets = HashMap<ItemDepositChainBinding, ChainIconTarget>()

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: Asset, position: Int) {
        holder.binding as ItemDepositChainBinding
        // Both clears run before anything else, so a request started for the previous item,
        // whether into the view or into a target, cannot overwrite this item's icon.
        Glide.with(mContext).clear(holder.binding.iconStart)
        iconTargets.remove(holder.binding)?.let { Glide.with(mContext).clear(it) }
        // Falls back to the label AddressValidator gives for the chain when name is null or empty.
        holder.binding.tvChainName.text = item.name.takeUnless { it.isNullOrEmpty() } ?: AddressValidator.chainLabel(item.chain)
        // A minimum such as "10" is shown as the str_min_usdt text, the number formatted by
        // NumberUtil, and a USDT suffix. Null, empty, zero or negative values hide the line.
        if (!item.depositMin.isNullOrEmpty() && item.depositMin.toDouble() > 0.0) {
            holder.binding.tvMinAmount.visibility = View.VISIBLE
            holder.binding.tvMinAmount.text = "${mContext.getString(R.string.str_min_usdt)} ${NumberUtil.formatNumber(item.depositMin)} USDT"
        } else {
            holder.binding.tvMinAmount.visibility = View.GONE
        }
        // Any status other than exactly "open" gets the paused styling: disabled content, a
        // visible pause label, a grey background and a grey name.
        if (item.status == "open") {
            holder.binding.layoutContent.isEnabled = true
            holder.binding.ivNext.visibility = View.VISIBLE
            holder.binding.tvPause.visibility = View.GONE
            holder.binding.layoutContent.setBackgroundResource(R.drawable.white_20_radius_6)
            holder.binding.tvChainName.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
            // An activeIcon of 0 means there is no icon. The image is cleared and hidden so a
            // recycled row does not keep an old picture.
            if (item.activeIcon != 0) {
                Glide.with(mContext).load("https://api.service.example/sso/image/${item.activeIcon}").into(holder.binding.iconStart)
                holder.binding.iconStart.visibility = View.VISIBLE
            } else {
                holder.binding.iconStart.setImageDrawable(null)
                holder.binding.iconStart.visibility = View.GONE
            }
        } else {
            holder.binding.ivNext.visibility = View.INVISIBLE
            holder.binding.tvPause.visibility = View.VISIBLE
            holder.binding.layoutContent.isEnabled = false
            holder.binding.layoutContent.setBackgroundResource(R.drawable.white_20_radius_6_gray)
            holder.binding.tvChainName.setTextColor(ContextCompat.getColor(mContext, R.color.color_919496))
            if (item.activeIcon != 0) {
                // The target is stored before the load starts so that a quick rebind can find it
                // and clear it.
                val target = ChainIconTarget(holder.binding)
                iconTargets[holder.binding] = target
                Glide.with(mContext).asBitmap().load("https://api.service.example/sso/image/${item.activeIcon}").into(target)
                holder.binding.iconStart.visibility = View.VISIBLE
            } else {
                holder.binding.iconStart.setImageDrawable(null)
                holder.binding.iconStart.visibility = View.GONE
            }
        }
        // 添加底部间隔线（不是最后一个才显示）
        if (position < list.size - 1) {
            // With three chains, rows 0 and 1 show the divider and row 2 hides it.
            holder.binding.divider.visibility = View.VISIBLE
        } else {
            holder.binding.divider.visibility = View.GONE
        }
        // The click handler is set on every row whatever its status. It captures the item bound in
        // this call.
        holder.binding.layoutContent.onClick {
            listener.onAssetClick(item)
        }
    }
    
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemDepositChainBinding {
        return ItemDepositChainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
    
    /**
     * Writes straight into the binding. The request is cleared when the row is rebound, so a
     * late load does not land on a recycled row.
     */
    private class ChainIconTarget(
        private val binding: ItemDepositChainBinding
    ) : CustomTarget<Bitmap>() {
        
        /**
         * The grey conversion is done by BitmapGrayscale, and the result is written straight into
         * the row's image view.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val grayBitmap = BitmapGrayscale.toGrayscale(resource)
            binding.iconStart.setImageBitmap(grayBitmap)
        }
        
        /**
         * Nothing is reset here. The next bindItem for the row sets or clears the image itself.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }
    
    interface OnAssetClickListener {
        fun onAssetClick(item: Asset)
    }
}
