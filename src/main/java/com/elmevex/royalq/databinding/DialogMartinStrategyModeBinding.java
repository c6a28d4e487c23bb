/*
 * Gives typed access to the dialog_martin_strategy_mode layout: three LinearLayouts, each paired
 * with a marker view, plus three text views, under a LinearLayout root. The inflate overloads
 * create the tree and hand it to bind, which finds each child by ID in a fixed order and stops
 * with a NullPointerException at the first one missing. The constructor only stores what bind
 * found, and getRoot returns the outer layout for display.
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

public final class DialogMartinStrategyModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under this ID; callers must cast to
   * reach methods beyond View. The same holds for modeTwoCheck and modeZeroCheck.
   */
  @NonNull
  public final View modeOneCheck;

  /**
   * findChildViewById searches the whole subtree, so this layout and its marker view are found
   * whether they are direct children of the root or nested deeper.
   */
  @NonNull
  public final LinearLayout modeOneLayout;

  @NonNull
  public final View modeTwoCheck;

  @NonNull
  public final LinearLayout modeTwoLayout;

  @NonNull
  public final View modeZeroCheck;

  @NonNull
  public final LinearLayout modeZeroLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  public DialogMartinStrategyModeBinding(@NonNull LinearLayout rootView,
      @NonNull View modeOneCheck,
      @NonNull LinearLayout modeOneLayout,
      @NonNull View modeTwoCheck,
      @NonNull LinearLayout modeTwoLayout,
      @NonNull View modeZeroCheck,
      @NonNull LinearLayout modeZeroLayout,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.modeOneCheck = modeOneCheck;
    this.modeOneLayout = modeOneLayout;
    this.modeTwoCheck = modeTwoCheck;
    this.modeTwoLayout = modeTwoLayout;
    this.modeZeroCheck = modeZeroCheck;
    this.modeZeroLayout = modeZeroLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMartinStrategyModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root then carries no LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMartinStrategyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always the layout root, which is what
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_martin_strategy_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMartinStrategyModeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: one, two and zero pairs, then the three text views. If both
    // modeZeroCheck and tvDesc are absent, only modeZeroCheck is reported, because the first break
    // ends the search.
    missingId: {
      id = R.id.modeOneCheck;
      View modeOneCheck = ViewBindings.findChildViewById(rootView, id);
      if (modeOneCheck == null) {
        break missingId;
      }

      id = R.id.modeOneLayout;
      LinearLayout modeOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeOneLayout == null) {
        break missingId;
      }

      id = R.id.modeTwoCheck;
      View modeTwoCheck = ViewBindings.findChildViewById(rootView, id);
      if (modeTwoCheck == null) {
        break missingId;
      }

      id = R.id.modeTwoLayout;
      LinearLayout modeTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeTwoLayout == null) {
        break missingId;
      }

      id = R.id.modeZeroCheck;
      View modeZeroCheck = ViewBindings.findChildViewById(rootView, id);
      if (modeZeroCheck == null) {
        break missingId;
      }

      id = R.id.modeZeroLayout;
      LinearLayout modeZeroLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeZeroLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new DialogMartinStrategyModeBinding((LinearLayout) rootView, modeOneCheck, modeOneLayout, modeTwoCheck, modeTwoLayout, modeZeroCheck, modeZeroLayout, tvCancel, tvConfirm, tvDesc);
    }
    // The ID is turned into its resource name only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
