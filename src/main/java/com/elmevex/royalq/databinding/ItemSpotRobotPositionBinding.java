/*
 * Binds the item_spot_robot_position layout: inflate builds the tree and bind finds six required
 * TextViews below the LinearLayout root before building the holder. The lookups run in a fixed
 * order, so among several missing views only the first is reported, by its resource name in the
 * thrown exception.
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

public final class ItemSpotRobotPositionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView profitText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  /**
   * quantityText is stored as tvDetail; the other five TextView arguments keep their names.
   */
  public ItemSpotRobotPositionBinding(@NonNull LinearLayout rootView, @NonNull TextView symbolText,
      @NonNull TextView priceText, @NonNull TextView quantityText, @NonNull TextView profitText,
      @NonNull TextView timeText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.symbolText = symbolText;
    this.priceText = priceText;
    this.tvDetail = quantityText;
    this.profitText = profitText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotRobotPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the item root; addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spot_robot_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotRobotPositionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Each of the six lookups reassigns id before searching, so id always matches the view just
      // tried.
      id = 2131297806;
      TextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      id = 2131297816;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131297937;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = 2131298097;
      TextView profitText = ViewBindings.findChildViewById(rootView, id);
      if (profitText == null) {
        break missingId;
      }

      id = 2131298183;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131298357;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six TextViews are found.
      return new ItemSpotRobotPositionBinding((LinearLayout) rootView, symbolText, priceText,
          quantityText, profitText, timeText, statusText);
    }
    // Example: if the symbol, price and quantity views are found but the fourth lookup returns
    // null, id holds the fourth value and the message names it; the last two are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
