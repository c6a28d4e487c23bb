// Stand-in for the conversation list's unread-count callback of the YunXin conversation UI kit (not
// served by any registry), with the four counts the app's ConversationBaseFragment caller takes:
// all marks, IM marks, gift marks and event marks.
package com.netease.yunxin.kit.conversationkit.ui;

public interface IConversationCallback {
  void updateUnreadCount(int markCount, int imMarkCount, int giftMarkCount, int markEventCount);
}
