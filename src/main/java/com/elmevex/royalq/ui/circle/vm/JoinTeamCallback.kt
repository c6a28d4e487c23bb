/*
 * Passes the NIM join-team outcome on to the view model and hides the loading indicator in each
 * branch.
 */
package com.elmevex.royalq.ui.circle.vm

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.team.model.Team

internal class JoinTeamCallback(
    private val model: CircleHomepageActivityViewModel,
    private val teamId: String
) : RequestCallback<Team> {
    override fun onSuccess(team: Team?) {
        model.hideLoading()
        // Success sends the team id to messageLiveData, not applyJoinResultLiveData.
        model.messageLiveData.value = teamId
    }

    override fun onException(exception: Throwable?) {
        model.hideLoading()
        // A null code marks an exception, while onFailed puts the SDK error code in the same pair.
        model.applyJoinResultLiveData.value = Pair(teamId, null)
    }

    override fun onFailed(errorCode: Int) {
        model.hideLoading()

        val code = errorCode

        model.applyJoinResultLiveData.value = Pair(teamId, code)
    }
}
