/*
 * Hands back its nullable Void argument unchanged as the call's result.
 */
package com.netease.yunxin.kit.chatkit.repo

private suspend inline fun rejectTeamInviteLambda(void: Void?) = void
