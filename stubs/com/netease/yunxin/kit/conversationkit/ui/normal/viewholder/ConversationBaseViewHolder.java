// Stand-in for com.netease.yunxin.kit.conversationkit.ui.normal.viewholder.ConversationBaseViewHolder
// of the YunXin conversation UI kit (not served by any registry): binds the name, last message and
// avatar of a conversation and applies ConversationKitClient's ConversationUIConfig. The project's
// own ConversationP2PViewHolder extends it.
package com.netease.yunxin.kit.conversationkit.ui.normal.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.yunxin.kit.common.ui.utils.AvatarColor;
import com.netease.yunxin.kit.conversationkit.ui.ConversationKitClient;
import com.netease.yunxin.kit.conversationkit.ui.ConversationUIConfig;
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationViewHolderBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;

public class ConversationBaseViewHolder extends RecyclerView.ViewHolder {
  protected final ConversationViewHolderBinding viewBinding;

  public ConversationBaseViewHolder(@NonNull ConversationViewHolderBinding binding) {
    super(binding.getRoot());
    this.viewBinding = binding;
  }

  public void onBindData(ConversationBean data, int position) {
    viewBinding.nameTv.setText(data.infoData.getName());
    viewBinding.messageTv.setText(data.infoData.getContent());
    viewBinding.avatarView.setData(data.infoData.getAvatar(), data.infoData.getAvatarName(),
        AvatarColor.avatarColor(data.infoData.getContactId()));
    ConversationUIConfig config = ConversationKitClient.getConversationUIConfig();
    if (config != null) {
      if (config.itemTitleColor != null) viewBinding.nameTv.setTextColor(config.itemTitleColor);
      if (config.itemBackground != null && config.itemBackground.getConstantState() != null) {
        viewBinding.getRoot().setBackground(config.itemBackground.getConstantState().newDrawable());
      }
    }
  }
}
