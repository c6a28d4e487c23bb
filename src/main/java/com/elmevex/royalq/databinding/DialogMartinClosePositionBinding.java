/*
 * Binds the dialog_martin_close_position layout. inflate creates the tree, and bind looks up 21
 * required children in name order and throws naming the first one absent. The children are a
 * checkbox, two edit fields, a nested layout, a radio group with four radio buttons, and a set of
 * value texts. The result is one immutable holder with a LinearLayout root. Callers read the edit
 * fields and radio state through the public fields and write the value texts the same way, all on
 * the tree that bind was given.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class DialogMartinClosePositionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * CheckBox bound by id; this class reads no state from it and adds no listener.
   */
  @NonNull
  public final CheckBox cbCheckMarket;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditText edtQty;

  @NonNull
  public final LinearLayout layoutQty;

  /**
   * The four radio buttons are bound on their own, apart from rgRatio, and each is found anywhere
   * under the root, not only inside the group.
   */
  @NonNull
  public final RadioButton rb100;

  @NonNull
  public final RadioButton rb25;

  @NonNull
  public final RadioButton rb50;

  @NonNull
  public final RadioButton rb75;

  /**
   * Holds the group itself, so callers can read or set the checked button by id as well as through
   * the four individual button fields.
   */
  @NonNull
  public final RadioGroup rgRatio;

  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView tvPositionQty;

  @NonNull
  public final TextView tvPositionSide;

  @NonNull
  public final TextView tvPositionValue;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitRatio;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvRemainingValue;

  /**
   * Public and unvalidated; its 21 child parameters must be passed in this order, which bind
   * follows.
   */
  public DialogMartinClosePositionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheckMarket,
      @NonNull EditText edtPrice,
      @NonNull EditText edtQty,
      @NonNull LinearLayout layoutQty,
      @NonNull RadioButton rb100,
      @NonNull RadioButton rb25,
      @NonNull RadioButton rb50,
      @NonNull RadioButton rb75,
      @NonNull RadioGroup rgRatio,
      @NonNull TextView tvAvgPrice,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvLastPrice,
      @NonNull TextView tvMarketPrice,
      @NonNull TextView tvPositionQty,
      @NonNull TextView tvPositionSide,
      @NonNull TextView tvPositionValue,
      @NonNull TextView tvProfit,
      @NonNull TextView tvProfitRatio,
      @NonNull TextView tvQtyUnit,
      @NonNull TextView tvRemainingValue) {
    this.rootView = rootView;
    this.cbCheckMarket = cbCheckMarket;
    this.edtPrice = edtPrice;
    this.edtQty = edtQty;
    this.layoutQty = layoutQty;
    this.rb100 = rb100;
    this.rb25 = rb25;
    this.rb50 = rb50;
    this.rb75 = rb75;
    this.rgRatio = rgRatio;
    this.tvAvgPrice = tvAvgPrice;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLastPrice = tvLastPrice;
    this.tvMarketPrice = tvMarketPrice;
    this.tvPositionQty = tvPositionQty;
    this.tvPositionSide = tvPositionSide;
    this.tvPositionValue = tvPositionValue;
    this.tvProfit = tvProfit;
    this.tvProfitRatio = tvProfitRatio;
    this.tvQtyUnit = tvQtyUnit;
    this.tvRemainingValue = tvRemainingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMartinClosePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMartinClosePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_martin_close_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMartinClosePositionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow string order of the names, so rb100 is checked before rb25; the first null
    // result breaks out with id set to that view, which decides which resource the error names
    // when several are missing.
    missingId: {
      id = R.id.cbCheckMarket;
      // The lookup's type comes from the variable; a view under this id that is not a CheckBox
      // throws ClassCastException rather than being reported missing.
      CheckBox cbCheckMarket = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckMarket == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edtQty;
      EditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }

      id = R.id.layoutQty;
      LinearLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.rb100;
      // Each radio button lookup is typed RadioButton, so a layout that swaps one for another
      // widget class fails at its assignment.
      RadioButton rb100 = ViewBindings.findChildViewById(rootView, id);
      if (rb100 == null) {
        break missingId;
      }

      id = R.id.rb25;
      RadioButton rb25 = ViewBindings.findChildViewById(rootView, id);
      if (rb25 == null) {
        break missingId;
      }

      id = R.id.rb50;
      RadioButton rb50 = ViewBindings.findChildViewById(rootView, id);
      if (rb50 == null) {
        break missingId;
      }

      id = R.id.rb75;
      RadioButton rb75 = ViewBindings.findChildViewById(rootView, id);
      if (rb75 == null) {
        break missingId;
      }

      id = R.id.rgRatio;
      RadioGroup rgRatio = ViewBindings.findChildViewById(rootView, id);
      if (rgRatio == null) {
        break missingId;
      }

      id = R.id.tvAvgPrice;
      TextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPrice == null) {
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

      id = R.id.tvMarketPrice;
      TextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tvPositionQty;
      TextView tvPositionQty = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionQty == null) {
        break missingId;
      }

      id = R.id.tvPositionSide;
      TextView tvPositionSide = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionSide == null) {
        break missingId;
      }

      id = R.id.tvPositionValue;
      TextView tvPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionValue == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvProfitRatio;
      TextView tvProfitRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRatio == null) {
        break missingId;
      }

      id = R.id.tvQtyUnit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tvRemainingValue;
      TextView tvRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingValue == null) {
        break missingId;
      }

      // Arguments line up with the constructor's parameters; reordering the many TextViews here
      // would compile and silently swap fields.
      return new DialogMartinClosePositionBinding((LinearLayout) rootView, cbCheckMarket, edtPrice, edtQty, layoutQty, rb100, rb25, rb50, rb75, rgRatio, tvAvgPrice, tvCancel, tvConfirm, tvLastPrice, tvMarketPrice, tvPositionQty, tvPositionSide, tvPositionValue, tvProfit, tvProfitRatio, tvQtyUnit, tvRemainingValue);
    }
    // Only a break reaches this point, with id naming the first lookup that returned null, turned
    // into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
