// Stand-in for com.netease.nimlib.sdk.msg.model.IMMessage of the NetEase IM SDK (not served by any
// registry): a message kept in memory; an image message carries the path of its file.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.io.Serializable;

public class IMMessage implements Serializable {
  private final String sessionId;
  private final SessionTypeEnum sessionType;
  private final String fromAccount;
  private final String content;
  private final String attachmentPath;
  private final long time;

  public IMMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount,
      String content, String attachmentPath) {
    this.sessionId = sessionId;
    this.sessionType = sessionType;
    this.fromAccount = fromAccount;
    this.content = content;
    this.attachmentPath = attachmentPath;
    this.time = System.currentTimeMillis();
  }

  public String getSessionId() {
    return sessionId;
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

  public String getAttachmentPath() {
    return attachmentPath;
  }

  public long getTime() {
    return time;
  }
}
