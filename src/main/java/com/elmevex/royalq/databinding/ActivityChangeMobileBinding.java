/*
 * Binds a LinearLayout-rooted screen to final fields for direct access: three text inputs, a
 * status-bar view, a toolbar and six text views. inflate creates the layout without attaching,
 * adds it to a parent on request, and passes the root to bind. bind finds each of the eleven
 * children by id in a fixed order and throws, naming the first id that is missing. Fields never
 * change after the constructor sets them.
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

public final class ActivityChangeMobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtNewSmsCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtSmsCode;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNewSmsCodeSend;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView tvSecurityUnavailable;

  @NonNull
  public final TextView tvSmsCodeSend;

  /**
   * Mapping is positional: firstInput fills edtNewSmsCode, secondInput fills edtPhone, thirdInput
   * fills edtSmsCode and divider fills statusBar. The six labels fill tvAreaCode, tvConfirm,
   * tvNewSmsCodeSend, fourthLabel, tvSecurityUnavailable and tvSmsCodeSend in that order.
   */
  public ActivityChangeMobileBinding(@NonNull LinearLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull EditText thirdInput, @NonNull View divider,
      @NonNull MaterialToolbar toolbar, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel,
      @NonNull TextView sixthLabel) {
    this.rootView = rootView;
    this.edtNewSmsCode = firstInput;
    this.edtPhone = secondInput;
    this.edtSmsCode = thirdInput;
    this.statusBar = divider;
    this.toolBar = toolbar;
    this.tvAreaCode = firstLabel;
    this.tvConfirm = secondLabel;
    this.tvNewSmsCodeSend = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.tvSecurityUnavailable = fifthLabel;
    this.tvSmsCodeSend = sixthLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, since it would then return the parent rather
    // than the root that bind has to receive.
    View root = inflater.inflate(2131492931, parent, false);
    // addView is called on parent directly, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Only the earliest missing child in this sequence is reported; the search stops at the first
    // null.
    missingId: {
      id = 2131296636;
      // A null result means no view below rootView has this id; a view of an unexpected class
      // raises ClassCastException here instead.
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131296643;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131296659;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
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

      id = 2131297828;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131297882;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131298106;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131298147;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131298260;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = 2131298279;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast fails with ClassCastException if the layout's root is not
      // a LinearLayout.
      return new ActivityChangeMobileBinding((LinearLayout) rootView, firstInput, secondInput,
          thirdInput, divider, toolbar, firstLabel, secondLabel, thirdLabel, fourthLabel,
          fifthLabel, sixthLabel);
    }
    // Looks up the resource name of the id left from the failing step, giving a readable name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
