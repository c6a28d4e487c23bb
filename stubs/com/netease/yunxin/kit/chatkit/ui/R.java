// Stand-in for the R class of the NetEase YunXin chat UI kit (chatkit-ui) (not served by any registry): only the
// fields the app reads. Values equal the app's pinned ids (R$*.java) where the name is pinned there,
// else ids of a free block that src/main/res must pin (src/main/res/values/public.xml).
package com.netease.yunxin.kit.chatkit.ui;

public final class R {
  private R() {}
  public static final class color {
    private color() {}
    public static final int background = 0x7f060024;
    public static final int bg_3 = 0x7f06002a;
    public static final int line_F0F0F0 = 0x7f060178;
    public static final int status_bar = 0x7f0603a4;
    public static final int text_161b28 = 0x7f0603ae;
    public static final int text_404040 = 0x7f0603b3;
    public static final int text_6d6d6d = 0x7f0603b9;
    public static final int text_898989 = 0x7f0603ba;
  }
  public static final class id {
    private id() {}
    public static final int addIv = 0x7f090a00;
    public static final int avatarView = 0x7f090a01;
    public static final int chat_message_action_container = 0x7f090a02;
    public static final int chat_message_actions_panel = 0x7f090a03;
    public static final int chat_message_edit_input = 0x7f090a04;
    public static final int chat_message_emoji_view = 0x7f090a05;
    public static final int chat_message_input_bar_layout = 0x7f090a06;
    public static final int chat_message_input_container = 0x7f090a07;
    public static final int chat_message_input_emoji = 0x7f090a08;
    public static final int chat_message_input_et = 0x7f090a09;
    public static final int chat_message_input_layout = 0x7f090a0a;
    public static final int chat_message_input_left_container = 0x7f090a0b;
    public static final int chat_message_input_more = 0x7f090a0c;
    public static final int chat_message_input_send = 0x7f090a0d;
    public static final int chat_message_input_send_container = 0x7f090a0e;
    public static final int chat_message_record_view = 0x7f090a0f;
    public static final int chat_message_voice_in_tip = 0x7f090a10;
    public static final int chat_tv_title = 0x7f090a11;
    public static final int chat_view_body = 0x7f090a12;
    public static final int chat_view_body_bottom = 0x7f090a13;
    public static final int chat_view_body_top = 0x7f090a14;
    public static final int chat_view_bottom = 0x7f090a15;
    public static final int chat_view_title = 0x7f090a16;
    public static final int chat_view_title_layout = 0x7f090a17;
    public static final int inputView = 0x7f090a18;
    public static final int iv_mute = 0x7f090a19;
    public static final int iv_quit = 0x7f090a1a;
    public static final int iv_reply_close = 0x7f090a1b;
    public static final int iv_return = 0x7f0902e2;
    public static final int llyReply = 0x7f090a1c;
    public static final int location_click = 0x7f090a1d;
    public static final int location_item_address = 0x7f090a1e;
    public static final int location_item_map_view = 0x7f090a1f;
    public static final int location_item_title = 0x7f090a20;
    public static final int messageView = 0x7f090a21;
    public static final int nameTv = 0x7f090a22;
    public static final int notifyLayout = 0x7f090a23;
    public static final int notifySC = 0x7f090a24;
    public static final int pinLayout = 0x7f090a25;
    public static final int stickTopLayout = 0x7f090a26;
    public static final int stickTopSC = 0x7f090a27;
    public static final int titleBarView = 0x7f090a28;
    public static final int tvReplyContent = 0x7f090a29;
    public static final int tv_input_tip = 0x7f090a2a;
    public static final int tv_notification = 0x7f090a2b;
  }
  public static final class layout {
    private layout() {}
    public static final int normal_chat_message_bottom_view = 0x7f0c0300;
    public static final int normal_chat_message_location_view_holder = 0x7f0c0301;
    public static final int normal_chat_setting_activity = 0x7f0c0302;
    public static final int normal_chat_view = 0x7f0c0303;
  }
  public static final class string {
    private string() {}
    public static final int administrator = 0x7f120800;
    public static final int allow = 0x7f120801;
    public static final int deny = 0x7f120802;
    public static final int permission_always_failed = 0x7f120803;
    public static final int permission_rationale = 0x7f120804;
  }
}
