// Stand-in for com.netease.yunxin.kit.chatkit.ui.ChatUIConfig of the YunXin chat UI kit (not served
// by any registry): the settings the stand-in chat page applies.
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChatUIConfig {
  public MessageProperties messageProperties = new MessageProperties();
  /** Called with each chat view the chat page builds. */
  public Function1<IChatView, Unit> chatViewCustom;
  public IChatPopMenu chatPopMenu;
  public IChatInputMenu chatInputMenu;
}
