// Stand-in for com.netease.yunxin.kit.chatkit.ui.IChatInputMenu of the YunXin chat UI kit (not
// served by any registry): the defaults keep the given actions and handle no click.
package com.netease.yunxin.kit.chatkit.ui;

import android.content.Context;
import android.view.View;
import com.netease.yunxin.kit.common.ui.action.ActionItem;
import java.util.List;

public interface IChatInputMenu {
  default List<ActionItem> customizeInputMore(List<ActionItem> actionItemList) {
    return actionItemList;
  }

  default List<ActionItem> customizeInputBar(List<ActionItem> actionItemList) {
    return actionItemList;
  }

  default boolean onCustomInputClick(Context context, View view, String action) {
    return false;
  }

  default boolean onInputClick(Context context, View view, String action) {
    return false;
  }
}
