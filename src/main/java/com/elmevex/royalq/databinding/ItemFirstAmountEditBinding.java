/*
 * Binds item_first_amount_edit, a LinearLayout with an EditText, two ImageViews, a nested
 * LinearLayout and three TextViews, into typed fields. inflate builds a detached tree, optionally
 * adds it to parent, and hands it to bind, which resolves seven child IDs in a fixed order. The
 * first lookup returning null ends the search with a NullPointerException naming that ID;
 * otherwise the views go to the constructor in the same order.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.R;

public final class ItemFirstAmountEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtFirstAmount;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout exchangeByFirst;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Parameters map to fields by position: amount_value to edtFirstAmount, arrow_up to ivDelete,
   * arrow_right to secondIcon, and first, second and third amount to firstText, secondText and
   * thirdText.
   */
  public ItemFirstAmountEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText amountValue, @NonNull ImageView arrowUp, @NonNull ImageView arrowUp1,
      @NonNull LinearLayout exchangeByFirst, @NonNull TextView firstAmount,
      @NonNull TextView secondAmount, @NonNull TextView thirdAmount) {
    this.rootView = rootView;
    this.edtFirstAmount = amountValue;
    this.ivDelete = arrowUp;
    this.secondIcon = arrowUp1;
    this.exchangeByFirst = exchangeByFirst;
    this.firstText = firstAmount;
    this.secondText = secondAmount;
    this.thirdText = thirdAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstAmountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_first_amount_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstAmountEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With seven lookups, id always holds the last ID attempted, so a break reports exactly that
    // one; if only third_amount is absent, six lookups pass and the message names third_amount.
    missingId: {
      id = R.id.amount_value;
      EditText amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      // This second ImageView is found under arrow_right, though its local is named after
      // arrow_up.
      ImageView arrowUp1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp1 == null) {
        break missingId;
      }

      id = R.id.exchange_byFirst;
      // exchangeByFirst is itself a LinearLayout inside the root.
      LinearLayout exchangeByFirst = ViewBindings.findChildViewById(rootView, id);
      if (exchangeByFirst == null) {
        break missingId;
      }

      id = R.id.first_amount;
      TextView firstAmount = ViewBindings.findChildViewById(rootView, id);
      if (firstAmount == null) {
        break missingId;
      }

      id = R.id.second_amount;
      TextView secondAmount = ViewBindings.findChildViewById(rootView, id);
      if (secondAmount == null) {
        break missingId;
      }

      id = R.id.third_amount;
      TextView thirdAmount = ViewBindings.findChildViewById(rootView, id);
      if (thirdAmount == null) {
        break missingId;
      }

      return new ItemFirstAmountEditBinding((LinearLayout) rootView, amountValue, arrowUp, arrowUp1,
          exchangeByFirst, firstAmount, secondAmount, thirdAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
