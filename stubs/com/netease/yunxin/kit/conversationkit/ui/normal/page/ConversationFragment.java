// Stand-in for com.netease.yunxin.kit.conversationkit.ui.normal.page.ConversationFragment of the
// YunXin conversation UI kit (not served by any registry): a plain list of the in-memory recent
// contacts (one ConversationP2PViewHolder a row, the project's own holder); a tap opens the chat
// page through XKitRouter. Unread counts are not kept, so the callback is told zero.
package com.netease.yunxin.kit.conversationkit.ui.normal.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.nimlib.sdk.LocalIMCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.chatkit.model.ConversationInfo;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.repo.TeamRepo;
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationViewHolderBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.normal.viewholder.ConversationP2PViewHolder;
import com.netease.yunxin.kit.conversationkit.ui.page.ConversationBaseFragment;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends ConversationBaseFragment {
  private final List<ConversationBean> items = new ArrayList<>();
  private RecyclerView recyclerView;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    recyclerView = new RecyclerView(inflater.getContext());
    recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
    recyclerView.setAdapter(new RecyclerView.Adapter<ConversationP2PViewHolder>() {
      @NonNull
      @Override
      public ConversationP2PViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationP2PViewHolder(
            ConversationViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
      }

      @Override
      public void onBindViewHolder(@NonNull ConversationP2PViewHolder holder, int position) {
        ConversationBean bean = items.get(position);
        holder.onBindData(bean, position);
        holder.itemView.setOnClickListener(v -> XKitRouter.withKey(
                bean.infoData.getSessionType() == SessionTypeEnum.Team
                    ? "imkit://chat/teamChat.page" : "imkit://chat/p2pChat.page")
            .withParam("chat_account_id", bean.infoData.getContactId())
            .withContext(v.getContext())
            .navigate());
      }

      @Override
      public int getItemCount() {
        return items.size();
      }
    });
    return recyclerView;
  }

  @Override
  public void onResume() {
    super.onResume();
    load();
  }

  /**
   * The rows are rebuilt from the in-memory contacts only here, on each resume, so changes made
   * while the page shows wait for the next resume; the kit's own list updates as conversations
   * change.
   */
  @SuppressWarnings("NotifyDataSetChanged")
  private void load() {
    items.clear();
    for (RecentContact contact : LocalIMCloud.recentContacts) {
      boolean team = contact.getSessionType() == SessionTypeEnum.Team;
      items.add(new ConversationBean(new ConversationInfo(contact,
          team ? null : ChatRepo.getUserInfo(contact.getContactId()),
          team ? TeamRepo.getTeamInfo(contact.getContactId()) : null)));
    }
    if (recyclerView != null && recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
    if (conversationCallback != null) conversationCallback.updateUnreadCount(0, 0, 0, 0);
  }
}
