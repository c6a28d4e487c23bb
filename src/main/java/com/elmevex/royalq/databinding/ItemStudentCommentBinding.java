/*
 * Holds typed references to the views of one comment row rooted at a LinearLayout: an avatar, a
 * second icon, five action icons and four text views. inflate builds the view tree and passes its
 * root to bind, which looks up each child in a fixed order. bind either returns a binding with
 * every field set or throws, naming the first view it could not find. Callers then read the public
 * final fields directly; instances share no state.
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

public final class ItemStudentCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView actionIcon1;

  @NonNull
  public final ImageView actionIcon2;

  @NonNull
  public final ImageView actionIcon3;

  @NonNull
  public final ImageView actionIcon4;

  @NonNull
  public final ImageView actionIcon5;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  /**
   * Arguments are stored by position, so avatar lands in civHead and badgeIcon in ivMore. Every
   * slot is typed only as ImageView or TextView, so swapping two arguments of the same type would
   * still compile.
   */
  public ItemStudentCommentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView badgeIcon, @NonNull ImageView actionIcon1, @NonNull ImageView actionIcon2,
      @NonNull ImageView actionIcon3, @NonNull ImageView actionIcon4, @NonNull ImageView actionIcon5,
      @NonNull TextView nameText, @NonNull TextView contentText, @NonNull TextView timeText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.civHead = avatar;
    this.ivMore = badgeIcon;
    this.actionIcon1 = actionIcon1;
    this.actionIcon2 = actionIcon2;
    this.actionIcon3 = actionIcon3;
    this.actionIcon4 = actionIcon4;
    this.actionIcon5 = actionIcon5;
    this.nameText = nameText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Whether the row is attached is then decided only by the flag below.
    View root = inflater.inflate(2131493377, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentCommentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the return, so control reaches the throw
    // below with id still holding the id that failed. For example, if the avatar and icon lookups
    // succeed and the first action icon is absent, the message names that action icon.
    missingId: {
      id = 2131296472;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296900;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131296945;
      ImageView actionIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon1 == null) {
        break missingId;
      }

      id = 2131296946;
      ImageView actionIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon2 == null) {
        break missingId;
      }

      id = 2131296947;
      ImageView actionIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon3 == null) {
        break missingId;
      }

      id = 2131296948;
      ImageView actionIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon4 == null) {
        break missingId;
      }

      id = 2131296949;
      ImageView actionIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon5 == null) {
        break missingId;
      }

      id = 2131297889;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298097;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131298252;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131298340;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type fails here with
      // ClassCastException, after all eleven lookups have passed.
      return new ItemStudentCommentBinding((LinearLayout) rootView, avatar, badgeIcon, actionIcon1,
          actionIcon2, actionIcon3, actionIcon4, actionIcon5, nameText, contentText, timeText,
          statusText);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
