/*
 * Binds the item_common_edit layout: a LinearLayout root holding two images and a text view.
 * inflate inflates the layout and hands the result to bind. bind resolves the three children in a
 * fixed order and returns a complete binding, or throws a NullPointerException that names the
 * first missing child by its resource name.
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

public final class ItemCommonEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView labelText;

  /**
   * Each argument is stored in the field of the same name; no view is checked here, so bind is
   * what guarantees they are non-null.
   */
  public ItemCommonEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView editIcon, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.editIcon = editIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built against parent for its layout params but not attached; the next lines
    // attach it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonEditBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups go leftIcon, editIcon, then labelText. That order, not the numeric order of the ids,
    // decides which view is reported when more than one is missing.
    missingId: {
      id = 2131296981;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131296883;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = 2131298097;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Reached once all three views are non-null. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemCommonEditBinding((LinearLayout) rootView, leftIcon, editIcon, labelText);
    }
    // getResourceName maps the failing id to its resource name for the message; an id unknown to
    // the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
