// Stand-in for com.netease.yunxin.kit.conversationkit.ui.page.ConversationBaseFragment of the YunXin
// conversation UI kit (not served by any registry).
package com.netease.yunxin.kit.conversationkit.ui.page;

import androidx.fragment.app.Fragment;
import com.netease.yunxin.kit.conversationkit.ui.IConversationCallback;

public class ConversationBaseFragment extends Fragment {
  protected IConversationCallback conversationCallback;

  public void setConversationCallback(IConversationCallback callback) {
    this.conversationCallback = callback;
  }
}
