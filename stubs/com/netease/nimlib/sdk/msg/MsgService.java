// Stand-in for com.netease.nimlib.sdk.msg.MsgService of the NetEase IM SDK (not served by any
// registry): messages and recent contacts live in memory (LocalIMCloud).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LocalIMCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.util.ArrayList;
import java.util.List;

public class MsgService {
  public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
    if (LocalIMCloud.account == null) return LocalIMCloud.failure(1000);
    LocalIMCloud.addMessage(message);
    return LocalIMCloud.success(null);
  }

  public InvocationFuture<List<RecentContact>> queryRecentContacts() {
    return LocalIMCloud.success(new ArrayList<>(LocalIMCloud.recentContacts));
  }

  public void deleteRecentContact2(String contactId, SessionTypeEnum sessionType) {
    LocalIMCloud.deleteRecentContact(contactId, sessionType);
  }

  // Unread counts are always 0 here (RecentContact.getUnreadCount), so there is nothing to clear.
  public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
  }
}
