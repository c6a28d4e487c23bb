/*
 * Reports a friend list to a fetch callback as a success result.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

/**
 * The callback is non-null here and is called exactly once.
 */
private fun notifyContactList(
  callback: FetchCallback<List<FriendInfo>>,
  friendInfoList: MutableList<FriendInfo>
) {
  callback.onSuccess(friendInfoList)
}
