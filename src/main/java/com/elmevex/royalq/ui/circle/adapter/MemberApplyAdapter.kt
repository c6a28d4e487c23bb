/*
 * Lists circle membership applications with avatar, nickname and apply date. The item's status
 * picks which controls appear: reject and pass buttons, a time label or a status label. Taps on
 * reject or pass go to ApplyListener with the position and item; the adapter itself changes
 * neither status nor list, so the caller must update the data and refresh the row.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemMemberApplyBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.circle.model.CircleMember
import app.util.ImageLoader
import ext.onClick
import java.text.SimpleDateFormat
import java.util.Locale

class MemberApplyAdapter(mContext: Context, private val list: ArrayList<CircleMember>,
                            val listener: ApplyListener) : BaseAdapter<ItemMemberApplyBinding, CircleMember>(mContext, list) {

    /**
     * Dates are shown as year-month-day only, with Locale.ROOT so the digits and order do not
     * change with the device language.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

    /**
     * 监听回调
     */
    interface ApplyListener {
        fun onReject(position: Int,item: CircleMember)
        fun onPass(position: Int,item: CircleMember)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemMemberApplyBinding {
        return ItemMemberApplyBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: CircleMember, position: Int) {
        val binding = holder.binding as ItemMemberApplyBinding
        // The avatar is loaded from the userId, not from an image field.
        ImageLoader.loadAvatar(mContext, binding.civHead, item.userId)
        binding.titleText.text = item.nickname
        binding.actionText.text = mContext.getString(R.string.circle_member_apply_success)+" "+dateFormat.format(item.createdAt)
        // "nopass" shows the time label and "join" shows the status label. Any other status, such
        // as a pending one, shows both action buttons.
        if(item.status== "nopass"){
            binding.tvReject.visibility =View.GONE
            binding.tvPass.visibility =View.GONE
            binding.timeText.visibility =View.VISIBLE
            binding.statusText.visibility =View.GONE
        }else if(item.status== "join"){
            binding.tvReject.visibility =View.GONE
            binding.tvPass.visibility =View.GONE
            binding.timeText.visibility =View.GONE
            binding.statusText.visibility =View.VISIBLE
        }else{
            binding.tvReject.visibility =View.VISIBLE
            binding.tvPass.visibility =View.VISIBLE
            binding.timeText.visibility =View.GONE
            binding.statusText.visibility =View.GONE
        }
        binding.tvReject.onClick {
            listener.onReject(position,item)
        }
        binding.tvPass.onClick {
            listener.onPass(position,item)
        }
        // Only the last row shows its divider: with three items, positions 0 and 1 hide it and
        // position 2 shows it.
        if(position<list.size-1){
            binding.divider.visibility = View.GONE
        }else{
            binding.divider.visibility = View.VISIBLE
        }
    }

}
