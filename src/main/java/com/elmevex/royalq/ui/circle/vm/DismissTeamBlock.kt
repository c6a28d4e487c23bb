/*
 * Dismisses the IM team bound to a circle and posts true to disbandResultLiveData on success, or
 * false on exception or failure, hiding loading on every path.
 */
package com.elmevex.royalq.ui.circle.vm

import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.elmevex.royalq.ui.circle.model.Circle

internal fun CircleHomepageActivityViewModel.dismissTeamBlock(circle: Circle) {
    // chatId must be set, because a null value throws before the SDK is called.
    TeamRepo.dismissTeam(circle.chatId!!, object : FetchCallback<Void> {
        override fun onSuccess(p0: Void?) {
            hideLoading()
            disbandResultLiveData.value = true
        }

        override fun onException(p0: Throwable?) {
            hideLoading()
            disbandResultLiveData.value = false
        }

        override fun onFailed(p0: Int) {
            hideLoading()
            disbandResultLiveData.value = false
        }

    })
}
