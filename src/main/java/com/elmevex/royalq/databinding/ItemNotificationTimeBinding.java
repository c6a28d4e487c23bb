/*
 * Extends the plain notification row with a tvTime text view, binding the divider, message and
 * time views of item_notification_time. The path is the same: inflate produces a detached root,
 * attaches it only if requested, and hands it to bind. bind resolves the three children in order.
 * It either constructs the binding or throws a NullPointerException carrying the missing view's
 * resource name. Every reference is final and set once in the constructor.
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

public final class ItemNotificationTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * text1 becomes tvMessage and text2 becomes tvTime, the order in which bind finds them.
   */
  public ItemNotificationTimeBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvMessage = text1;
    this.tvTime = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that attachment happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_notification_time, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationTimeBinding bind(@NonNull View rootView) {
    int id;
    // The divider is searched first, then the message and the time views; the first null breaks
    // out with id still set to that view's id.
    missingId: {
      id = 2131296572;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298084;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298340;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemNotificationTimeBinding((LinearLayout) rootView, divider, text1, text2);
    }
    // The missing view's id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
