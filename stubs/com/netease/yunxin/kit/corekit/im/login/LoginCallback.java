// Stand-in for com.netease.yunxin.kit.corekit.im.login.LoginCallback of the YunXin corekit-im (not served by any registry).
package com.netease.yunxin.kit.corekit.im.login;

public interface LoginCallback<T> {
  void onSuccess(T data);

  void onError(int errorCode, String errorMsg);
}
