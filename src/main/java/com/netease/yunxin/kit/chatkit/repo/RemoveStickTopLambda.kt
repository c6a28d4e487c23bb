/*
 * Passes its nullable Void argument straight through as the return value.
 */
package com.netease.yunxin.kit.chatkit.repo

private suspend inline fun removeStickTopLambda(void: Void?) = void
