// Stand-in for com.netease.yunxin.kit.chatkit.repo.ContactRepo of the YunXin chat kit (not served by
// any registry): the in-memory friend list of the stand-in.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.yunxin.kit.corekit.im.model.FriendInfo;
import com.netease.yunxin.kit.corekit.im.provider.FriendProvider;

public final class ContactRepo {
  private ContactRepo() {}

  /** The friend with this account, or null. */
  public static FriendInfo getFriend(String account) {
    for (FriendInfo friend : FriendProvider.getFriendList()) {
      if (friend.getAccount().equals(account)) return friend;
    }
    return null;
  }
}
