/*
 * Maps a friend to a pair keyed by its account, usable with associate to build a lookup map.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo

private object FriendAccountPair: (FriendInfo) -> Pair<String, FriendInfo> {
  override fun invoke(it: FriendInfo): Pair<String, FriendInfo> {
    return it.account to it
  }
}
