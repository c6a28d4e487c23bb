/*
 * Returns the given TeamInfoResult, which may be null, unchanged as the result.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamInfoResult

private suspend inline fun searchTeamListLambda(result: TeamInfoResult?) = result
