// Stand-in for com.netease.yunxin.kit.corekit.im.provider.FetchCallback of the YunXin corekit-im (not served by any registry).
package com.netease.yunxin.kit.corekit.im.provider;

public interface FetchCallback<T> {
  void onSuccess(T param);

  void onFailed(int code);

  void onException(Throwable exception);
}
