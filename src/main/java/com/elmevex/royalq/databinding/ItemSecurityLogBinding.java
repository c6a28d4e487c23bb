/*
 * Binds the item_security_log layout: inflate builds the tree and bind finds one ImageView and two
 * TextViews below the LinearLayout root. The lookups run in a fixed order and the first failure
 * throws with that view's resource name, so a layout missing several of them reports only the
 * earliest.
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

public final class ItemSecurityLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * iconImage goes to ivUnread, timeText to tvTime and messageText to tvTitle.
   */
  public ItemSecurityLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView timeText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.ivUnread = iconImage;
    this.tvTime = timeText;
    this.tvTitle = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecurityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the item root; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_security_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecurityLogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131296967;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131298340;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131298348;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all three children are found.
      return new ItemSecurityLogBinding((LinearLayout) rootView, iconImage, timeText, messageText);
    }
    // If the icon and time views are found but the third lookup returns null, id holds the third
    // value and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
