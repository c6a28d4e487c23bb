// Stand-in for com.netease.nimlib.sdk.auth.AuthService of the NetEase IM SDK (not served by any
// registry): a login with an account and a token succeeds and is kept in memory.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LocalIMCloud;

public class AuthService {
  public InvocationFuture<LoginInfo> login(LoginInfo info) {
    if (info == null || info.getAccount() == null || info.getAccount().isEmpty()
        || info.getToken() == null || info.getToken().isEmpty()) {
      return LocalIMCloud.failure(302);
    }
    LocalIMCloud.account = info.getAccount();
    return LocalIMCloud.success(info);
  }

  public void logout() {
    LocalIMCloud.account = null;
  }
}
