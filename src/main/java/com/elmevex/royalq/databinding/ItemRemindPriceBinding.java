/*
 * Binds the item_remind_price row. inflate inflates the layout, optionally attaches it and hands
 * it to bind, which resolves ivDelete, ivTrend, tvLowerPrice, tvPrice, tvSymbol and tvUpperPrice
 * and keeps them with the LinearLayout root. The field set and lookup order match
 * ItemRemindPercentBinding and only the layout resource differs, so both holders expose the same
 * view names to callers.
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

public final class ItemRemindPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTrend;

  @NonNull
  public final TextView tvLowerPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvUpperPrice;

  public ItemRemindPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete,
      @NonNull ImageView ivTrend,
      @NonNull TextView tvLowerPrice,
      @NonNull TextView tvPrice,
      @NonNull TextView tvSymbol,
      @NonNull TextView tvUpperPrice) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivTrend = ivTrend;
    this.tvLowerPrice = tvLowerPrice;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
    this.tvUpperPrice = tvUpperPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: with no parent and no attachment, the root's own layout_width and
    // layout_height are not applied when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_remind_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so leaving the block on a null result keeps the id of the
    // view that was not found. A missing tvPrice, for example, is reported by name, and tvSymbol
    // and tvUpperPrice are skipped.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivTrend;
      ImageView ivTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivTrend == null) {
        break missingId;
      }

      id = R.id.tvLowerPrice;
      TextView tvLowerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvUpperPrice;
      TextView tvUpperPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperPrice == null) {
        break missingId;
      }

      return new ItemRemindPriceBinding((LinearLayout) rootView, ivDelete, ivTrend, tvLowerPrice, tvPrice, tvSymbol, tvUpperPrice);
    }
    // The thrown NullPointerException carries the resource name, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
