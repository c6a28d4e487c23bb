// Stand-in for com.netease.nimlib.sdk.InvocationFuture of the NetEase IM SDK (not served by any
// registry): the stand-in's calls finish at once, so the callback is called when it is set.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
  void setCallback(RequestCallback<T> callback);
}
