/*
 * Gives typed access to the views of the chat screen layout (normal_chat_view): title bar, message
 * list, input area, notices and icon buttons. Either inflate overload builds the layout, then
 * hands its root to bind. bind looks up each required child by id and either builds the holder or
 * throws, naming the first id it could not find. Callers place getRoot() in their hierarchy and
 * then use the public final fields directly.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/**
 * 聊天界面
 */
public final class NormalChatViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is a LinearLayout because bind casts the
   * root it receives to that type.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatTextView chatTvTitle;

  @NonNull public final FrameLayout chatViewBody;

  @NonNull public final FrameLayout chatViewBodyBottom;

  @NonNull public final FrameLayout chatViewBodyTop;

  @NonNull public final FrameLayout chatViewBottom;

  @NonNull public final BackTitleBar chatViewTitle;

  @NonNull public final FrameLayout chatViewTitleLayout;

  @NonNull public final MessageBottomLayout inputView;

  @NonNull public final ImageView ivMute;

  @NonNull public final ImageView ivQuit;

  @NonNull public final ImageView ivReturn;

  @NonNull public final ChatMessageListView messageView;

  @NonNull public final TextView tvInputTip;

  @NonNull public final TextView tvNotification;

  private NormalChatViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView chatTvTitle, @NonNull FrameLayout chatViewBody,
      @NonNull FrameLayout chatViewBodyBottom, @NonNull FrameLayout chatViewBodyTop,
      @NonNull FrameLayout chatViewBottom, @NonNull BackTitleBar chatViewTitle,
      @NonNull FrameLayout chatViewTitleLayout, @NonNull MessageBottomLayout inputView,
      @NonNull ImageView ivMute, @NonNull ImageView ivQuit, @NonNull ImageView ivReturn,
      @NonNull ChatMessageListView messageView, @NonNull TextView tvInputTip,
      @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.chatTvTitle = chatTvTitle;
    this.chatViewBody = chatViewBody;
    this.chatViewBodyBottom = chatViewBodyBottom;
    this.chatViewBodyTop = chatViewBodyTop;
    this.chatViewBottom = chatViewBottom;
    this.chatViewTitle = chatViewTitle;
    this.chatViewTitleLayout = chatViewTitleLayout;
    this.inputView = inputView;
    this.ivMute = ivMute;
    this.ivQuit = ivQuit;
    this.ivReturn = ivReturn;
    this.messageView = messageView;
    this.tvInputTip = tvInputTip;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and the parent only supplies layout params. Attaching is done separately below,
    // which means bind always receives the layout root. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.normal_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the view that failed.
    // Lookups run in a fixed order, so if both iv_mute and iv_quit were absent, iv_mute is the one
    // reported.
    missingId: {
      id = R.id.chat_tv_title;
      // findChildViewById searches below rootView for the id. A match of a different class than
      // the declared local would fail with a ClassCastException rather than a null.
      AppCompatTextView chatTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTvTitle == null) {
        break missingId;
      }

      id = R.id.chat_view_body;
      FrameLayout chatViewBody = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBody == null) {
        break missingId;
      }

      id = R.id.chat_view_body_bottom;
      FrameLayout chatViewBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_body_top;
      FrameLayout chatViewBodyTop = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyTop == null) {
        break missingId;
      }

      id = R.id.chat_view_bottom;
      FrameLayout chatViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_title;
      BackTitleBar chatViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatViewTitle == null) {
        break missingId;
      }

      id = R.id.chat_view_title_layout;
      FrameLayout chatViewTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatViewTitleLayout == null) {
        break missingId;
      }

      id = R.id.inputView;
      MessageBottomLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_quit;
      ImageView ivQuit = ViewBindings.findChildViewById(rootView, id);
      if (ivQuit == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.messageView;
      ChatMessageListView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // Reached only after all fourteen children are found. The cast means a root of any type
      // other than LinearLayout throws a ClassCastException here.
      return new NormalChatViewBinding((LinearLayout) rootView, chatTvTitle, chatViewBody,
          chatViewBodyBottom, chatViewBodyTop, chatViewBottom, chatViewTitle, chatViewTitleLayout,
          inputView, ivMute, ivQuit, ivReturn, messageView, tvInputTip, tvNotification);
    }
    // Turns the numeric id left by the failing step into its resource name, in the
    // package:type/entry form, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a mismatched layout at bind time, instead of leaving a null in a field
    // that callers treat as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
