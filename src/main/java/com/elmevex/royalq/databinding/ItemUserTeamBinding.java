/*
 * Binds a LinearLayout row holding a plain View named divider, an ImageView and two text views.
 * inflate creates the tree and hands its root to bind, which resolves the four children in order.
 * bind stops at the first missing child with a NullPointerException naming it; when all are found
 * it returns a binding whose final fields callers read directly.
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

public final class ItemUserTeamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvStatus;

  /**
   * detailText is stored in the tvStatus field, so callers read it through that name.
   */
  public ItemUserTeamBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView avatarIcon, @NonNull TextView nameText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.divider = divider;
    this.avatarIcon = avatarIcon;
    this.nameText = nameText;
    this.tvStatus = detailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below when the flag is true, and then
    // parent must be non-null.
    View root = inflater.inflate(2131493385, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTeamBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookup order is divider, avatar icon, name, detail. If, say, the avatar icon is missing, the
    // name and detail lookups are skipped and the message names the avatar icon's id.
    missingId: {
      id = 2131296572;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296879;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = 2131298097;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298288;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout.
      return new ItemUserTeamBinding((LinearLayout) rootView, divider, avatarIcon, nameText,
          detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
