/*
 * Fetches a page of subscription messages and shows them on the notice history screen.
 * loadSubscribeMsgList runs the request in viewModelScope and stores the list in subscribeMsgs,
 * and observe forwards each new list to NoticeHistoryActivity.showMessages.
 */
package com.elmevex.royalq.ui.market.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.databinding.ActivityNoticeHistoryBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.market.NoticeHistoryActivity
import com.elmevex.royalq.ui.market.model.SubscribeMsg
import kotlinx.coroutines.launch

class NoticeHistoryActivityViewModel : BaseViewModel<ActivityNoticeHistoryBinding>() {
    val subscribeMsgs = MutableLiveData<List<SubscribeMsg>>()

    fun loadSubscribeMsgList(loading: Boolean, limit: Int, offset: Int) {
        // The loading flag governs both showing and hiding, so a silent refresh leaves the
        // indicator alone.
        if (loading) showLoading()
        viewModelScope.launch {
            // A null result skips the update and keeps the previous list.
            request(
                { apiService.getSubscribeMsgs(offset, limit) }
            )?.also {
                subscribeMsgs.value = it.data!!
            }
            // Runs whether or not the request returned a result.
            if (loading) hideLoading()
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Smart cast that throws if observe is given any other activity.
        activity as NoticeHistoryActivity
        subscribeMsgs.observe(owner) {
            activity.showMessages(it)
        }
    }
}
