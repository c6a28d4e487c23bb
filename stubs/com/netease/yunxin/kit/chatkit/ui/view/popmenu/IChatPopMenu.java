// Stand-in for com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu of the YunXin chat UI kit
// (not served by any registry): the defaults keep the given actions and show the default menu.
package com.netease.yunxin.kit.chatkit.ui.view.popmenu;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import java.util.List;

public interface IChatPopMenu {
  default List<ChatPopMenuAction> customizePopMenu(List<ChatPopMenuAction> menuList, ChatMessageBean messageBean) {
    return menuList;
  }

  default boolean showDefaultPopMenu() {
    return true;
  }
}
