// Stand-in for the R class of the NetEase YunXin conversation UI kit (conversationkit-ui) (not served by any registry): only the
// fields the app reads. Values equal the app's pinned ids (R$*.java) where the name is pinned there,
// else ids of a free block that src/main/res must pin (src/main/res/values/public.xml).
package com.netease.yunxin.kit.conversationkit.ui;

public final class R {
  private R() {}
  public static final class color {
    private color() {}
    public static final int text_333333 = 0x7f0603b2;
  }
  public static final class drawable {
    private drawable() {}
    public static final int ic_conversation_admin = 0x7f080600;
    public static final int ic_conversation_order = 0x7f080601;
    public static final int ic_conversation_support = 0x7f080602;
  }
  public static final class string {
    private string() {}
    public static final int activity_message = 0x7f12080a;
    public static final int admin_message = 0x7f12080b;
    public static final int comment_notice = 0x7f12080c;
    public static final int follow_message = 0x7f12080d;
    public static final int trade_message = 0x7f12080e;
    public static final int zan_notice = 0x7f12080f;
  }
}
