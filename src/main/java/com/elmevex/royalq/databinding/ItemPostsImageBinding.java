/*
 * Gives typed access to the children of one inflated post item layout whose root must be a
 * LinearLayout. inflate builds the tree and hands its root to bind. bind finds twelve children by
 * id in ascending order and either builds the binding or throws naming the first missing id. Apart
 * from ivImage, every id and field matches ItemPostsGridBinding, which has gvPicture in that
 * place.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPostsImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  /**
   * Declared as plain View, so the layout may use any view class at this id; bind fails only if it
   * is absent.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAction;

  /**
   * Filled from the only id in this binding that ItemPostsGridBinding does not look up.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEssence;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  /**
   * Filled by position: photoImage becomes ivAction, badgeImage becomes ivImage, and contentText
   * becomes tvTime. Both ImageView parameters, and all eight TextView parameters, share their
   * types, so swapped arguments compile yet mix up the fields.
   */
  public ItemPostsImageBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatarImage,
      @NonNull View divider, @NonNull ImageView photoImage, @NonNull ImageView badgeImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView likeCountText,
      @NonNull TextView commentCountText, @NonNull TextView shareCountText,
      @NonNull TextView dateText, @NonNull TextView authorText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.civHead = avatarImage;
    this.divider = divider;
    this.ivAction = photoImage;
    this.ivImage = badgeImage;
    this.tvComment = titleText;
    this.tvContent = subtitleText;
    this.tvEssence = likeCountText;
    this.tvLike = commentCountText;
    this.tvMore = shareCountText;
    this.tvName = dateText;
    this.tvShare = authorText;
    this.tvTime = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without attaching and added to parent only when attachToParent is true;
   * that case requires a non-null parent.
   */
  @NonNull
  public static ItemPostsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493347, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child in ascending id order, so if ivImage and tvTime are both
   * absent, only ivImage's id is named. A child of the wrong class throws ClassCastException
   * instead.
   */
  @NonNull
  public static ItemPostsImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child is reported by name below.
    int id;
    missingId: {
      id = 2131296472;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296572;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296799;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // Comes between the ivAction and tvComment lookups by id, so its absence is reported before
      // that of any TextView.
      id = 2131296885;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131297877;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297889;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297957;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = 2131298046;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = 2131298093;
      TextView shareCountText = ViewBindings.findChildViewById(rootView, id);
      if (shareCountText == null) {
        break missingId;
      }

      id = 2131298097;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298269;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131298340;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // All twelve children were found, so the binding is built with the root cast to
      // LinearLayout.
      return new ItemPostsImageBinding((LinearLayout) rootView, avatarImage, divider, photoImage,
          badgeImage, titleText, subtitleText, likeCountText, commentCountText, shareCountText,
          dateText, authorText, contentText);
    }
    // id holds the failed lookup's value, and getResourceName turns it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
