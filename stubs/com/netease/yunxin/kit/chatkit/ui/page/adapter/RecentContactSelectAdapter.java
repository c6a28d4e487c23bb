// Stand-in for com.netease.yunxin.kit.chatkit.ui.page.adapter.RecentContactSelectAdapter of the
// YunXin chat UI kit (not served by any registry): lists recent contacts by name; a tap selects one.
package com.netease.yunxin.kit.chatkit.ui.page.adapter;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.repo.TeamRepo;
import java.util.ArrayList;
import java.util.List;

public class RecentContactSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public interface OnItemSelectListener {
    void onItemSelect(RecentContact recentContact);
  }

  private final List<RecentContact> list = new ArrayList<>();
  private OnItemSelectListener listener;

  public void setOnItemSelectListener(OnItemSelectListener listener) {
    this.listener = listener;
  }

  @SuppressWarnings("NotifyDataSetChanged")
  public void setRecentContactList(List<RecentContact> contacts) {
    list.clear();
    if (contacts != null) list.addAll(contacts);
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    TextView tv = new TextView(parent.getContext());
    tv.setPadding(32, 32, 32, 32);
    return new RecyclerView.ViewHolder(tv) {};
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    RecentContact contact = list.get(position);
    String name = contact.getContactId();
    if (contact.getSessionType() == SessionTypeEnum.Team) {
      Team team = TeamRepo.getTeamInfo(contact.getContactId());
      if (team != null && team.getName() != null) name = team.getName();
    } else if (ChatRepo.getUserInfo(contact.getContactId()) != null) {
      name = ChatRepo.getUserInfo(contact.getContactId()).getName();
    }
    ((TextView) holder.itemView).setText(name);
    holder.itemView.setOnClickListener(v -> {
      if (listener != null) listener.onItemSelect(contact);
    });
  }

  @Override
  public int getItemCount() {
    return list.size();
  }
}
