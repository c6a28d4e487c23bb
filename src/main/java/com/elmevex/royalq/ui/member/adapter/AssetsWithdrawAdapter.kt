/*
 * Renders each Transfer as a collapsible list row whose summary shows the title, total, status and
 * creation time, and whose details section holds the recipient, address, transaction hash, fee,
 * amount and timestamps. createBinding inflates the row layout, and bindItem casts the holder's
 * binding back to that type to fill it. Amount and fee arrive as strings and are parsed as
 * BigDecimal, so both the summary total and the detail figures come from their absolute values.
 * Tapping a row flips the details section open or shut, and tapping the hash copies it.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.util.ClipboardUtil
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemAssetsWithdrawBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.Transfer
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

class AssetsWithdrawAdapter(mContext: Context, private val list: ArrayList<Transfer>) :
    BaseAdapter<ItemAssetsWithdrawBinding, Transfer>(mContext,list) {

    /**
     * One formatter built on first use and shared by every row; Locale.ROOT keeps the digits and
     * separators the same on any device locale.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: Transfer, position: Int) {
        val binding = holder.binding as ItemAssetsWithdrawBinding

        binding.tvTitle.text = mContext.getString(R.string.slot_deposit)+"/"+mContext.getString(R.string.slot_fund)
        // Null or empty amounts and fees become "0", because BigDecimal("") would throw; any other
        // non-numeric text still throws.
        val amount = item.amount.orEmpty().ifEmpty {"0"}
        val fee = item.fee.orEmpty().ifEmpty {"0"}
        // Signs are dropped before adding, so amount "-10.5" with fee "1" gives a total of 11.5,
        // whatever sign the server sends.
        val total = BigDecimal(amount).abs().add(BigDecimal(fee).abs())
        binding.tvTotalNegative.text = "-" + NumberUtil.formatNumber(total.toPlainString())+" USDT"
        binding.tvTotal.text = NumberUtil.formatNumber(total.toPlainString())+" USDT"
        // Only TRON and ETH (any case) get localized names; any other chain is shown uppercased.
        binding.tvChain.text = when (item.chain.uppercase(Locale.ROOT)) {
            "TRON" -> mContext.getString(R.string.network_name_tron)
            "ETH" -> mContext.getString(R.string.network_name_eth)
            else -> item.chain.uppercase(Locale.ROOT)   // 其他链就直接显示原始英文
        }

        if (!item.to.isNullOrEmpty()) {
            binding.layoutTo.visibility = View.VISIBLE
            binding.tvTo.text = item.to
        } else {
            binding.layoutTo.visibility = View.GONE
        }

        // The address line is hidden only when a recipient exists, equals toAddress, and the fee
        // is numerically zero ("0.00" counts). All other cases show it.
        if (!item.to.isNullOrEmpty() && item.to == item.toAddress && fee.toDouble() == 0.0) {
            binding.layoutToAddress.visibility = View.GONE
        } else {
        binding.layoutToAddress.visibility = View.VISIBLE
        }
        // The address text is set even when its line is hidden.
        binding.tvToAddress.text = item.toAddress
        if (!item.txHash.isNullOrEmpty()) {
            binding.layoutTxId.visibility = View.VISIBLE
            binding.tvTxId.text = item.txHash
        } else {
            binding.layoutTxId.visibility = View.GONE
        }

        binding.tvFee.text = NumberUtil.formatNumber(BigDecimal(fee).abs().toPlainString())+" USDT"
        binding.tvAmount.text = NumberUtil.formatNumber(BigDecimal(amount).abs().toPlainString())+" USDT"
        // The same creation time appears in the collapsed summary and again in the details below.
        binding.tvCreatedAt.text = dateFormat.format(item.createdAt)

        binding.tvCreatedAtDetail.text = dateFormat.format(item.createdAt)
        binding.tvUpdatedAt.text = dateFormat.format(item.updatedAt)

        // Every branch sets both the status color and btnAction visibility, so a recycled row
        // never keeps a previous item's state. Only "finish" shows btnAction; "reject" and
        // "refuse" share one label, and any unknown status is shown uppercased.
        when (item.status) {
            "finish" -> {
                binding.tvStatus.text = mContext.getString(R.string.state_completed)
                binding.tvStatus.setTextColor(ContextCompat.getColor(mContext,com.netease.yunxin.kit.chatkit.ui.R.color.text_161b28))
                binding.btnAction.visibility = View.VISIBLE
            }

            "reject","refuse" -> {
                binding.tvStatus.text = mContext.getString(R.string.rejected)
                binding.tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.colorRed))
                binding.btnAction.visibility = View.GONE
            }

            "pending" -> {
                binding.tvStatus.text = mContext.getString(R.string.tab_unreviewed)
                binding.tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.colorWarn))
                binding.btnAction.visibility = View.GONE
            }

            "waiting" -> {
                binding.tvStatus.text = mContext.getString(R.string.status_audit)
                binding.tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.colorWarn))
                binding.btnAction.visibility = View.GONE
            }

            else -> {
                binding.tvStatus.text = item.status.uppercase(Locale.ROOT)
                binding.tvStatus.setTextColor(ContextCompat.getColor(mContext,com.netease.yunxin.kit.chatkit.ui.R.color.text_161b28))
                binding.btnAction.visibility = View.GONE
            }
        }

        //承接点击事件
        holder.itemView.onClick {
            // Expansion state is read from the view itself and is not stored per item, so the
            // toggle just inverts whatever the row currently shows.
            if (binding.layoutDetails.visibility == View.VISIBLE) {
                binding.layoutDetails.visibility = View.GONE
                binding.ivExpand.setImageResource(R.drawable.ic_more_down)
            } else {
                binding.layoutDetails.visibility = View.VISIBLE
                binding.ivExpand.setImageResource(R.drawable.ic_more_up)
            }
        }

        binding.tvTxId.onClick {
            // Copies the displayed text, which bindItem set from txHash.
            ClipboardUtil.copyText(mContext, binding.tvTxId.text.toString())
        }


    }

    override fun createBinding(
        parent: ViewGroup, viewType: Int
    ): ItemAssetsWithdrawBinding {
        // attachToParent is false because the RecyclerView attaches the row itself.
        return ItemAssetsWithdrawBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
