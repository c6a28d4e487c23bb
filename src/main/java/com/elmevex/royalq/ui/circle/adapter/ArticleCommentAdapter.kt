/*
 * Lists an article's top-level comments, and each comment can carry a nested list of replies that
 * gets a fresh ArticleChildCommentAdapter on every bind. Events from both levels go to one
 * ArticleCommentListener. A reply started inside the nested list is reported with the parent
 * comment's id, so it is threaded under the top-level comment. author can arrive later through
 * setAuthor, which rebinds every row, so both the badges and the nested adapters pick up the new
 * value.
 */
package com.elmevex.royalq.ui.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ImageLoader
import com.elmevex.royalq.databinding.ItemArticleCommentBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.circle.model.ArticleComment
import com.elmevex.royalq.utils.NumberUtil
import com.elmevex.royalq.widget.NoScrollLinearManager
import java.text.SimpleDateFormat
import java.util.Locale
import ext.onClick

class ArticleCommentAdapter(
    private val context: Context,
    private var author: String?,
    private val items: ArrayList<ArticleComment>,
    val listener: ArticleCommentListener,
    private val darkMode: Boolean
) : BaseAdapter<ItemArticleCommentBinding, ArticleComment>(context, items) {

    /**
     * A shared yyyy-MM-dd formatter with a locale-independent pattern.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT) }

    interface ArticleCommentListener {
        fun onReply(id: Long, userId: String, nickname: String)
        fun onLongPress(id: Long, userId: String, content: String)
        fun onLike(aid: Long, id: Long)
    }

    override fun bindItem(
        holder: BaseViewHolder,
        item: ArticleComment,
        position: Int
    ) {
        val binding = holder.binding as ItemArticleCommentBinding
        ImageLoader.loadAvatar(context, binding.civHead, item.userId)
        binding.textView4.text = item.nickname
        binding.textView5.text = dateFormat.format(item.createdAt)
        binding.textView2.text = item.content
        if (item.userId == author) {
            binding.textView1.visibility = View.VISIBLE
        } else {
            binding.textView1.visibility = View.GONE
        }
        // When children is null or empty, the nested list is hidden and any adapter left from an
        // earlier bind stays but is not shown.
        if (item.children.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            // A new layout manager and a new child adapter are set on each bind, so a recycled row
            // never shows the replies of the comment it showed before.
            binding.recyclerView.layoutManager = NoScrollLinearManager(context)
            // The children are copied into a new ArrayList, the type the child adapter takes, so
            // later changes to item.children do not reach that adapter.
            val data: ArrayList<ArticleComment.Children> = ArrayList()
            item.children?.let {
                for (i in it) {
                    data.add(i)
                }
            }

            // item.userId becomes commentUserId, so replies addressed to this comment's writer
            // show as plain text with no "reply to" prefix.
            binding.recyclerView.adapter =
                ArticleChildCommentAdapter(context, data, author, item.userId,  object : ArticleChildCommentAdapter.ChildCommentListener{
                    override fun onReply(userId: String, nickname: String) {
                        // The child's own id is replaced by this comment's id, so the reply
                        // attaches to the top-level comment.
                        listener.onReply(item.id, userId, nickname)
                    }

                    override fun onLongPress(id: Long, userId: String, content: String) {
                        // Long presses and likes pass the child's own ids through unchanged.
                        listener.onLongPress(id, userId, content)
                    }

                    override fun onLike(aid: Long, id: Long) {
                        listener.onLike(aid, id)
                    }

                }, darkMode)
        }
        // A zero count shows no text.
        binding.tvLike.text = if (item.likeNum > 0) NumberUtil.formatNumber(item.likeNum.toString()) else ""
        binding.tvLike.isSelected = item.liked == true
        // Toggles liked, with the count clamped at 0 on unlike, and updates the view before onLike
        // reports the ids.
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
        // Only the content area reacts to taps and long presses, so taps inside the nested reply
        // list reach the child rows instead.
        binding.layoutContent.onClick {
            listener.onReply(item.id, item.userId, item.nickname)
        }
        binding.layoutContent.setOnLongClickListener {
            listener.onLongPress(item.id, item.userId, item.content)
            // true consumes the long press so no tap follows it.
            true
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemArticleCommentBinding {
        return ItemArticleCommentBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAuthor(author: String){
        // notifyDataSetChanged is needed because author affects every row's badge and every nested
        // adapter built during bind.
        this.author = author
        notifyDataSetChanged()
    }


}
