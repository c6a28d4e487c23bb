/*
 * Binds the item_martin_log layout: a LinearLayout root holding two ImageViews, four TextViews and
 * two plain Views. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the eight children in a fixed order by resource ID and builds the holder only if all
 * are found. Otherwise it throws an exception naming the first missing ID, so no holder exists
 * with a null field.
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

public final class ItemMartinLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  /**
   * bottomSpace and divider are typed as plain View, so any view class under those IDs satisfies
   * the lookup.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView exchangeIcon;

  @NonNull
  public final TextView sideTag;

  @NonNull
  public final TextView time;

  /**
   * Any TextView or ImageView argument also fits a View parameter, and the four TextView
   * parameters accept each other, so misordered arguments can compile; the call in bind follows
   * this order.
   */
  public ItemMartinLogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionIcon,
      @NonNull View bottomSpace,
      @NonNull TextView date,
      @NonNull TextView description,
      @NonNull View divider,
      @NonNull ImageView exchangeIcon,
      @NonNull TextView sideTag,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.bottomSpace = bottomSpace;
    this.date = date;
    this.description = description;
    this.divider = divider;
    this.exchangeIcon = exchangeIcon;
    this.sideTag = sideTag;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMartinLogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMartinLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_martin_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMartinLogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the missing view. For example, if date
    // and time are both absent, actionIcon and bottomSpace resolve, the break happens at date, and
    // only id/date is reported.
    missingId: {
      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exchangeIcon;
      ImageView exchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIcon == null) {
        break missingId;
      }

      id = R.id.sideTag;
      TextView sideTag = ViewBindings.findChildViewById(rootView, id);
      if (sideTag == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemMartinLogBinding((LinearLayout) rootView, actionIcon, bottomSpace, date, description, divider, exchangeIcon, sideTag, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
