/*
 * Holds the item_migrate_exchange layout's LinearLayout root with three TextViews and one
 * ImageView. bind finds these four children by ID after inflate creates them. If any of the four
 * is missing, bind throws a NullPointerException that names it. Once built, the binding keeps the
 * same views for its whole life.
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

public final class ItemMigrateExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView toText;

  /**
   * Takes the four views as given; no lookup or null check happens here.
   */
  public ItemMigrateExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content,
      @NonNull TextView fromText,
      @NonNull ImageView icon,
      @NonNull TextView toText) {
    this.rootView = rootView;
    this.content = content;
    this.fromText = fromText;
    this.icon = icon;
    this.toText = toText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMigrateExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMigrateExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand so that the inflater returns the layout root. attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_migrate_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMigrateExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, which lets the message below name the one that
    // failed.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fromText;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.toText;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemMigrateExchangeBinding((LinearLayout) rootView, content, fromText, icon, toText);
    }
    // For example, a layout without toText leaves id as R.id.toText and the message ends with
    // id/toText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
