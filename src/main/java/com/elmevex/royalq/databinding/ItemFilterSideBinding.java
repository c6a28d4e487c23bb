/*
 * Binds item_filter_side, a LinearLayout holding three RadioButtons and a RadioGroup, into typed
 * fields. inflate creates the tree detached, optionally adds it to parent, and passes it to bind,
 * which resolves filter_buy, filter_sell, filter_side and filter_side1 in that order. The first
 * lookup returning null aborts with a NullPointerException naming that ID; otherwise all four
 * views reach the constructor.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.R;

public final class ItemFilterSideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton filterBuy;

  @NonNull
  public final RadioButton filterSell;

  /**
   * filterSide is a RadioButton, distinct from the RadioGroup held in filterSide1.
   */
  @NonNull
  public final RadioButton filterSide;

  @NonNull
  public final RadioGroup filterSide1;

  public ItemFilterSideBinding(@NonNull LinearLayout rootView, @NonNull RadioButton filterBuy,
      @NonNull RadioButton filterSell, @NonNull RadioButton filterSide,
      @NonNull RadioGroup filterSide1) {
    this.rootView = rootView;
    this.filterBuy = filterBuy;
    this.filterSell = filterSell;
    this.filterSide = filterSide;
    this.filterSide1 = filterSide1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_filter_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so after a break it names the ID not found; if only
    // filter_side1 is absent, the first three lookups pass and the message names filter_side1.
    missingId: {
      id = R.id.filter_buy;
      RadioButton filterBuy = ViewBindings.findChildViewById(rootView, id);
      if (filterBuy == null) {
        break missingId;
      }

      id = R.id.filter_sell;
      RadioButton filterSell = ViewBindings.findChildViewById(rootView, id);
      if (filterSell == null) {
        break missingId;
      }

      id = R.id.filter_side;
      RadioButton filterSide = ViewBindings.findChildViewById(rootView, id);
      if (filterSide == null) {
        break missingId;
      }

      id = R.id.filter_side1;
      RadioGroup filterSide1 = ViewBindings.findChildViewById(rootView, id);
      if (filterSide1 == null) {
        break missingId;
      }

      return new ItemFilterSideBinding((LinearLayout) rootView, filterBuy, filterSell, filterSide,
          filterSide1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
