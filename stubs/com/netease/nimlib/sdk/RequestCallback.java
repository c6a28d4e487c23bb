// Stand-in for com.netease.nimlib.sdk.RequestCallback of the NetEase IM SDK (not served by any registry).
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
  void onSuccess(T param);

  void onFailed(int code);

  void onException(Throwable exception);
}
