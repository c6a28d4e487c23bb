// Stand-in for com.netease.yunxin.kit.common.ui.viewholder.BaseBean of the YunXin common-ui kit (not served by any registry).
package com.netease.yunxin.kit.common.ui.viewholder;

public class BaseBean {
  public int viewType;
}
