/*
 * Returns the team list unchanged, null included, typed as a read-only list.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.Team

private fun passTeamList(teams: MutableList<Team>?): List<Team>? {
  return teams
}
