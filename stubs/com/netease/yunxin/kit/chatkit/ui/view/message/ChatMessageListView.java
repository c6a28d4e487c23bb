// Stand-in for com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView of the YunXin chat
// UI kit (not served by any registry): a RecyclerView listing messages as plain text rows.
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.ArrayList;
import java.util.List;

public class ChatMessageListView extends RecyclerView {
  private final List<IMMessage> messages = new ArrayList<>();

  public ChatMessageListView(Context context) {
    this(context, null);
  }

  public ChatMessageListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutManager(new LinearLayoutManager(context));
    setAdapter(new Adapter<ViewHolder>() {
      @NonNull
      @Override
      public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setPadding(24, 12, 24, 12);
        return new ViewHolder(tv) {};
      }

      @Override
      public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IMMessage m = messages.get(position);
        ((TextView) holder.itemView).setText(m.getFromAccount() + ": " + m.getContent());
      }

      @Override
      public int getItemCount() {
        return messages.size();
      }
    });
  }

  @SuppressWarnings("NotifyDataSetChanged")
  public void setMessages(List<IMMessage> list) {
    messages.clear();
    messages.addAll(list);
    getAdapter().notifyDataSetChanged();
    if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
  }
}
