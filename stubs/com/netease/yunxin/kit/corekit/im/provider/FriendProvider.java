// Stand-in for com.netease.yunxin.kit.corekit.im.provider.FriendProvider of the YunXin corekit-im
// (not served by any registry): the app adds no friends, so the in-memory friend list stays empty.
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.yunxin.kit.corekit.im.model.FriendInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FriendProvider {
  private static final List<FriendInfo> friends = new CopyOnWriteArrayList<>();

  private FriendProvider() {}

  public static List<FriendInfo> getFriendList() {
    return new ArrayList<>(friends);
  }

  public static List<String> getMyFriendAccounts() {
    List<String> list = new ArrayList<>();
    for (FriendInfo friend : friends) list.add(friend.getAccount());
    return list;
  }
}
