// Stand-in for com.netease.yunxin.kit.corekit.im.IMKitClient of the YunXin corekit-im (not served by
// any registry): logs in through the in-memory IM SDK stand-in.
package com.netease.yunxin.kit.corekit.im;

import android.content.Context;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider;

public final class IMKitClient {
  private static Context applicationContext;
  private static SDKOptions options;

  private IMKitClient() {}

  public static void init(Context context, LoginInfo loginInfo, SDKOptions sdkOptions) {
    applicationContext = context.getApplicationContext();
    options = sdkOptions;
    if (loginInfo != null) NIMClient.getService(AuthService.class).login(loginInfo);
  }

  public static Context getApplicationContext() {
    return applicationContext;
  }

  public static void loginIM(LoginInfo loginInfo, LoginCallback<LoginInfo> callback) {
    NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
      @Override
      public void onSuccess(LoginInfo param) {
        if (callback != null) callback.onSuccess(param);
      }

      @Override
      public void onFailed(int code) {
        if (callback != null) callback.onError(code, "login failed");
      }

      @Override
      public void onException(Throwable exception) {
        if (callback != null) callback.onError(-1, String.valueOf(exception));
      }
    });
  }

  public static void logoutIM(LoginCallback<Void> callback) {
    NIMClient.getService(AuthService.class).logout();
    if (callback != null) callback.onSuccess(null);
  }

  /** The logged-in user's info, or null when nobody is logged in. */
  public static UserInfo getUserInfo() {
    return UserInfoProvider.getUserInfo(NIMClient.getCurrentAccount());
  }
}
