/*
 * Returns the nullable Void argument it receives, unchanged and without checks.
 */
package com.netease.yunxin.kit.chatkit.repo

private suspend inline fun removeMembersLambda(void: Void?) = void
