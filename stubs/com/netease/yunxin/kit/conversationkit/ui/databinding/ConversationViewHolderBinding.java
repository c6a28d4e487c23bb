// Stand-in for com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationViewHolderBinding of
// the YunXin conversation UI kit (not served by any registry): builds its views in code (avatar,
// name, last message) with no layout resource.
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class ConversationViewHolderBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ContactAvatarView avatarView;
  public final TextView nameTv;
  public final TextView messageTv;

  private ConversationViewHolderBinding(LinearLayout rootView, ContactAvatarView avatarView,
      TextView nameTv, TextView messageTv) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameTv = nameTv;
    this.messageTv = messageTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    LinearLayout root = new LinearLayout(inflater.getContext());
    root.setOrientation(LinearLayout.HORIZONTAL);
    root.setPadding(24, 16, 24, 16);
    // Unlike a generated binding, which inflates a layout against the given parent so the root's
    // params come from XML, this root always gets match-parent by wrap-content params, and its
    // children get no ids.
    root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    int size = (int) (48 * inflater.getContext().getResources().getDisplayMetrics().density);
    ContactAvatarView avatar = new ContactAvatarView(inflater.getContext());
    root.addView(avatar, new LinearLayout.LayoutParams(size, size));
    LinearLayout texts = new LinearLayout(inflater.getContext());
    texts.setOrientation(LinearLayout.VERTICAL);
    texts.setPadding(24, 0, 0, 0);
    TextView name = new TextView(inflater.getContext());
    TextView message = new TextView(inflater.getContext());
    texts.addView(name);
    texts.addView(message);
    root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    if (parent != null && attachToParent) parent.addView(root);
    return new ConversationViewHolderBinding(root, avatar, name, message);
  }
}
