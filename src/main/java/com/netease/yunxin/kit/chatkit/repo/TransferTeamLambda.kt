/*
 * Returns the given TeamMember list, which may be null, unchanged to the caller.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamMember

private suspend inline fun transferTeamLambda(list: List<TeamMember>?) = list
