/*
 * Loads the recent conversations from the NIM message service and passes them to
 * RecentContactSelectActivity through LiveData. loadRecentContacts posts the result
 * asynchronously, and observe forwards every posted value to updateContacts.
 */
package com.elmevex.royalq.nim.ui.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.elmevex.royalq.databinding.ActivityRecentContactSelectBinding
import com.elmevex.royalq.nim.ui.RecentContactSelectActivity
import com.elmevex.royalq.ui.base.BaseViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * 最近会话选择页：从云信读取最近会话交给页面筛选显示
 */
class RecentContactSelectActivityViewModel : BaseViewModel<ActivityRecentContactSelectBinding>() {

    val recentContacts = MutableLiveData<List<RecentContact>?>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast requires the observing activity to be a RecentContactSelectActivity.
        val mContext = activity as RecentContactSelectActivity
        recentContacts.observe(owner) {
            mContext.updateContacts(it)
        }
    }

    fun loadRecentContacts() {
        // Results arrive in a callback, so postValue is used. Failure and exception both post
        // null, so updateContacts gets null for an error as well as for a null success result.
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(param: List<RecentContact>?) {
                    recentContacts.postValue(param)
                }

                override fun onFailed(code: Int) {
                    recentContacts.postValue(null)
                }

                override fun onException(exception: Throwable?) {
                    recentContacts.postValue(null)
                }
            })
    }
}
