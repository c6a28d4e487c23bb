/*
 * Receives the outcome of a team operation for a view model: each outcome hides loading and sets
 * strategyMigrated, true on success and false on failure or exception.
 */
package com.elmevex.royalq.ui.member.vm

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

class QuitTeamCallback(
    val model: SecurityVerifyActivityViewModel,
    val teamId: String
) : FetchCallback<Void> {
    /**
     * Every outcome dismisses loading first, then reports success or failure through
     * strategyMigrated.
     */
    override fun onSuccess(data: Void?) {
        model.hideLoading()
        // The team's recent-conversation entry is deleted only on success, keyed by teamId as a
        // Team session.
        NIMClient.getService(MsgService::class.java)
            .deleteRecentContact2(teamId, SessionTypeEnum.Team)
        model.strategyMigrated.value = true
    }

    override fun onFailed(code: Int) {
        model.hideLoading()
        model.strategyMigrated.value = false
    }

    override fun onException(exception: Throwable?) {
        model.hideLoading()
        model.strategyMigrated.value = false
    }
}
