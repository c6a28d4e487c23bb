/*
 * Loads the list of comments on the user and passes it to CommentMeActivity.showComments through
 * the comments LiveData. It also clears the unread count of the comment IM session. Paging uses
 * the caller's limit and offset, which the API receives with offset first.
 */
package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityCommentMeBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.CommentMeActivity
import com.elmevex.royalq.ui.member.model.CommentMe
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.coroutines.launch

class CommentMeActivityViewModel : BaseViewModel<ActivityCommentMeBinding>() {

    val comments = MutableLiveData<List<CommentMe>?>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mContext = activity as CommentMeActivity
        comments.observe(owner) { mContext.showComments(it) }
    }

    /** 评论我的列表；failures post null so the screen still ends its refresh */
    fun loadComments(showLoading: Boolean, limit: Int, offset: Int) {
        // Loading is shown and hidden only when the caller asks, so quiet reloads skip the dialog.
        if (showLoading) showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getCommentMe(offset, limit) })
            comments.value = result?.data?.list
            if (showLoading) hideLoading()
        }
    }

    /** Comment notices arrive in the "comment" IM session; opening this screen reads them. */
    fun clearUnreadCount() {
        // The session id is "comment" run through AppDataCenter.withPrefix, and it is cleared as a
        // P2P session.
        NIMClient.getService(MsgService::class.java)
            .clearUnreadCount(AppDataCenter.getInstance().withPrefix("comment"), SessionTypeEnum.P2P)
    }
}
