/*
 * Looks up the stored friend for each user profile, attaches the profile to it, and reports the
 * matched friends to the callback on the main thread.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadFriendsWithUserInfo(param: List<UserInfo>?, callback: FetchCallback<List<FriendInfo>>) {
  val friendList = mutableListOf<FriendInfo>()
  // A null list reports an empty result; accounts with no friend are dropped, and the rest keep
  // input order.
  param?.forEach { userInfo ->
    val friendInfo = ContactRepo.getFriend(userInfo.account)
    friendInfo?.userInfo = userInfo
    friendInfo?.let {
      friendList.add(it)
    }
  }
  // The callback runs on the main dispatcher.
  withContext(Dispatchers.Main) {
    notifyFriendListSuccess(callback, friendList)
  }
}
