/*
 * Attaches user profiles to friends looked up by account and collects the matched friends.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo

private fun mergeContactList(
  userInfoList: MutableList<UserInfo>?,
  friendInfoList: MutableList<FriendInfo>,
  friendInfoMap: MutableMap<String, FriendInfo>,
): List<FriendInfo> {
  // A null profile list returns friendInfoList unchanged; profiles whose account is not in the map
  // are skipped.
  userInfoList?.forEach {
    val friend = friendInfoMap[it.account]
    if (friend != null) {
      friend.userInfo = it
      friendInfoList.add(friend)
    }
  }
  return friendInfoList
}
