// Stand-in for com.netease.yunxin.kit.chatkit.ui.databinding.ChatRecentSelectLayoutBinding of the
// YunXin chat UI kit (not served by any registry): builds its views in code (no layout resource).
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ChatRecentSelectLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Toolbar toolBar;
  public final RecyclerView recyclerView;

  private ChatRecentSelectLayoutBinding(LinearLayout rootView, Toolbar toolBar, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRecentSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike a generated view binding, whose fields point at views given ids in a layout, the
    // toolbar and list built here keep no id.
    LinearLayout root = new LinearLayout(inflater.getContext());
    root.setOrientation(LinearLayout.VERTICAL);
    Toolbar toolBar = new Toolbar(inflater.getContext());
    root.addView(toolBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    RecyclerView recyclerView = new RecyclerView(inflater.getContext());
    root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    return new ChatRecentSelectLayoutBinding(root, toolBar, recyclerView);
  }
}
