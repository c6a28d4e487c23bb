// Stand-in for the R class of the NetEase YunXin IM SDK (nimlib) (not served by any registry): only the
// fields the app reads. Values equal the app's pinned ids (R$*.java) where the name is pinned there,
// else ids of a free block that src/main/res must pin (src/main/res/values/public.xml).
package com.netease.nimlib;

public final class R {
  private R() {}
  public static final class string {
    private string() {}
    public static final int app_name = 0x7f120810;
  }
}
