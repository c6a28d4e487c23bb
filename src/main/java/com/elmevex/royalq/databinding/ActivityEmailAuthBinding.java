/*
 * Binds a layout built around one text input, a toolbar, a status bar view and eleven text views.
 * inflate creates the tree from a fixed layout id and passes its root to bind. bind looks up all
 * fourteen children in order, numeric ids first and then three R.id constants, and throws naming
 * the first missing view. Only after every lookup succeeds is the constructor called, and it only
 * stores the references.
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

/**
 * 邮箱验证
 */
public final class ActivityEmailAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only editable field here; it is the constructor's editTextInput argument.
   */
  @NonNull
  public final EditText edtEmailCode;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailCodeSend;

  @NonNull
  public final TextView tvEmailCodeTitle;

  @NonNull
  public final TextView tvEmailNotReceive;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvSecurityUnavailable;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  /**
   * Arguments are assigned by position, and most parameter names differ from their fields:
   * wEnterVerification becomes tvConfirm, wFamily becomes tvEmail, wFamilyEmail becomes
   * tvEmailCodeSend, wFamilyFind becomes tvEmailCodeTitle, wFamilyResend becomes
   * tvEmailNotReceive, wFamilySend becomes tvEmailTitle and wFamilyText becomes
   * tvSecurityUnavailable.
   */
  public ActivityEmailAuthBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextInput, @NonNull View topWirePlate,
      @NonNull MaterialToolbar topbar, @NonNull TextView wEnterVerification,
      @NonNull TextView wFamily, @NonNull TextView wFamilyEmail, @NonNull TextView wFamilyFind,
      @NonNull TextView wFamilyResend, @NonNull TextView wFamilySend, @NonNull TextView wFamilyText,
      @NonNull TextView labelFive,
      @NonNull TextView labelThree,
      @NonNull TextView labelTwo) {
    this.rootView = rootView;
    this.edtEmailCode = editTextInput;
    this.statusBar = topWirePlate;
    this.toolBar = topbar;
    this.tvConfirm = wEnterVerification;
    this.tvEmail = wFamily;
    this.tvEmailCodeSend = wFamilyEmail;
    this.tvEmailCodeTitle = wFamilyFind;
    this.tvEmailNotReceive = wFamilyResend;
    this.tvEmailTitle = wFamilySend;
    this.tvSecurityUnavailable = wFamilyText;
    this.labelFive = labelFive;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; attaching is done by the
    // next lines, which need a non-null parent when the flag is true.
    View root = inflater.inflate(2131492949, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out with id still set to that lookup, so the message
    // after the block names exactly the view that failed.
    missingId: {
      id = 2131296619;
      EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = 2131297686;
      View topWirePlate = ViewBindings.findChildViewById(rootView, id);
      if (topWirePlate == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The ids from here to wFamilySend are looked up in ascending order, so if more than one is
      // missing the lowest is reported.
      id = 2131297882;
      TextView wEnterVerification = ViewBindings.findChildViewById(rootView, id);
      if (wEnterVerification == null) {
        break missingId;
      }

      id = 2131297947;
      TextView wFamily = ViewBindings.findChildViewById(rootView, id);
      if (wFamily == null) {
        break missingId;
      }

      id = 2131297948;
      TextView wFamilyEmail = ViewBindings.findChildViewById(rootView, id);
      if (wFamilyEmail == null) {
        break missingId;
      }

      id = 2131297949;
      TextView wFamilyFind = ViewBindings.findChildViewById(rootView, id);
      if (wFamilyFind == null) {
        break missingId;
      }

      id = 2131297950;
      TextView wFamilyResend = ViewBindings.findChildViewById(rootView, id);
      if (wFamilyResend == null) {
        break missingId;
      }

      id = 2131297951;
      TextView wFamilySend = ViewBindings.findChildViewById(rootView, id);
      if (wFamilySend == null) {
        break missingId;
      }

      id = 2131298260;
      TextView wFamilyText = ViewBindings.findChildViewById(rootView, id);
      if (wFamilyText == null) {
        break missingId;
      }

      // The last three views use R.id constants and are checked after all the numeric ids.
      id = R.id.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }
      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }
      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast, and the fourteen views are passed in
      // constructor order.
      return new ActivityEmailAuthBinding((LinearLayout) rootView, editTextInput, topWirePlate,
          topbar, wEnterVerification, wFamily, wFamilyEmail, wFamilyFind, wFamilyResend,
          wFamilySend, wFamilyText, labelFive, labelThree, labelTwo);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
