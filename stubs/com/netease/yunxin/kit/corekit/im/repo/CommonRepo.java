// Stand-in for com.netease.yunxin.kit.corekit.im.repo.CommonRepo of the YunXin corekit-im (not
// served by any registry): updates the logged-in user's in-memory name and avatar.
package com.netease.yunxin.kit.corekit.im.repo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.yunxin.kit.corekit.im.model.UserField;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider;
import java.util.Map;

public final class CommonRepo {
  private CommonRepo() {}

  public static void updateUserInfo(Map<UserField, ?> fields, FetchCallback<Void> callback) {
    String account = NIMClient.getCurrentAccount();
    if (account == null) {
      if (callback != null) callback.onFailed(1000);
      return;
    }
    UserInfo info = UserInfoProvider.getUserInfo(account);
    for (Map.Entry<UserField, ?> e : fields.entrySet()) {
      String v = e.getValue() == null ? null : e.getValue().toString();
      if (e.getKey() == UserField.Name) info.setName(v);
      else if (e.getKey() == UserField.Avatar) info.setAvatar(v);
    }
    if (callback != null) callback.onSuccess(null);
  }
}
