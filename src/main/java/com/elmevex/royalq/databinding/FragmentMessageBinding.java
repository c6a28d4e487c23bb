/*
 * Gives typed access to the views of the fragment_message layout: two image views, four linear
 * layouts and one text view. The inflate methods build the tree and pass its root to bind. Bind
 * looks up each child by ID in turn and returns an instance only when all seven are found;
 * otherwise it throws, naming the first missing ID.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGiftUnread;

  @NonNull
  public final ImageView ivMsgUnread;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutTicker;

  @NonNull
  public final TextView tvInviter;

  public FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGiftUnread,
      @NonNull ImageView ivMsgUnread,
      @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutGroup,
      @NonNull LinearLayout layoutLike,
      @NonNull LinearLayout layoutTicker,
      @NonNull TextView tvInviter) {
    this.rootView = rootView;
    this.ivGiftUnread = ivGiftUnread;
    this.ivMsgUnread = ivMsgUnread;
    this.layoutComment = layoutComment;
    this.layoutGroup = layoutGroup;
    this.layoutLike = layoutLike;
    this.layoutTicker = layoutTicker;
    this.tvInviter = tvInviter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the returned root is the inflated view rather than parent;
    // attaching is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID just searched, so the throw after the block names exactly
    // the view that was not found.
    missingId: {
      id = R.id.ivGiftUnread;
      ImageView ivGiftUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftUnread == null) {
        break missingId;
      }

      id = R.id.ivMsgUnread;
      ImageView ivMsgUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgUnread == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layoutTicker;
      LinearLayout layoutTicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutTicker == null) {
        break missingId;
      }

      id = R.id.tvInviter;
      TextView tvInviter = ViewBindings.findChildViewById(rootView, id);
      if (tvInviter == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; the views are passed by position in
      // constructor order.
      return new FragmentMessageBinding((LinearLayout) rootView, ivGiftUnread, ivMsgUnread, layoutComment, layoutGroup, layoutLike, layoutTicker, tvInviter);
    }
    // For example, a missing tvInviter produces a message ending in
    // com.elmevex.royalq:id/tvInviter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
