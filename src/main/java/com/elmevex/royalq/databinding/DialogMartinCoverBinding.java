/*
 * Wraps the dialog_martin_cover layout in an object whose final fields point straight at its
 * checkbox, two edit texts and thirteen text views, so callers need no view lookups. Both inflate
 * overloads end in bind, which finds each child by its ID, builds the instance, and fails on the
 * first ID it cannot find. getRoot returns the outer LinearLayout, and every other field is one of
 * its descendants. Fields are set once in the constructor and never change.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class DialogMartinCoverBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it, and it is the view a caller
   * adds to a dialog or parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckMarket;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBreakEven;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvPnlPercent;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSide;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnit;

  /**
   * Stores the references without checking them, so the non-null promise holds only when the
   * arguments come from bind or are otherwise known to be present.
   */
  public DialogMartinCoverBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheckMarket,
      @NonNull EditText edtAmount,
      @NonNull EditText edtPrice,
      @NonNull TextView tvAmount,
      @NonNull TextView tvBreakEven,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvLastPrice,
      @NonNull TextView tvPnl,
      @NonNull TextView tvPnlPercent,
      @NonNull TextView tvPriceLabel,
      @NonNull TextView tvQty,
      @NonNull TextView tvSide,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTotal,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cbCheckMarket = cbCheckMarket;
    this.edtAmount = edtAmount;
    this.edtPrice = edtPrice;
    this.tvAmount = tvAmount;
    this.tvBreakEven = tvBreakEven;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLastPrice = tvLastPrice;
    this.tvPnl = tvPnl;
    this.tvPnlPercent = tvPnlPercent;
    this.tvPriceLabel = tvPriceLabel;
    this.tvQty = tvQty;
    this.tvSide = tvSide;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMartinCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no LayoutParams from the layout root's layout_*
    // attributes, so the caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMartinCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in only so LayoutInflater can build matching LayoutParams; attachToRoot
    // stays false because a true value would make inflate return the parent, not the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.dialog_martin_cover, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMartinCoverBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after a break it names exactly the first view
    // that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only a run with all
    // sixteen lookups passing reaches the return. Lookups go in field order, so a layout missing
    // both tvPnl and tvUnit reports tvPnl.
    missingId: {
      id = R.id.cbCheckMarket;
      CheckBox cbCheckMarket = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckMarket == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBreakEven;
      TextView tvBreakEven = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakEven == null) {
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

      id = R.id.tvLastPrice;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvPnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tvPnlPercent;
      TextView tvPnlPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlPercent == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvSide;
      TextView tvSide = ViewBindings.findChildViewById(rootView, id);
      if (tvSide == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // every child was found.
      return new DialogMartinCoverBinding((LinearLayout) rootView, cbCheckMarket, edtAmount, edtPrice, tvAmount, tvBreakEven, tvCancel, tvConfirm, tvLastPrice, tvPnl, tvPnlPercent, tvPriceLabel, tvQty, tvSide, tvTitle, tvTotal, tvUnit);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing edtPrice is reported
    // as the app package followed by ":id/edtPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
