// Stand-in for the R class of the NetEase YunXin common UI kit (common-ui) (not served by any registry): only the
// fields the app reads. Values equal the app's pinned ids (R$*.java) where the name is pinned there,
// else ids of a free block that src/main/res must pin (src/main/res/values/public.xml).
package com.netease.yunxin.kit.common.ui;

public final class R {
  private R() {}
  public static final class string {
    private string() {}
    public static final int cancel = 0x7f120805;
    public static final int confirm = 0x7f120806;
    public static final int day = 0x7f120807;
    public static final int hour = 0x7f120808;
    public static final int minute = 0x7f120809;
  }
}
