/*
 * Hands its nullable Void argument straight back as the result, unchanged.
 */
package com.netease.yunxin.kit.chatkit.repo

private suspend inline fun updateBeInviteModeLambda(void: Void?) = void
