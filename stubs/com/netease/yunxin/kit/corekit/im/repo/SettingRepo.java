// Stand-in for com.netease.yunxin.kit.corekit.im.repo.SettingRepo of the YunXin corekit-im (not served by any registry).
package com.netease.yunxin.kit.corekit.im.repo;

public final class SettingRepo {
  private static volatile boolean showReadStatus = true;

  private SettingRepo() {}

  public static void setShowReadStatus(boolean show) {
    showReadStatus = show;
  }

  public static boolean getShowReadStatus() {
    return showReadStatus;
  }
}
