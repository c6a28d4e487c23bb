/*
 * A predicate that keeps friends whose account is absent from a list of blacklisted accounts, for
 * use with filter.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo

private class FriendNotInBlackList(
  private val blackAccountList: List<String>): (FriendInfo) -> Boolean {

  override fun invoke(it: FriendInfo): Boolean {
    return !blackAccountList.contains(it.account)
  }
}
