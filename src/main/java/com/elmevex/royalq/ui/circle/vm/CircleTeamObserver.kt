/*
 * Passes each team value, possibly null, straight to the activity's onTeamInfoLoaded.
 */
package com.elmevex.royalq.ui.circle.vm

import com.netease.nimlib.sdk.team.model.Team
import com.elmevex.royalq.ui.circle.CircleHomepageActivity

// 观察团队信息
internal class CircleTeamObserver(
    private val mContext: CircleHomepageActivity,
) :
    Function1<Team?, Unit> {
    override fun invoke(team: Team?) {
      mContext.onTeamInfoLoaded(team)
    }
}
