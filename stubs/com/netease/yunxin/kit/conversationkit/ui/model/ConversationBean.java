// Stand-in for com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean of the YunXin
// conversation UI kit (not served by any registry).
package com.netease.yunxin.kit.conversationkit.ui.model;

import com.netease.yunxin.kit.chatkit.model.ConversationInfo;
import com.netease.yunxin.kit.common.ui.viewholder.BaseBean;

public class ConversationBean extends BaseBean {
  public ConversationInfo infoData;

  public ConversationBean(ConversationInfo infoData) {
    this.infoData = infoData;
  }
}
