/*
 * Binds item_first_amount, a LinearLayout with one ImageView and two TextViews, into typed fields.
 * inflate creates a detached tree and optionally adds it to parent; bind resolves arrow_right,
 * first_amount and second_amount in that order and throws naming the first one missing.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.R;

public final class ItemFirstAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Fields are filled by position: arrow_right goes to icon, first_amount to firstText and
   * second_amount to secondText.
   */
  public ItemFirstAmountBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRight,
      @NonNull TextView firstAmount, @NonNull TextView secondAmount) {
    this.rootView = rootView;
    this.icon = arrowRight;
    this.firstText = firstAmount;
    this.secondText = secondAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_first_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstAmountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets the break leave it on the failing ID; with arrow_right
    // found and first_amount missing, the message names first_amount.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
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

      // The cast requires a LinearLayout root.
      return new ItemFirstAmountBinding((LinearLayout) rootView, arrowRight, firstAmount,
          secondAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
