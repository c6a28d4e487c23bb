/*
 * Asks the NIM TeamService to join a team; JoinTeamCallback then reports the outcome to the view
 * model.
 */
package com.elmevex.royalq.ui.circle.vm

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.team.TeamService

internal fun CircleHomepageActivityViewModel.applyJoinTeamRequest(teamId: String) {
    NIMClient.getService(TeamService::class.java).applyJoinTeam(teamId, null).setCallback(JoinTeamCallback(this, teamId))
}
