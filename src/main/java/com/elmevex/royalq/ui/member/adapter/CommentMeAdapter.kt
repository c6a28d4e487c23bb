/*
 * Shows comment rows, each with avatar, name, text, a relative age, the original content it refers
 * to and a reply button. Tapping reply hands the row's CommentMe to the OnReplyListener supplied
 * by the owner; the adapter does nothing else with it. Ages under a week are relative, older ones
 * a yyyy-MM-dd date from a lazily created formatter shared by all rows.
 */
package com.elmevex.royalq.ui.member.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.elmevex.royalq.R
import com.elmevex.royalq.databinding.ItemCommentMeBinding
import com.elmevex.royalq.ui.base.BaseAdapter
import com.elmevex.royalq.ui.base.BaseViewHolder
import com.elmevex.royalq.ui.member.model.CommentMe
import ext.onClick
import app.util.ImageLoader
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class CommentMeAdapter(mContext: Context, private val list: ArrayList<CommentMe>, private val listener: OnReplyListener) :
    BaseAdapter<ItemCommentMeBinding, CommentMe>(mContext, list) {

    interface OnReplyListener {
        fun onReply(comment: CommentMe)
    }

    private val sdf: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT) }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, item: CommentMe, position: Int) {
        val vb = holder.binding as ItemCommentMeBinding

        ImageLoader.loadAvatar(this.mContext, vb.civHead, item.userId)
        vb.contentText.text = item.nickname
        vb.nameText.text = item.content

        // createdAt is in milliseconds; e.g. 7,200 s elapsed falls in the hours branch and shows 2
        // with the hours-ago text, while a createdAt in the future gives a negative value and
        // shows just now.
        val elapsedSeconds = (System.currentTimeMillis() - item.createdAt) / 1000
        vb.likeText.text = when {
            elapsedSeconds < 60 -> this.mContext.getString(R.string.just_now)
            elapsedSeconds < 3600 -> "${elapsedSeconds / 60}${this.mContext.getString(R.string.minutes_ago)}"
            elapsedSeconds < 86400 -> "${elapsedSeconds / 3600}${this.mContext.getString(R.string.hours_ago)}"
            elapsedSeconds < 7 * 86400 -> "${elapsedSeconds / 86400}${this.mContext.getString(R.string.days_ago)}"
            else -> sdf.format(item.createdAt)
        }

        if (!item.oriContent.isNullOrEmpty()) {
            vb.container.visibility = View.VISIBLE
            vb.dateText.text = if (!item.groupName.isNullOrEmpty()) {
                // Group name and original text are HTML-escaped before being wrapped in markup, so
                // any tags a user typed appear as literal text; without a group name the text is
                // set as is, needing no escaping.
                HtmlCompat.fromHtml("<font color='#606060'>#${TextUtils.htmlEncode(item.groupName)}#</font> ${TextUtils.htmlEncode(item.oriContent)}", HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                item.oriContent
            }
        } else {
            vb.container.visibility = View.GONE
        }

        // Only the last position shows the separator.
        if (position >= list.size - 1) {
            vb.separator.visibility = View.VISIBLE
        } else {
            vb.separator.visibility = View.GONE
        }

        vb.tvReply.onClick {
            listener.onReply(item)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemCommentMeBinding {
        return ItemCommentMeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
