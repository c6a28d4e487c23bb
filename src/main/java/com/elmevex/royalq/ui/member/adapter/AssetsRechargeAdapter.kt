/*
 * Renders deposit records as expandable rows. Each row shows the amount in USDT twice, once
 * formatted with its sign and once as an absolute value. It also shows the network label, the
 * sender name and address, and the creation time. Tapping a row shows or hides its leftContainer
 * and swaps the arrow icon to match.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemAssetsRechargeBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.Transfer
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import ext.onClick

class AssetsRechargeAdapter(mContext: Context, private val list: ArrayList<Transfer>) :
    BaseAdapter<ItemAssetsRechargeBinding, Transfer>(mContext, list){
    /**
     * Built once per adapter on first bind. Locale.ROOT keeps the date digits and pattern fixed
     * whatever the device locale.
     */
    private val sdf by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemAssetsRechargeBinding {
        return ItemAssetsRechargeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: BaseViewHolder,
        item: Transfer,
        position: Int
    ) {
        holder.binding.run {
            val vb = this as ItemAssetsRechargeBinding
            // A null or empty amount falls back to 0.00, so both formatted fields and the
            // BigDecimal below get a non-empty number string.
            val amount = item.amount?.ifEmpty { "0.00" } ?: "0.00"
            vb.amount.text = "${NumberUtil.formatNumber(
                amount, null, RoundingMode.DOWN, true, true
            )} USDT"
            // abs drops the sign, so an amount of -25.5 is shown here as 25.5 before formatting.
            vb.price.text = "${NumberUtil.formatNumber(
                BigDecimal(amount).abs().toPlainString()
            )} USDT"
            // Chain is uppercased before matching, so eth and ETH both map to the ERC20 label, and
            // unknown chains appear as uppercased text.
            vb.label.text = when (item.chain.uppercase()) {
                "ETH" -> mContext.getString(R.string.transfer_erc20_network)
                "TRON" -> mContext.getString(R.string.transfer_trc20_network)
                else -> {
                    item.chain.uppercase()
                }
            }

            // Without a sender name the whole right container is hidden rather than left empty.
            if (item.fromUserName.isNullOrEmpty()) vb.rightContainer.visibility = View.GONE
            else {
                vb.rightContainer.visibility = View.VISIBLE
                vb.title.text = item.fromUserName
            }
            vb.subtitle.text = item.fromAddress
            vb.note.text = sdf.format(item.createdAt)
            vb.badge.text = sdf.format(item.createdAt)
            // The expanded state lives only in the view's visibility, and the adapter keeps no
            // record of which rows are open.
            holder.itemView.onClick(){
                vb.apply {
                    if (leftContainer.visibility == View.VISIBLE){
                        leftContainer.visibility = View.GONE
                        vb.icon.setImageResource(R.mipmap.arrow_right)
                    }else{
                        leftContainer.visibility = View.VISIBLE
                        vb.icon.setImageResource(R.mipmap.arrow_up)
                    }
                }
            }
        }
    }
}
