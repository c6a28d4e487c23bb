// Stand-in for com.netease.yunxin.kit.chatkit.ui.normal.page.ChatP2PActivity of the YunXin chat UI
// kit (not served by any registry): the chat page XKitRouter opens for "imkit://chat/p2pChat.page".
// It shows the in-memory messages of the session (extra "chat_account_id") in a plain ChatView,
// applies ChatKitClient's ChatUIConfig, and sends text through ChatRepo. Declare it in the manifest.
package com.netease.yunxin.kit.chatkit.ui.normal.page;

import android.os.Bundle;
import android.text.TextUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.netease.nimlib.sdk.LocalIMCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.repo.TeamRepo;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import java.util.ArrayList;
import java.util.List;

public class ChatP2PActivity extends AppCompatActivity {
  protected String sessionId;
  protected ChatView chatView;

  protected SessionTypeEnum sessionType() {
    return SessionTypeEnum.P2P;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sessionId = getIntent().getStringExtra("chat_account_id");
    chatView = new ChatView(this);
    setContentView(chatView);
    if (sessionType() == SessionTypeEnum.Team) {
      Team team = TeamRepo.getTeamInfo(sessionId);
      chatView.getTitleView().setText(team == null ? sessionId : team.getName());
    } else {
      chatView.getTitleView().setText(ChatRepo.getUserInfo(sessionId) == null ? sessionId
          : ChatRepo.getUserInfo(sessionId).getName());
    }
    ChatUIConfig config = ChatKitClient.getChatUIConfig();
    if (config != null) {
      MessageProperties p = config.messageProperties;
      if (p != null) {
        if (p.titleBarBackground != null) chatView.getTitleView().setBackground(p.titleBarBackground);
        if (p.titleBarTitleColor != null) chatView.getTitleView().setTextColor(p.titleBarTitleColor);
        if (p.chatViewBackground != null) chatView.setBackground(p.chatViewBackground);
      }
      if (config.chatViewCustom != null) config.chatViewCustom.invoke(chatView);
    }
    chatView.getInputView().getSendButton().setOnClickListener(v -> send());
    showMessages();
  }

  private void send() {
    String text = chatView.getInputView().getInputView().getText().toString();
    if (TextUtils.isEmpty(text) || sessionId == null) return;
    IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType(), text);
    ChatRepo.sendMessage(message, false, new FetchCallback<Void>() {
      @Override
      public void onSuccess(Void param) {
        chatView.getInputView().getInputView().setText("");
        showMessages();
      }

      @Override
      public void onFailed(int code) {}

      @Override
      public void onException(Throwable exception) {}
    });
  }

  private void showMessages() {
    List<IMMessage> list = new ArrayList<>();
    for (IMMessage m : LocalIMCloud.messages) {
      if (m.getSessionType() == sessionType() && m.getSessionId().equals(sessionId)) list.add(m);
    }
    chatView.getMessageListView().setMessages(list);
  }
}
