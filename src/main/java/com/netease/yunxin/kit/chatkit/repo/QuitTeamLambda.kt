/*
 * Returns its nullable Void argument unchanged, passing the result straight through.
 */
package com.netease.yunxin.kit.chatkit.repo

private suspend inline fun quitTeamLambda(void: Void?) = void
