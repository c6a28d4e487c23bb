/*
 * Publishes team fetch outcomes into viewModel.teamLiveData with setValue, so observers receive
 * either the Team or null.
 */
package com.elmevex.royalq.ui.circle.vm

import com.netease.nimlib.sdk.team.model.Team
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

/**
 * CircleHomepageActivityViewModel#getTeamInfo 中的 FetchCallback：成功时写入群信息，异常或失败时写入 null。
 */
class TeamInfoFetchCallback(
    private val viewModel: CircleHomepageActivityViewModel
) : FetchCallback<Team> {

    override fun onSuccess(data: Team?) {
        // A null Team passed to onSuccess reaches observers the same way as a failure, so they
        // cannot tell the two apart.
        viewModel.teamLiveData.setValue(data)
    }

    override fun onException(exception: Throwable?) {
        viewModel.teamLiveData.setValue(null)
    }

    override fun onFailed(code: Int) {
        viewModel.teamLiveData.setValue(null)
    }
}
