/*
 * Binds a LinearLayout-rooted screen to final fields: three text inputs, a container, a status-bar
 * view, a toolbar and six text views. inflate loads the layout detached, optionally attaches it,
 * and calls bind. bind requires each of the twelve children by id in a fixed order and throws for
 * the first one that is absent. The constructor writes the fields once, and callers read them
 * directly afterwards.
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

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtEmailCode;

  @NonNull
  public final EditText edtGoogleCode;

  @NonNull
  public final LinearLayout layoutGoogleCode;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmailCodeSend;

  @NonNull
  public final TextView tvEmailNotReceive;

  @NonNull
  public final TextView tvGoogleCode;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvSecurityUnavailable;

  /**
   * Parameters fill fields by position. The three inputs go to the EditText fields in their
   * declared order, container goes to the LinearLayout field and divider to statusBar. The six
   * labels go to the TextView fields in their declared order, so a reorder on either side must be
   * mirrored on the other.
   */
  public ActivityChangeEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull EditText thirdInput, @NonNull LinearLayout container,
      @NonNull View divider, @NonNull MaterialToolbar toolbar, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel) {
    this.rootView = rootView;
    this.edtEmail = firstInput;
    this.edtEmailCode = secondInput;
    this.edtGoogleCode = thirdInput;
    this.layoutGoogleCode = container;
    this.statusBar = divider;
    this.toolBar = toolbar;
    this.tvConfirm = firstLabel;
    this.tvEmailCodeSend = secondLabel;
    this.tvEmailNotReceive = thirdLabel;
    this.tvGoogleCode = fourthLabel;
    this.tvPaste = fifthLabel;
    this.tvSecurityUnavailable = sixthLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root starts with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root, which bind needs;
    // attachment then happens explicitly.
    View root = inflater.inflate(2131492930, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The first failed lookup, in the order written below, is the one reported; later children are
    // not checked.
    missingId: {
      id = 2131296618;
      // Returns null when no view below rootView has the id; a view of another class makes the
      // assignment throw ClassCastException.
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131296619;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131296624;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = 2131297082;
      // Typed as LinearLayout, so a different container class under this id fails with
      // ClassCastException, not with the missing-view message.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297686;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297882;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131297948;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131297950;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131297995;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131298142;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = 2131298260;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      // All twelve children were found; the cast requires the inflated root itself to be a
      // LinearLayout.
      return new ActivityChangeEmailBinding((LinearLayout) rootView, firstInput, secondInput,
          thirdInput, container, divider, toolbar, firstLabel, secondLabel, thirdLabel, fourthLabel,
          fifthLabel, sixthLabel);
    }
    // Converts the id kept from the failing step to its resource name, so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
