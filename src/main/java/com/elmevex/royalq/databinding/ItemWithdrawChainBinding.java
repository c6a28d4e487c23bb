/*
 * Binds a LinearLayout row holding a View named divider, two image views, a nested LinearLayout
 * and four text views. inflate builds the tree and passes its root to bind, which resolves all
 * eight children in a fixed order. bind returns a binding only if every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first id that was not found. The fields are final
 * and set once, by the constructor.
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

public final class ItemWithdrawChainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logoIcon1;

  @NonNull
  public final ImageView logoIcon2;

  /**
   * A LinearLayout child located by id, separate from rootView, and filled from the detailLayout
   * constructor argument.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView statusText;

  /**
   * Arguments are assigned by position; detailLayout goes into layoutContent and the rest go into
   * fields with the same names.
   */
  public ItemWithdrawChainBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView logoIcon1, @NonNull ImageView logoIcon2,
      @NonNull LinearLayout detailLayout, @NonNull TextView nameText, @NonNull TextView valueText,
      @NonNull TextView feeText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.divider = divider;
    this.logoIcon1 = logoIcon1;
    this.logoIcon2 = logoIcon2;
    this.layoutContent = detailLayout;
    this.nameText = nameText;
    this.valueText = valueText;
    this.feeText = feeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // addView below runs only for a true flag and needs a non-null parent.
    View root = inflater.inflate(2131493386, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawChainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Eight lookups run in sequence: divider, both logos, the detail layout, then the four texts.
    // If logoIcon2 is missing, for example, the later five lookups never run and id still holds
    // logoIcon2's id when the throw builds its message.
    missingId: {
      id = 2131296572;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296883;
      ImageView logoIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon1 == null) {
        break missingId;
      }

      id = 2131296905;
      ImageView logoIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon2 == null) {
        break missingId;
      }

      id = 2131297035;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = 2131297862;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297974;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131298087;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = 2131298143;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new ItemWithdrawChainBinding((LinearLayout) rootView, divider, logoIcon1, logoIcon2,
          detailLayout, nameText, valueText, feeText, statusText);
    }
    // The numeric id is resolved to its resource name so that the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
