// Stand-in for com.netease.nimlib.sdk.SDKOptions of the NetEase IM SDK (not served by any registry).
package com.netease.nimlib.sdk;

public class SDKOptions {
  public String appKey;
}
