/*
 * Binds a notification row layout that holds a divider view and a message text view, both under a
 * LinearLayout root. inflate creates the row detached, optionally adds it to the parent, and
 * delegates to bind. bind finds the divider first and then the message, throwing a
 * NullPointerException with the resource name of whichever is missing first.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * divider is typed as a plain View, so any view class with that id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvMessage;

  public ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvMessage = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps attachment to the single explicit addView call
    // below.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the absent view for the error
    // below.
    missingId: {
      id = 2131296572;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298084;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ItemNotificationBinding((LinearLayout) rootView, divider, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
