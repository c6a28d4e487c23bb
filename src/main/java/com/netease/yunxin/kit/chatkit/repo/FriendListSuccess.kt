/*
 * Delivers a friend list to a required fetch callback as a success; module-internal, and called by
 * loadFriendsWithUserInfo.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

internal fun notifyFriendListSuccess(
  callback: FetchCallback<List<FriendInfo>>,
  friendList: List<FriendInfo>
) {
  callback.onSuccess(friendList)
}
