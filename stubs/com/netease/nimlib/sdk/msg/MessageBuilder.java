// Stand-in for com.netease.nimlib.sdk.msg.MessageBuilder of the NetEase IM SDK (not served by any registry).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.LocalIMCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.io.File;

public final class MessageBuilder {
  private MessageBuilder() {}

  /**
   * Content is the fixed text "[image]"; only the file path is kept, with no image attachment as
   * in the SDK.
   */
  public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
    return new IMMessage(sessionId, sessionType, LocalIMCloud.account, "[image]",
        file == null ? null : file.getPath());
  }

  public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
    return new IMMessage(sessionId, sessionType, LocalIMCloud.account, text, null);
  }
}
