package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.Team

/**
 * Returns the same team list reference it receives, null or empty alike.
 */
internal fun passTeamList(list: List<Team>?): List<Team>? {
  return list
}
