/*
 * Binds thirteen views of the activity_mobile_cancel layout (an EditText, a split line, a toolbar
 * and ten TextViews) to final fields under a LinearLayout root. The inflate overloads inflate the
 * layout, attach it only when asked, and pass the root to bind. bind looks up each child in a
 * fixed order; the first null ends the search and raises an exception with that id's resource
 * name. Several field names differ from the ids that fill them, so the mapping is noted at each
 * field.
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

public final class ActivityMobileCancelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the EditText found under R.id.mobileVerify.
   */
  @NonNull
  public final EditText edtSmsCode;

  @NonNull
  public final View splitLine;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the TextView found under R.id.valueTwo, not an id named valueFive.
   */
  @NonNull
  public final TextView valueFive;

  /**
   * Holds the TextView found under R.id.cancelValueFour.
   */
  @NonNull
  public final TextView valueFour;

  /**
   * Holds the TextView found under R.id.cancelValueOne.
   */
  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueZero;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textTwo;

  /**
   * This field and the next two are filled from integer id literals in bind, not from named R.id
   * constants.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSecurityUnavailable;

  @NonNull
  public final TextView tvSmsCodeSend;

  public ActivityMobileCancelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mobileVerify, @NonNull View splitLine, @NonNull MaterialToolbar toolbar,
      @NonNull TextView valueFive, @NonNull TextView valueFour, @NonNull TextView valueOne,
      @NonNull TextView valueZero,
      @NonNull TextView textFour,
      @NonNull TextView textTwo,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvSecurityUnavailable,
      @NonNull TextView tvSmsCodeSend) {
    this.rootView = rootView;
    this.edtSmsCode = mobileVerify;
    this.splitLine = splitLine;
    this.toolbar = toolbar;
    this.valueFive = valueFive;
    this.valueFour = valueFour;
    this.valueOne = valueOne;
    this.valueZero = valueZero;
    this.textFour = textFour;
    this.textTwo = textTwo;
    this.tvConfirm = tvConfirm;
    this.tvSecurityUnavailable = tvSecurityUnavailable;
    this.tvSmsCodeSend = tvSmsCodeSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mobile_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileCancelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mobileVerify;
      EditText mobileVerify = ViewBindings.findChildViewById(rootView, id);
      if (mobileVerify == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id looked up here is R.id.valueTwo, but the view it finds is stored in valueFive.
      id = R.id.valueTwo;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.cancelValueFour;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.cancelValueOne;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.valueZero;
      TextView valueZero = ViewBindings.findChildViewById(rootView, id);
      if (valueZero == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }
      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }
      // This lookup and the next two use integer literals as ids. On failure the message still
      // comes from getResourceName, which throws Resources.NotFoundException instead if no
      // resource has that number.
      id = 2131297882;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      id = 2131298260;
      TextView tvSecurityUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityUnavailable == null) {
        break missingId;
      }
      id = 2131298279;
      TextView tvSmsCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeSend == null) {
        break missingId;
      }
      // Thirteen arguments in constructor order; a swap between any two TextView arguments would
      // compile but store the wrong views in the fields.
      return new ActivityMobileCancelBinding((LinearLayout) rootView, mobileVerify, splitLine,
          toolbar, valueFive, valueFour, valueOne, valueZero, textFour, textTwo, tvConfirm, tvSecurityUnavailable, tvSmsCodeSend);
    }
    // id is whatever the last lookup before the break set. For example, if textTwo is absent, all
    // earlier lookups have passed and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
