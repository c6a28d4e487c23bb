/*
 * Wraps the activity_article_share layout in an object holding three images, a content
 * LinearLayout, a divider, a toolbar and seven text views as final fields. Control always runs
 * from inflate to bind to the constructor. bind resolves each child by id in a fixed order and
 * stops at the first one it cannot find. It then reports that id by name in a
 * NullPointerException, so a half-built binding is never returned. Only the constructor writes the
 * fields, which are not changed afterwards.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityArticleShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArticleQrCode;

  @NonNull
  public final ImageView ivInviteQrCode;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Arguments map to fields by position: firstIcon, secondIcon and thirdIcon become
   * ivArticleQrCode, ivInviteQrCode and ivPicture. labelOne to labelSeven become tvContent,
   * tvDate, tvForward, tvGroupName, tvNickname, tvSave and tvShare, in that order.
   */
  public ActivityArticleShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull MaterialToolbar toolbar,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull TextView labelSeven) {
    this.rootView = rootView;
    this.ivArticleQrCode = firstIcon;
    this.ivInviteQrCode = secondIcon;
    this.ivPicture = thirdIcon;
    this.layoutShare = contentLayout;
    this.divider = divider;
    this.toolbar = toolbar;
    this.tvContent = labelOne;
    this.tvDate = labelTwo;
    this.tvForward = labelThree;
    this.tvGroupName = labelFour;
    this.tvNickname = labelFive;
    this.tvSave = labelSix;
    this.tvShare = labelSeven;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that never attaches, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the inflated root, not the parent.
    // The parent argument only shapes the root's layout params. When attachToParent is true, the
    // root is added afterwards with addView.
    View root = inflater.inflate(R.layout.activity_article_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order below decides which id is reported when several views are missing. Only the
    // first absent one reaches the exception, so a missing share_first_image is reported even if
    // share_label_seven is also absent.
    missingId: {
      id = R.id.share_first_image;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.share_second_image;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.share_third_image;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      // findChildViewById is generic and infers LinearLayout from the assignment. A view with this
      // id but of another class fails with ClassCastException here rather than returning null.
      id = R.id.share_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // R.id.item_divider and R.id.item_toolbar are the same ids the other bindings in this
      // package look up. They are resolved only inside this root, so other screens do not
      // interfere.
      id = R.id.item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.share_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.share_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.share_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.share_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.share_label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.share_label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.share_label_seven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      // All thirteen children were found. The root cast throws ClassCastException if the layout's
      // top view is not a LinearLayout.
      return new ActivityArticleShareBinding((LinearLayout) rootView, firstIcon, secondIcon,
          thirdIcon, contentLayout, divider, toolbar, labelOne, labelTwo, labelThree, labelFour,
          labelFive, labelSix, labelSeven);
    }
    // Runs only after a break, when id still holds the missing view's id, and it is turned into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
