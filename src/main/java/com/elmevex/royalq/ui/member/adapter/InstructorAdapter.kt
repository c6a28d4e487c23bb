/*
 * Shows Instructor entries in list rows on top of the base adapter: createBinding inflates each
 * row and bindItem fills the avatar, nickname, formatted member count and rating. bindItem also
 * sends taps on the add icon and on the whole row to OnInstructorActionListener. The add icon is
 * shown only when the row's userId matches neither the current user's id nor that user's
 * instructor value.
 */
package com.elmevex.royalq.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ImageLoader
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ItemInstructorBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.Instructor
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import java.util.ArrayList

class InstructorAdapter(
    mContext: Context,
    private val list: ArrayList<Instructor>,
    val listener: OnInstructorActionListener
) : BaseAdapter<ItemInstructorBinding, Instructor>(
    mContext,
    list
) {

    // 定义接口，用于点击事件回调
    interface OnInstructorActionListener {
        fun onItemClick(instructor: Instructor)
        fun onAddClick(instructor: Instructor)
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemInstructorBinding {
        return ItemInstructorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bindItem(
        holder: BaseViewHolder,
        item: Instructor,
        position: Int
    ) {
        val vb = holder.binding as ItemInstructorBinding

        ImageLoader.loadAvatar(mContext, vb.civHead, item.userId)
        vb.tvNickname.text = item.nickname
        vb.tvMemNum.text = NumberUtil.formatNumber(item.memNum)
        // An empty rating, or one that parses to zero, is replaced by "5.0", so "0" and "" both
        // display as five.
        vb.tvRate.text = NumberUtil.formatPercent(if (item.rate.isNotEmpty() && item.rate.toDouble() != 0.0) item.rate else "5.0", 1)

        if ((item.userId != UserDataCenter.getInstance().user?.id) && (item.userId != UserDataCenter.getInstance().user?.instructor)) {
            vb.ivAdd.visibility = View.VISIBLE
        } else {
            // INVISIBLE, not GONE, keeps the icon's space, so rows with and without the icon stay
            // the same width.
            vb.ivAdd.visibility = View.INVISIBLE
        }

        // 设置添加按钮的点击事件
        vb.ivAdd.onClick {
            listener.onAddClick(item)
        }

        // 设置整个 item 的点击事件
        holder.itemView.onClick {
            listener.onItemClick(item)
        }
    }
}
