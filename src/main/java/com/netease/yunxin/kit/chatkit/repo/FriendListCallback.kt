/*
 * Passes a friend list to an optional fetch callback as a success result.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

private fun notifyFriendList(
  callback: FetchCallback<List<FriendInfo>>?,
  result: MutableList<FriendInfo>
) {
  // A null callback drops the result without error.
  if (callback != null) {
    callback.onSuccess(result)
  }
}
