// Stand-in for com.netease.nimlib.sdk.Observer of the NetEase IM SDK (nimlib, not served by any registry).
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
  void onEvent(T t);
}
