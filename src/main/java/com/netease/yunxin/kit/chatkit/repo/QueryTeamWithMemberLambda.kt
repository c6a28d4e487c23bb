/*
 * Builds a TeamWithCurrentMember from the team, the current account's member record from
 * TeamProvider, and the stick flag. A null team returns null before any query is made.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.Team
import com.netease.yunxin.kit.chatkit.model.TeamWithCurrentMember
import com.netease.yunxin.kit.corekit.im.provider.TeamProvider

private suspend inline fun queryTeamWithMemberLambda(
  team: Team?,
  teamId: String,
  myAccount: String,
  isStick: Boolean
): TeamWithCurrentMember? {
  if (team == null) {
    return null
  } else {
    val current = TeamProvider.queryTeamMember(teamId, myAccount)
    return TeamWithCurrentMember(team, current.value, isStick)
  }
}
