/*
 * Delivers a single, possibly null friend to an optional fetch callback; a null callback is
 * ignored.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

private fun notifyFriend(callback: FetchCallback<FriendInfo>?, result: FriendInfo?) {
  if (callback != null) {
    callback.onSuccess(result)
  }
}
