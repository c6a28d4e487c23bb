/*
 * Binds the item_like_me layout: a LinearLayout root with a CircleImageView, a plain View, an
 * ImageView and two TextViews. bind is the single point where the children are resolved, and both
 * inflate overloads reach it. It either returns a holder with all five children set or throws,
 * naming the first one missing.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLikeMeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  /**
   * Typed only as View, so any view class carrying the divider ID in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final TextView timeText;

  public ItemLikeMeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHead,
      @NonNull View divider,
      @NonNull TextView nicknameText,
      @NonNull ImageView pictureView,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.divider = divider;
    this.nicknameText = nicknameText;
    this.pictureView = pictureView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root gets LayoutParams from it, while false keeps the returned view
    // as the layout root; attaching happens in the next step if requested.
    View root = inflater.inflate(R.layout.item_like_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeMeBinding bind(@NonNull View rootView) {
    int id;
    // Checks go civHead, divider, nicknameText, pictureView, timeText. For example, with
    // pictureView and timeText both missing, the first three succeed and the message names only
    // id/pictureView.
    missingId: {
      id = R.id.civHead;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.pictureView;
      ImageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemLikeMeBinding((LinearLayout) rootView, civHead, divider, nicknameText, pictureView, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
