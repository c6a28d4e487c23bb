/*
 * Binds an empty-state layout rooted at a LinearLayout that holds an image and a text view. It
 * offers only bind, so callers inflate the tree themselves. bind looks up the icon and the text by
 * id, and reuses the root for contentLayout. A missing child raises a NullPointerException naming
 * its id.
 */
package com.elmevex.royalq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEmptyDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * When built by bind, this refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvEmpty;

  public LayoutEmptyDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull LinearLayout contentLayout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.ivEmpty = emptyIcon;
    this.contentLayout = contentLayout;
    this.tvEmpty = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDataBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296864;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // The root layout itself doubles as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // By this point the root has already been cast to LinearLayout, so a root of another type
      // throws ClassCastException before this text lookup runs.
      id = 2131297952;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new LayoutEmptyDataBinding((LinearLayout) rootView, emptyIcon, contentLayout,
          emptyText);
    }
    // id holds whichever of the two lookups failed: the icon's id if the first lookup breaks, or
    // the text's id otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
