/*
 * Lists circle members, each row showing an avatar fetched by user id, the nickname and a time.
 * The time is the join time, or the last update time when no join time is set.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import talvivel.Talvivel
import com.elmevex.royalq.databinding.ItemStarMemberBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import app.util.ImageLoader
import java.text.SimpleDateFormat
import java.util.Locale

class StarMemberAdapter(mContext: Context,
    private val list: ArrayList<Talvivel.SyncSetMessage>
) : BaseAdapter<ItemStarMemberBinding, Talvivel.SyncSetMessage>(mContext, list) {

    /**
     * The formatter is built lazily on the first bind and is shared by all rows. Its output uses
     * the device's default time zone.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT) }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemStarMemberBinding {
        return ItemStarMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: Talvivel.SyncSetMessage, position: Int) {
        val binding = holder.binding as ItemStarMemberBinding
        // The avatar is requested by user id rather than by an image address.
        ImageLoader.loadAvatar(mContext, binding.civHead, item.userId)
        binding.tvNickname.text = item.userNickname
        // joinAt 是时间戳字符串（毫秒），updateAt 也是时间戳字符串
        val timestamp = item.joinAt.takeIf { !it.isNullOrEmpty() } ?: item.updateAt
        // When both values are empty, tvTime is cleared so a recycled row shows no time.
        // A non-numeric string makes toLong throw.
        if (!timestamp.isNullOrEmpty()) {
            // DateFormat.format accepts a Number and treats it as milliseconds since the epoch, so
            // the parsed Long is formatted directly.
            binding.tvTime.text = dateFormat.format(timestamp.toLong())
        } else {
            binding.tvTime.text = ""
        }
    }
}
