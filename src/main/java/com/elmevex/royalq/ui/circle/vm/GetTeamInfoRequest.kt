/*
 * Starts a team-info fetch for teamId, with TeamInfoFetchCallback writing the result into the view
 * model, then hides loading.
 */
package com.elmevex.royalq.ui.circle.vm

import com.netease.yunxin.kit.chatkit.repo.TeamRepo

/**
 * CircleHomepageActivityViewModel#getTeamInfo 的协程块。
 */
class GetTeamInfoRequest(
    private val teamId: String,
    private val viewModel: CircleHomepageActivityViewModel
) {
    suspend operator fun invoke() {
        TeamRepo.getTeamInfo(teamId, TeamInfoFetchCallback(viewModel))
        // hideLoading is called here, not inside TeamInfoFetchCallback.
        viewModel.hideLoading()
    }
}
