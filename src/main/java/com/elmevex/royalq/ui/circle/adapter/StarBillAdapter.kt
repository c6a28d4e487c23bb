/*
 * Binds each transfer record into a row showing the amount in USDT, the update time and the
 * sender's name.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmevex.royalq.databinding.ItemStarBillBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.Transfer
import com.elmevex.royalq.utils.NumberUtil
import java.text.SimpleDateFormat
import java.util.Locale

class StarBillAdapter(mContext: Context,
    private val list: ArrayList<Transfer>
) : BaseAdapter<ItemStarBillBinding, Transfer>(mContext, list) {

    /**
     * The formatter is built on the first bind and then reused for every row. Locale.ROOT keeps
     * the output pattern and digits the same on any device language.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT) }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemStarBillBinding {
        return ItemStarBillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: Transfer, position: Int) {
        val binding = holder.binding as ItemStarBillBinding
        // A null or empty amount falls back to "0", so formatScaled always receives a string. The
        // value is formatted to scale 8 and followed by " USDT".
        val amount = item.amount?.takeIf { it.isNotEmpty() } ?: "0"
        binding.tvAmount.text = NumberUtil.formatScaled(amount, 8) + " USDT"
        binding.tvTime.text = dateFormat.format(item.updatedAt)
        binding.tvName.text = item.fromUserName
    }
}
