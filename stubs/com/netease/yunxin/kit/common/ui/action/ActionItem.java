// Stand-in for com.netease.yunxin.kit.common.ui.action.ActionItem of the YunXin common-ui kit (not served by any registry).
package com.netease.yunxin.kit.common.ui.action;

public class ActionItem {
  private final String action;
  private final int iconResId;
  private final int titleResId;

  public ActionItem(String action, int iconResId, int titleResId) {
    this.action = action;
    this.iconResId = iconResId;
    this.titleResId = titleResId;
  }

  public String getAction() {
    return action;
  }

  public int getIconResId() {
    return iconResId;
  }

  public int getTitleResId() {
    return titleResId;
  }
}
