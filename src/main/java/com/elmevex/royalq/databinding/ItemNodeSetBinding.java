/*
 * Binds the item_node_set layout to its LinearLayout root, six TextViews, a divider View and an
 * ImageView, all held in final fields. inflate creates the tree and bind looks the eight children
 * up by ID in field order. ItemNodeSetTitleBinding expects the same eight IDs and types from
 * item_node_set_title. Code that fills either layout can therefore touch the same field names, as
 * long as each layout keeps those IDs. A missing ID makes bind throw a NullPointerException naming
 * it.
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

public final class ItemNodeSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nodeText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Copies the given references only; bind is the path that ensures none is null.
   */
  public ItemNodeSetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionText,
      @NonNull TextView countText,
      @NonNull View divider,
      @NonNull ImageView icon,
      @NonNull TextView nodeText,
      @NonNull TextView subtitleText,
      @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.countText = countText;
    this.divider = divider;
    this.icon = icon;
    this.nodeText = nodeText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes the inflater return the layout root, and addView below attaches
    // it when requested. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_node_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeSetBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, it identifies the first absent view once control
    // leaves this block.
    missingId: {
      id = R.id.actionText;
      // Searches only below the root; if two descendants share this ID, the first found in child
      // order is the one bound.
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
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

      id = R.id.nodeText;
      TextView nodeText = ViewBindings.findChildViewById(rootView, id);
      if (nodeText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemNodeSetBinding((LinearLayout) rootView, actionText, countText, divider, icon, nodeText, subtitleText, titleText, valueText);
    }
    // Example: if only valueText is missing, all seven earlier lookups succeed, id ends as
    // R.id.valueText, and the message ends with id/valueText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
