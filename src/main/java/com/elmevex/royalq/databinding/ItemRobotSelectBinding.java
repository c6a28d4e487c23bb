/*
 * Binds the item_robot_select layout. inflate builds the tree and passes its root to bind, which
 * finds two required TextViews and stores them with the root. The root is kept twice, as rootView
 * and as contentLayout, so both fields refer to the same LinearLayout. bind throws on the first
 * child it cannot find and names that child's resource.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.R;

public final class ItemRobotSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  /**
   * nameText is stored in tvMessage and statusText in tvName, in the order bind looks them up.
   */
  public ItemRobotSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView nameText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvMessage = nameText;
    this.tvName = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobotSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the item root; the optional addView afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_robot_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobotSelectBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the content layout.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = 2131298084;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298097;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root cast to LinearLayout, so a root of
      // another type fails at the earlier cast already.
      return new ItemRobotSelectBinding((LinearLayout) rootView, contentLayout, nameText,
          statusText);
    }
    // Reached only through a break, with id naming the failed lookup: if nameText was found but
    // statusText was not, the message names the second id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
