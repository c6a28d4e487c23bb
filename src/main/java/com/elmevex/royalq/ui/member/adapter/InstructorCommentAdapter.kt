package com.elmevex.royalq.ui.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ImageLoader
import com.elmevex.royalq.databinding.ItemStudentCommentBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.InstructorComment
import com.elmevex.royalq.utils.NumberUtil
import ext.onClick
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * 导师评论列表适配器
 * Instructor Comment List Adapter
 *
 * @param mContext 上下文 Context for resources and layout inflation
 * @param limit 限制显示的项目数量，null或0表示显示全部，否则最多显示limit项 Limit number of items to show, null or 0 means show all
 * @param list 评论列表数据 List data for comments
 * @param listener 更多按钮点击监听 Listener for the more button
 */
class InstructorCommentAdapter(
    mContext: Context,
    private val limit: Int?,
    private val list: ArrayList<InstructorComment>,
    val listener: OnCommentMoreClickListener? = null
) : BaseAdapter<ItemStudentCommentBinding, InstructorComment>(
    mContext,
    list
) {

    /**
     * One formatter per adapter, used only while binding on the main thread; Locale.ROOT keeps
     * digits stable whatever the device language.
     */
    private val sdf by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    }

    /**
     * 获取实际显示的项目数量
     * Get actual number of items to display
     * @return 如果limit不为null且不为0，返回limit和list.size的最小值；否则返回list.size
     */
    override fun getItemCount(): Int {
        // A null or 0 limit shows the whole list; otherwise at most limit rows, e.g. limit 3 with
        // 10 comments gives 3.
        return if (limit != null && limit != 0) {
            minOf(limit, list.size)
        } else {
            list.size
        }
    }

    /**
     * 绑定评论列表项视图
     * Bind instructor comment item view
     */
    override fun bindItem(
        holder: BaseViewHolder,
        item: InstructorComment,
        position: Int
    ) {
        val vb = holder.binding as ItemStudentCommentBinding

        // 加载用户头像
        // Load user avatar
        ImageLoader.loadAvatar(mContext, vb.civHead, item.userId)

        // 设置昵称
        // Set nickname
        vb.contentText.text = item.nickname

        // 设置评论时间
        // Set comment date
        vb.statusText.text = sdf.format(item.updated)

        // 设置评论内容
        // Set comment content
        vb.nameText.text = item.content

        // Empty or zero star values fall back to "5.0", so an unrated comment fills all five
        // stars; non-numeric text throws.
        val star = if (item.star.isNotEmpty() && item.star.toDouble() != 0.0) {
            item.star
        } else {
            "5.0"
        }
        
        // 设置星级评分
        // Set star rating
        vb.timeText.text = NumberUtil.formatPercent(star, 1)

        // 设置星级图标选中状态
        // Set star icon selection state
        vb.actionIcon1.isSelected = star.toDouble() >= 1.0
        vb.actionIcon2.isSelected = star.toDouble() >= 2.0
        vb.actionIcon3.isSelected = star.toDouble() >= 3.0
        vb.actionIcon4.isSelected = star.toDouble() >= 4.0
        vb.actionIcon5.isSelected = star.toDouble() >= 5.0

        // Only a null limit shows the more button; a limit of 0 shows every row but still hides
        // the button.
        if (limit == null) {
            // 仅在不限制数量时显示更多按钮
            // Show the more button only when no limit is set
            vb.ivMore.visibility = View.VISIBLE
        } else {
            vb.ivMore.visibility = View.GONE
        }

        // 更多按钮点击事件
        // More button click event
        vb.ivMore.onClick {
            // A null listener makes the tap do nothing.
            listener?.onMoreClick(vb.ivMore, item)
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemStudentCommentBinding {
        return ItemStudentCommentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    /**
     * 评论列表更多按钮点击监听接口
     */
    interface OnCommentMoreClickListener {
        fun onMoreClick(view: View, comment: InstructorComment)
    }
}
