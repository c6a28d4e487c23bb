package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamInfoResult

/**
 * Passes a team info result through untouched, keeping null when given null.
 */
internal fun passTeamInfoResult(result: TeamInfoResult?): TeamInfoResult? {
  return result
}
