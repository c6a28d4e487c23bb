/*
 * Binds the activity_withdraw layout: inflate creates the tree under a LinearLayout root, and bind
 * then looks up 21 required children of mixed types, including checkbox, edit fields, images,
 * nested layouts, a Material toolbar and a plain View, in name order. It stops at the first one
 * that is missing and throws with its resource name. Success produces one immutable holder whose
 * public final fields give callers direct access to each view. Callers take getRoot for display
 * and read or write the child views through the fields.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView ivAddressBook;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout layoutChain;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView minAmountText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Typed as MaterialToolbar, so a view under this id that is not a MaterialToolbar fails the
   * typed lookup in bind with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Held as a plain View, so the lookup in bind accepts any view class under this id and only
   * checks that it exists.
   */
  @NonNull
  public final View viewAddressBook;

  public ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreeCheckBox,
      @NonNull TextView balanceText,
      @NonNull EditText edtAddress,
      @NonNull EditText edtAmount,
      @NonNull TextView feeText,
      @NonNull TextView hintText,
      @NonNull ImageView ivAddressBook,
      @NonNull ImageView ivScan,
      @NonNull LinearLayout layoutChain,
      @NonNull TextView limitText,
      @NonNull TextView minAmountText,
      @NonNull TextView noteText,
      @NonNull TextView rateText,
      @NonNull LinearLayout secondLayout,
      @NonNull TextView statusText,
      @NonNull LinearLayout thirdLayout,
      @NonNull TextView timeText,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvWithdraw,
      @NonNull View viewAddressBook) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.balanceText = balanceText;
    this.edtAddress = edtAddress;
    this.edtAmount = edtAmount;
    this.feeText = feeText;
    this.hintText = hintText;
    this.ivAddressBook = ivAddressBook;
    this.ivScan = ivScan;
    this.layoutChain = layoutChain;
    this.limitText = limitText;
    this.minAmountText = minAmountText;
    this.noteText = noteText;
    this.rateText = rateText;
    this.secondLayout = secondLayout;
    this.statusText = statusText;
    this.thirdLayout = thirdLayout;
    this.timeText = timeText;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvWithdraw = tvWithdraw;
    this.viewAddressBook = viewAddressBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it searches, so on a break id names the first absent view;
    // if the first 20 lookups succeed and viewAddressBook is absent, the exception reports the
    // viewAddressBook resource.
    missingId: {
      // The generic lookup takes its return type from the variable, so a view with this id that is
      // not a CheckBox throws ClassCastException here instead of reaching the missing-id path.
      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.feeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.ivAddressBook;
      ImageView ivAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressBook == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layoutChain;
      // layoutChain, secondLayout and thirdLayout are bound as LinearLayout, so the layout must
      // declare each of them as that class or a subclass.
      LinearLayout layoutChain = ViewBindings.findChildViewById(rootView, id);
      if (layoutChain == null) {
        break missingId;
      }

      id = R.id.limitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.minAmountText;
      TextView minAmountText = ViewBindings.findChildViewById(rootView, id);
      if (minAmountText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.rateText;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.viewAddressBook;
      View viewAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressBook == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two TextViews here would
      // still compile but would put each view in the other's field.
      return new ActivityWithdrawBinding((LinearLayout) rootView, agreeCheckBox, balanceText, edtAddress, edtAmount, feeText, hintText, ivAddressBook, ivScan, layoutChain, limitText, minAmountText, noteText, rateText, secondLayout, statusText, thirdLayout, timeText, toolbar, tvConfirm, tvWithdraw, viewAddressBook);
    }
    // Reached only through a break above, so id always holds the identifier of a lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
