/*
 * Binds a LinearLayout record row that holds a plain View field named divider and four text views.
 * inflate builds the row and delegates to bind, which finds the five children one after another.
 * bind returns a binding only when every child exists; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class ItemTeamBillRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is typed as View rather than a subclass, so bind accepts a view of any type under
   * its id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  public ItemTeamBillRecordBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView titleText, @NonNull TextView dateText, @NonNull TextView amountText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the row is attached below only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131493383, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamBillRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The divider is checked first. The block exits at the first null, leaving id set to that
    // lookup's id for the message built after the block.
    missingId: {
      id = 2131296572;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297806;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297987;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298097;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131298340;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemTeamBillRecordBinding((LinearLayout) rootView, divider, titleText, dateText,
          amountText, statusText);
    }
    // The message names the failing view by its resource name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
