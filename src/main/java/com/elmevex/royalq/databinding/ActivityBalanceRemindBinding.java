/*
 * Binds the activity_balance_remind layout: one EditText, a divider, a toolbar and three text
 * views under a LinearLayout root. Both inflate overloads end in bind, which resolves the six
 * children in a fixed order. bind constructs the binding only when all of them exist; otherwise it
 * throws a NullPointerException naming the first absent id. The fields are final and set once in
 * the constructor.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityBalanceRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Values are copied into the fields in parameter order. bind fills firstLabel from
   * R.id.item_second_text and secondLabel from R.id.label_three.
   */
  public ActivityBalanceRemindBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull View divider, @NonNull MaterialToolbar toolbar, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.input = input;
    this.divider = divider;
    this.toolbar = toolbar;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root free to be placed by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs. The parent only
    // decides the root's layout params.
    View root = inflater.inflate(R.layout.activity_balance_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break leaves id holding the view that could not be found. For example, a missing
    // R.id.remind_input is reported before any later view is checked.
    missingId: {
      id = R.id.remind_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.item_second_text;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // This id is given as an integer literal instead of an R.id field. It is looked up the same
      // way, and if absent it is still named through getResourceName below.
      id = 2131297882;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      // Reached with all six views found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityBalanceRemindBinding((LinearLayout) rootView, input, divider, toolbar,
          firstLabel, secondLabel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
