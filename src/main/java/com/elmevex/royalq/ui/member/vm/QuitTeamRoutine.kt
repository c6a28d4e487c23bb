package com.elmevex.royalq.ui.member.vm

import com.netease.yunxin.kit.chatkit.repo.TeamRepo

/** Dismisses the team; the outcome is reported through [QuitTeamCallback]. */
inline fun SecurityVerifyActivityViewModel.quitTeamRoutine(teamId: String) {
    // Returns at once; loading is dismissed later by the callback.
    TeamRepo.dismissTeam(teamId, QuitTeamCallback(this, teamId))
}
