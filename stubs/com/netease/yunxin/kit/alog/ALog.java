// Stand-in for com.netease.yunxin.kit.alog.ALog of the NetEase YunXin kit (not served by any
// registry): writes to android.util.Log.
package com.netease.yunxin.kit.alog;

import android.util.Log;

public final class ALog {
  private ALog() {}

  public static void d(String libTag, String tag, String msg) {
    Log.d(libTag + "-" + tag, String.valueOf(msg));
  }

  public static void e(String libTag, String tag, String msg) {
    Log.e(libTag + "-" + tag, String.valueOf(msg));
  }
}
