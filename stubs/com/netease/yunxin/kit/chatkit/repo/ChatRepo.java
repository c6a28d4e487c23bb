// Stand-in for com.netease.yunxin.kit.chatkit.repo.ChatRepo of the YunXin chat kit (not served by any
// registry): sends through the in-memory IM SDK stand-in.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider;

public final class ChatRepo {
  private ChatRepo() {}

  public static UserInfo getUserInfo(String account) {
    return UserInfoProvider.getUserInfo(account);
  }

  public static void sendMessage(IMMessage message, boolean resend, FetchCallback<Void> callback) {
    NIMClient.getService(MsgService.class).sendMessage(message, resend).setCallback(TeamRepo.relay(callback));
  }
}
