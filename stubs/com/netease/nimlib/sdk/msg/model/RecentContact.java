// Stand-in for com.netease.nimlib.sdk.msg.model.RecentContact of the NetEase IM SDK (not served by
// any registry): one session of the in-memory recent-contact list.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.io.Serializable;

public class RecentContact implements Serializable {
  private final String contactId;
  private final SessionTypeEnum sessionType;
  private final String fromAccount;
  private final String content;
  private final long time;

  public RecentContact(String contactId, SessionTypeEnum sessionType, String fromAccount,
      String content, long time) {
    this.contactId = contactId;
    this.sessionType = sessionType;
    this.fromAccount = fromAccount;
    this.content = content;
    this.time = time;
  }

  public String getContactId() {
    return contactId;
  }

  public SessionTypeEnum getSessionType() {
    return sessionType;
  }

  public String getFromAccount() {
    return fromAccount;
  }

  public String getContent() {
    return content;
  }

  public long getTime() {
    return time;
  }

  /**
   * Always 0 in this stub, unlike the SDK, which returns the unread message count of the session.
   */
  public int getUnreadCount() {
    return 0;
  }
}
