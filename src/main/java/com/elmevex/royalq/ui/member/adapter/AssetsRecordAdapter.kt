/*
 * Renders the asset ledger. Each Transfer row gets a localized label for its type code, its update
 * time, and the sum of amount plus fee, coloured by its sign. The view named amount holds the type
 * label, while typeLabel holds the number. Amount and fee strings are parsed as BigDecimal, and a
 * null or empty value is treated as zero.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemAssetsRecordBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.Transfer
import com.elmevex.royalq.utils.NumberUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class AssetsRecordAdapter(mContext: Context, private val list: ArrayList<Transfer>) :
    BaseAdapter<ItemAssetsRecordBinding, Transfer>(mContext, list){
    /**
     * Shared formatter built on first use. Locale.ROOT fixes the digit format regardless of device
     * settings.
     */
    private val sdf by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemAssetsRecordBinding {
        return ItemAssetsRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: BaseViewHolder,
        item: Transfer,
        position: Int
    ) {
        holder.binding.run {
            val binding = this as ItemAssetsRecordBinding
            // Maps each server type code to a string resource. sync_star and sync_fan share one
            // label, and the two rank codes append a subtitle in full-width parentheses. Any
            // unknown code is shown uppercased as it is.
            binding.amount.text = when(item.type){
                "d" -> mContext.getString(R.string.deposit)
                "w" -> mContext.getString(R.string.withdraw)
                "w_refuse" -> mContext.getString(R.string.withdraw_refusal)
                "instructor" -> mContext.getString(R.string.instructor_bonus)
                "team_invite" -> mContext.getString(R.string.team_invite_bonus)
                "invite_pj" -> mContext.getString(R.string.invite_pj_bonus)
                "invite" -> mContext.getString(R.string.invite_bonus)
                "team" -> mContext.getString(R.string.team_bonus)
                "recruit" -> mContext.getString(R.string.rec_bonus)
                "pj" -> mContext.getString(R.string.project_bonus)
                "global" -> mContext.getString(R.string.global_bonus)
                "abnormal" -> mContext.getString(R.string.abnormal_bonus)
                "abnormal_return" -> mContext.getString(R.string.occasional_bonus)
                "activate" -> mContext.getString(R.string.activate_bonus)
                "activate_global" -> mContext.getString(R.string.activate_global_bonus)
                "profit_rank" -> mContext.getString(R.string.activity_reward) + "（${mContext.getString(R.string.daily_profit_rank_title)}）"
                "sync_rank" -> mContext.getString(R.string.activity_reward) + "（${mContext.getString(R.string.copy_count)}）"
                "activity_reward" -> mContext.getString(R.string.activity_reward)
                "admin" -> mContext.getString(R.string.admin_transfer)
                "admind" -> mContext.getString(R.string.admin_withdraw)
                "admin_back" -> mContext.getString(R.string.admin_back)
                "gas" -> mContext.getString(R.string.gas_fee)
                "sendsms" -> mContext.getString(R.string.sms_fee)
                "sync_star","sync_fan" -> mContext.getString(R.string.star_bonus)
                else -> {item.type.uppercase()}
            }
            // Shows updatedAt here, not createdAt.
            binding.time.text = sdf.format(item.updatedAt)
            // Adds fee to amount before formatting and appends the uppercased asset, so amount
            // -100 with fee -1 gives -101.
            binding.typeLabel.text = "${NumberUtil.formatNumber((BigDecimal(item.amount?.ifEmpty { "0" }?:"0")
                .add(BigDecimal(item.fee?.ifEmpty { "0" }?:"0"))).toPlainString(), null, RoundingMode.DOWN, true, true)
            } ${item.asset?.uppercase()}"
            binding.typeLabel.setTextColor(if ((BigDecimal(item.amount?.ifEmpty { "0" }?:"0").add(BigDecimal(item.fee?.ifEmpty { "0" }?:"0"))).toDouble() > 0)
                ContextCompat.getColor(mContext, R.color.color_15A679)
            else if ((BigDecimal(item.amount?.ifEmpty { "0" }?:"0").add(BigDecimal(item.fee?.ifEmpty { "0" }?:"0"))).toDouble() < 0)
                ContextCompat.getColor(mContext, R.color.color_E7302D)
            else ContextCompat.getColor(mContext, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333))
        }
    }
}
