// Stand-in for com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider of the YunXin corekit-im
// (not served by any registry): user names and avatars are kept in memory; an account nobody has
// named shows its account as its name.
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserInfoProvider {
  private static final Map<String, UserInfo> users = new ConcurrentHashMap<>();

  private UserInfoProvider() {}

  public static UserInfo getUserInfo(String account) {
    if (account == null) return null;
    UserInfo info = users.get(account);
    if (info == null) {
      info = new UserInfo(account, account, null);
      users.put(account, info);
    }
    return info;
  }

  public static List<UserInfo> getUserInfo(List<String> accounts) {
    List<UserInfo> list = new ArrayList<>();
    if (accounts != null) {
      for (String account : accounts) list.add(getUserInfo(account));
    }
    return list;
  }
}
