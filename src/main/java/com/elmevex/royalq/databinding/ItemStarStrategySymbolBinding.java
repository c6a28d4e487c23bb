/*
 * Binds the item_star_strategy_symbol layout: inflate builds the tree and bind finds six required
 * children below the LinearLayout root, namely two plain Views, two ImageViews and two TextViews.
 * They are checked in a fixed order, and the first one missing ends bind with an exception naming
 * its resource. Field names do not follow argument names, so the mapping is set by position.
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

public final class ItemStarStrategySymbolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View viewBottom;

  /**
   * dividerView fills divider, iconImage fills ivIcon, symbolText fills tvProfitRate and nameText
   * fills tvSymbol; ivLogo and viewBottom keep their names.
   */
  public ItemStarStrategySymbolBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull ImageView iconImage, @NonNull TextView symbolText, @NonNull TextView nameText,
      @NonNull ImageView ivLogo,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.divider = dividerView;
    this.ivIcon = iconImage;
    this.tvProfitRate = symbolText;
    this.tvSymbol = nameText;
    this.ivLogo = ivLogo;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarStrategySymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the item root; addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_star_strategy_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarStrategySymbolBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131296572;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131296883;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131298182;
      TextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      id = 2131298313;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The logo lookup comes after both TextViews, so a missing text view is reported before a
      // missing logo.
      id = 2131296892;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      // viewBottom, like the divider, is typed as plain View, so any view class under this id
      // passes.
      id = 2131298450;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all six lookups succeed.
      return new ItemStarStrategySymbolBinding((LinearLayout) rootView, dividerView, iconImage,
          symbolText, nameText, ivLogo, viewBottom);
    }
    // If the first five children are found and viewBottom is not, id holds the sixth value and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
