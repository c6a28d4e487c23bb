/*
 * Binds the item_star_bill layout: inflate builds the tree and bind finds four required TextViews
 * below the LinearLayout root, then stores them with it. The first view that cannot be found ends
 * bind with an exception naming its resource. Field names do not follow argument names, so the
 * mapping is set by argument position.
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

public final class ItemStarBillBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvAmount;

  /**
   * dateText fills tvName, amountText fills tvProfit, typeText fills tvTime and tvAmount fills
   * tvAmount.
   */
  public ItemStarBillBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView amountText, @NonNull TextView typeText,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.tvName = dateText;
    this.tvProfit = amountText;
    this.tvTime = typeText;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the item root; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_star_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarBillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131298097;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298170;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131298340;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // This id is lower than the three before it; lookups follow code order, not id order, and
      // that order decides which missing view is reported.
      id = 2131297806;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all four lookups succeed.
      return new ItemStarBillBinding((LinearLayout) rootView, dateText, amountText, typeText, tvAmount);
    }
    // If the first three views are found and the last is not, id holds the fourth value and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
