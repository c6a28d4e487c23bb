/*
 * Renders the nested replies under one comment, each row showing an avatar, nickname, date, text,
 * an author badge and a like count. Every user action on a row is passed to a
 * ChildCommentListener: a tap asks to reply to that reply's user, a long press passes the reply's
 * id, user and content, and the like button changes local state before it reports. author decides
 * which rows show the badge, and commentUserId is the parent comment's user, which each reply's
 * addressee is checked against.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.util.ImageLoader
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemArticleCommentChildBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.circle.model.ArticleComment
import com.elmevex.royalq.utils.NumberUtil
import java.text.SimpleDateFormat
import java.util.Locale
import ext.onClick

class ArticleChildCommentAdapter(
    private val context: Context,
    private val items: ArrayList<ArticleComment.Children>,
    private var author: String?,
    private val commentUserId: String,
    private val listener: ChildCommentListener,
    private val darkMode: Boolean
) : BaseAdapter<ItemArticleCommentChildBinding, ArticleComment.Children>(context, items) {

    /**
     * One formatter is shared by all rows, and Locale.ROOT keeps the pattern's digits fixed
     * whatever the device locale is.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT) }

    interface ChildCommentListener {
        fun onReply(userId: String, nickname: String)
        fun onLongPress(id: Long, userId: String, content: String)
        fun onLike(aid: Long, id: Long)
    }

    override fun bindItem(
        holder: BaseViewHolder,
        item: ArticleComment.Children,
        position: Int
    ) {
        val binding = holder.binding as ItemArticleCommentChildBinding
        ImageLoader.loadAvatar(context, binding.civHead, item.userId)
        // The view named likes shows the nickname, and the view named replies shows the creation
        // date.
        binding.likes.text = item.nickname
        binding.replies.text = dateFormat.format(item.createdAt)
        // Replies to someone other than the parent comment's author show the addressee
        if (item.cNickname.isNullOrEmpty() || item.cUserId == commentUserId) {
            binding.content.text = item.content
        } else {
            // The addressee's name is white in dark mode and grey otherwise.
            val textColor = if (darkMode) {
                "#FFFFFF"
            } else {
                "#898989"
            }

            // Both the nickname and the content are HTML-encoded, so markup typed by users shows
            // as plain text and only the font tag is interpreted, e.g. the reply string + " <font
            // color='#898989'>Bob</font>: hi".
            binding.content.text = HtmlCompat.fromHtml(context.getString(R.string.reply) + " <font color='" + textColor + "'>" + TextUtils.htmlEncode(item.cNickname) + "</font>: " + TextUtils.htmlEncode(item.content), 0)
        }
        // A null author never matches, so no badge is shown.
        if (item.userId == author) {
            binding.nickname.visibility = View.VISIBLE
        } else {
            binding.nickname.visibility = View.GONE
        }
        // A zero count shows no text; a positive one is formatted as a string, e.g. 1500 is passed
        // as "1500".
        binding.tvLike.text = if (item.likeNum > 0) NumberUtil.formatNumber(item.likeNum.toString()) else ""
        binding.tvLike.isSelected = item.liked == true
        // The model and the view change before onLike runs, and onLike gets only ids, not the new
        // state; unliking clamps at 0, so likeNum 0 stays 0.
        binding.tvLike.onClick {
            if (item.liked == true) {
                item.liked = false
                item.likeNum = if (item.likeNum - 1 < 0) 0 else item.likeNum - 1
            } else {
                item.liked = true
                item.likeNum = item.likeNum + 1
            }
            binding.tvLike.text = if (item.likeNum > 0) NumberUtil.formatNumber(item.likeNum.toString()) else ""
            binding.tvLike.isSelected = item.liked == true
            listener.onLike(item.aid, item.id)
        }
        // A reply is aimed at this row's user, and no comment id is passed.
        holder.itemView.onClick {
            listener.onReply(item.userId, item.nickname)
        }
        holder.itemView.setOnLongClickListener {
            listener.onLongPress(item.id, item.userId, item.content)
            // Returning true consumes the long press, so the tap handler does not also fire.
            true
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemArticleCommentChildBinding {
        return ItemArticleCommentChildBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
    }

}
