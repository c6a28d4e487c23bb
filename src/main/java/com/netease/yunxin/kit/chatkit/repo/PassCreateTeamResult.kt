/*
 * Returns the given team-creation result unchanged; null passes through as null.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.CreateTeamResult

internal fun passCreateTeamResult(result: CreateTeamResult?): CreateTeamResult? {
  return result
}
