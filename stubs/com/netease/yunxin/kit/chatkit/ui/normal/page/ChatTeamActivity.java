// Stand-in for com.netease.yunxin.kit.chatkit.ui.normal.page.ChatTeamActivity of the YunXin chat UI
// kit (not served by any registry): the team chat page XKitRouter opens for
// "imkit://chat/teamChat.page"; the same plain page as ChatP2PActivity. Declare it in the manifest.
package com.netease.yunxin.kit.chatkit.ui.normal.page;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class ChatTeamActivity extends ChatP2PActivity {
  @Override
  protected SessionTypeEnum sessionType() {
    return SessionTypeEnum.Team;
  }
}
