/*
 * Binds the item_member_top layout, the largest binding here after the notice history one: a
 * LinearLayout root and eleven child views. Among them are a nested LinearLayout, layoutContent,
 * two separator-style Views, an ImageView, a CircleImageView and six TextViews. inflate builds the
 * tree and bind finds each child by ID in field order, stopping at the first missing one. Because
 * lookups search all descendants of the root, views inside layoutContent are found the same way as
 * its siblings.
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
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMemberTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView badge;

  /**
   * Must be the CircleImageView class from the de.hdodenhof library in the layout, or bind's typed
   * assignment fails.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  /**
   * A LinearLayout inside the root; it is exposed as its own field so callers can act on the group
   * as a whole.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the eleven views as passed; only bind guarantees that each one was actually found.
   */
  public ItemMemberTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView badge,
      @NonNull CircleImageView civHead,
      @NonNull TextView detailText,
      @NonNull View divider,
      @NonNull ImageView icon,
      @NonNull LinearLayout layoutContent,
      @NonNull TextView nameText,
      @NonNull View separator,
      @NonNull TextView subtitleText,
      @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.badge = badge;
    this.civHead = civHead;
    this.detailText = detailText;
    this.divider = divider;
    this.icon = icon;
    this.layoutContent = layoutContent;
    this.nameText = nameText;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberTopBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and its root has no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attach returns the layout root itself, and the addView below attaches it
    // when requested. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberTopBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so the statements after the block read the ID that
    // failed.
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.civHead;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      // Finds the nested group by its ID from the root, not through the group it sits in, so
      // layoutContent need not be a direct child of the root.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to LinearLayout fails if the layout's root element is some other type.
      return new ItemMemberTopBinding((LinearLayout) rootView, badge, civHead, detailText, divider, icon, layoutContent, nameText, separator, subtitleText, timeText, titleText);
    }
    // If R.id.separator is the first ID not found, none of the later IDs are checked and the
    // message ends with id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
