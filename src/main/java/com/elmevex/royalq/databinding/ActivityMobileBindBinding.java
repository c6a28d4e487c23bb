/*
 * Binds the activity_mobile_bind layout's two EditTexts, split line, toolbar and three TextViews
 * to final fields under a LinearLayout root. The inflate overloads inflate the layout, attach it
 * only when asked, and then call bind. bind resolves each child in a set order and either returns
 * a complete binding or throws with the first missing id.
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

public final class ActivityMobileBindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the EditText found under R.id.mobileInput.
   */
  @NonNull
  public final EditText edtPhone;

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
   * Holds the TextView found under R.id.valueOne.
   */
  @NonNull
  public final TextView tvAreaCode;

  /**
   * Holds the TextView found under R.id.valueTwo.
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * Holds the TextView found under R.id.valueZero.
   */
  @NonNull
  public final TextView tvSmsCodeSend;

  public ActivityMobileBindBinding(@NonNull LinearLayout rootView, @NonNull EditText mobileInput,
      @NonNull EditText mobileVerify, @NonNull View splitLine, @NonNull MaterialToolbar toolbar,
      @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView valueZero) {
    this.rootView = rootView;
    this.edtPhone = mobileInput;
    this.edtSmsCode = mobileVerify;
    this.splitLine = splitLine;
    this.toolbar = toolbar;
    this.tvAreaCode = valueOne;
    this.tvConfirm = valueTwo;
    this.tvSmsCodeSend = valueZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added below when requested, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mobile_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Every child is required; a null from any lookup leaves this block with id still set to that
    // lookup.
    missingId: {
      id = R.id.mobileInput;
      EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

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

      id = R.id.valueOne;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.valueTwo;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.valueZero;
      TextView valueZero = ViewBindings.findChildViewById(rootView, id);
      if (valueZero == null) {
        break missingId;
      }

      // Argument order must match the constructor: both EditTexts come first, then splitLine and
      // toolbar, then the TextViews from valueOne, valueTwo and valueZero.
      return new ActivityMobileBindBinding((LinearLayout) rootView, mobileInput, mobileVerify,
          splitLine, toolbar, valueOne, valueTwo, valueZero);
    }
    // For example, if mobileVerify is missing, mobileInput has already been found, id holds
    // R.id.mobileVerify, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
