/*
 * Binds the item_quote_select layout, a LinearLayout root holding two image views, a divider and a
 * name text view, to final fields for direct access. Callers either inflate, which creates the
 * tree and optionally adds it to a parent before binding, or call bind on an existing view. bind
 * checks all four children in a fixed order and throws at the first missing one, naming its
 * resource ID, so a returned binding has every field set.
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

public final class ItemQuoteSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final TextView nameText;

  /**
   * Public and unchecked; bind is the path that verifies each view was found before calling it.
   */
  public ItemQuoteSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkIcon,
      @NonNull View divider,
      @NonNull ImageView flagIcon,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.divider = divider;
    this.flagIcon = flagIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuoteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuoteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so adding to the parent happens only through the check
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_quote_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuoteSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing. For
    // example, with checkIcon and divider found but flagIcon absent, the exception carries the
    // resource name of R.id.flagIcon.
    missingId: {
      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flagIcon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemQuoteSelectBinding((LinearLayout) rootView, checkIcon, divider, flagIcon, nameText);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource entry, and that
    // exception would then replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
