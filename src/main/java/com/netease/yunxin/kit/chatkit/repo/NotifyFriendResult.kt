/*
 * Delivers a friend-check Boolean synchronously through the callback's onSuccess, on the caller's
 * thread.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

internal fun notifyFriendResult(callback: FetchCallback<Boolean>, result: Boolean) {
  callback.onSuccess(result)
}
