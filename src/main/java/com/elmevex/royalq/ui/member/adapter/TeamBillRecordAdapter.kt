/*
 * Binds Transfer records to ItemTeamBillRecordBinding rows, showing the sender name, a coloured
 * tag for the record type, a signed amount with its asset, and the update time. The adapter takes
 * no listener, so rows are display only. The view names do not match what they hold: dateText
 * carries the sender, amountText the type tag, titleText the amount and statusText the time.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemTeamBillRecordBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.Transfer
import com.elmevex.royalq.utils.NumberUtil
import java.text.SimpleDateFormat
import java.util.Locale

class TeamBillRecordAdapter(mContext: Context, list: ArrayList<Transfer>) : BaseAdapter<ItemTeamBillRecordBinding, Transfer>(mContext, list){
    private val context: Context = mContext
    private val transfers: ArrayList<Transfer> = list
    /**
     * Built on first use and kept for the adapter's lifetime. The ROOT locale keeps the output
     * independent of the device language.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemTeamBillRecordBinding {
        return ItemTeamBillRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: Transfer, position: Int) {
        val binding = holder.binding as ItemTeamBillRecordBinding

        // The sender line is hidden when fromUserName is null or empty, and is explicitly set
        // visible otherwise.
        if (item.fromUserName.isNullOrEmpty()) {
            binding.dateText.visibility = View.GONE
        } else {
            binding.dateText.visibility = View.VISIBLE
            binding.dateText.text = item.fromUserName
        }

        // The type is lower-cased before matching, so "PJ" and "pj" both select the performance
        // tag. Each case sets the label text, text colour and background together.
        when (item.type.lowercase()) {
            "pj" -> {
                binding.amountText.text = context.getString(R.string.text_performance)
                binding.amountText.setTextColor(ContextCompat.getColor(context, R.color.blue))
                binding.amountText.setBackgroundResource(R.drawable.bg_blue_05)
            }
            "team" -> {
                binding.amountText.text = context.getString(R.string.text_team_invite)
                binding.amountText.setTextColor(ContextCompat.getColor(context, R.color.orange))
                binding.amountText.setBackgroundResource(R.drawable.bg_orange_05)
            }
            "invite" -> {
                binding.amountText.text = context.getString(R.string.text_invite)
                binding.amountText.setTextColor(ContextCompat.getColor(context, R.color.blue_1484DD))
                binding.amountText.setBackgroundResource(R.drawable.bg_23a6ff_05)
            }
            "team_invite" -> {
                binding.amountText.text = context.getString(R.string.text_team_subsidy)
                binding.amountText.setTextColor(ContextCompat.getColor(context, R.color.orange))
                binding.amountText.setBackgroundResource(R.drawable.bg_orange_05)
            }
            "invite_pj" -> {
                binding.amountText.text = context.getString(R.string.text_level_subsidy)
                binding.amountText.setTextColor(ContextCompat.getColor(context, R.color.blue))
                binding.amountText.setBackgroundResource(R.drawable.bg_blue_05)
            }
            "global" -> {
                binding.amountText.text = context.getString(R.string.text_all_network_computing_power)
                binding.amountText.setTextColor(ContextCompat.getColor(context, R.color.green_00C037))
                binding.amountText.setBackgroundResource(R.drawable.bg_green_05)
            }
            "activate_global" -> {
                binding.amountText.text = context.getString(R.string.text_activate_all_network_computing_power)
                binding.amountText.setTextColor(ContextCompat.getColor(context, R.color.green_00C037))
                binding.amountText.setBackgroundResource(R.drawable.bg_green_05)
            }
        }

        // A null or empty amount is treated as "0". It is passed to NumberUtil.formatScaled with a
        // scale of 8 and followed by the upper-cased asset.
        val amount = if (item.amount.isNullOrEmpty()) "0" else item.amount
        binding.titleText.text = "${NumberUtil.formatScaled(amount, 8)} ${item.asset?.uppercase()}"
        // The colour follows the sign of the parsed amount: green for positive, red for negative,
        // and the neutral text colour for zero, including the "0" default.
        binding.titleText.setTextColor(
            if (amount.toDouble() > 0) {
                ContextCompat.getColor(context, R.color.green)
            } else if (amount.toDouble() < 0) {
                ContextCompat.getColor(context, R.color.red_F84250)
            } else {
                ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            }
        )
        // The update time is written as year-month-day followed by 24-hour time with seconds.
        binding.statusText.text = dateFormat.format(item.updatedAt)

    }
}
