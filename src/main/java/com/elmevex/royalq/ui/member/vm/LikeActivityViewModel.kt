package com.elmevex.royalq.ui.member.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.databinding.ActivityLikeMeBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.member.LikeMeActivity
import com.elmevex.royalq.ui.member.model.ArticleLike
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.coroutines.launch

class LikeActivityViewModel : BaseViewModel<ActivityLikeMeBinding>() {

    val likes = MutableLiveData<List<ArticleLike>?>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mContext = activity as LikeMeActivity
        likes.observe(owner) { mContext.renderArticles(it) }
    }

    /** 赞我的列表；failures post null so the screen still ends its refresh */
    fun loadLikeMeList(showLoading: Boolean, limit: Int, offset: Int) {
        if (showLoading) showLoading()
        viewModelScope.launch {
            val result = request({ apiService.getArticleLikeMe(offset, limit) })
            likes.value = result?.data?.list
            if (showLoading) hideLoading()
        }
    }

    /** Like notices arrive in the "like" IM session; opening this screen reads them. */
    fun clearUnreadCount() {
        NIMClient.getService(MsgService::class.java)
            .clearUnreadCount(AppDataCenter.getInstance().withPrefix("like"), SessionTypeEnum.P2P)
    }
}
