/*
 * Binds the item_martin_cycle layout, whose LinearLayout root holds sixteen children: one
 * ImageView, fourteen TextViews and one plain View. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves the children one by one by resource ID and only then builds
 * the holder. A missing child ends the search and throws with that child's resource name, so the
 * holder never exists with a null field. The fields are public and final, so callers read views
 * straight from the holder after a single bind.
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

public final class ItemMartinCycleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvCostTitle;

  @NonNull
  public final TextView tvCoverNum;

  @NonNull
  public final TextView tvCurrentInvestTitle;

  @NonNull
  public final TextView tvCycleNum;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvInitialMarginTitle;

  @NonNull
  public final TextView tvMaxInvest;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvPositionSide;

  @NonNull
  public final TextView tvPredictPullTitle;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitPrice;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Typed only as View, so the lookup accepts whatever view class the layout puts under
   * viewRunning.
   */
  @NonNull
  public final View viewRunning;

  /**
   * Fourteen of the seventeen parameters are TextView, so arguments placed in the wrong order
   * still compile; the call in bind must list the views in exactly this parameter order.
   */
  public ItemMartinCycleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShare,
      @NonNull TextView tvCostTitle,
      @NonNull TextView tvCoverNum,
      @NonNull TextView tvCurrentInvestTitle,
      @NonNull TextView tvCycleNum,
      @NonNull TextView tvDuration,
      @NonNull TextView tvInitialMarginTitle,
      @NonNull TextView tvMaxInvest,
      @NonNull TextView tvOpenPrice,
      @NonNull TextView tvPositionSide,
      @NonNull TextView tvPredictPullTitle,
      @NonNull TextView tvProfit,
      @NonNull TextView tvProfitPrice,
      @NonNull TextView tvStartTime,
      @NonNull TextView tvSymbol,
      @NonNull View viewRunning) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.tvCostTitle = tvCostTitle;
    this.tvCoverNum = tvCoverNum;
    this.tvCurrentInvestTitle = tvCurrentInvestTitle;
    this.tvCycleNum = tvCycleNum;
    this.tvDuration = tvDuration;
    this.tvInitialMarginTitle = tvInitialMarginTitle;
    this.tvMaxInvest = tvMaxInvest;
    this.tvOpenPrice = tvOpenPrice;
    this.tvPositionSide = tvPositionSide;
    this.tvPredictPullTitle = tvPredictPullTitle;
    this.tvProfit = tvProfit;
    this.tvProfitPrice = tvProfitPrice;
    this.tvStartTime = tvStartTime;
    this.tvSymbol = tvSymbol;
    this.viewRunning = viewRunning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMartinCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root get no LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMartinCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to LayoutInflater so that the returned view is the layout root. The
    // parent only supplies LayoutParams, and attaching follows below when requested.
    View root = inflater.inflate(R.layout.item_martin_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMartinCycleBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id on the view that was not found
    // and the code after the block can name it.
    missingId: {
      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvCostTitle;
      TextView tvCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTitle == null) {
        break missingId;
      }

      id = R.id.tvCoverNum;
      TextView tvCoverNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverNum == null) {
        break missingId;
      }

      id = R.id.tvCurrentInvestTitle;
      TextView tvCurrentInvestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentInvestTitle == null) {
        break missingId;
      }

      id = R.id.tvCycleNum;
      TextView tvCycleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleNum == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvInitialMarginTitle;
      TextView tvInitialMarginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialMarginTitle == null) {
        break missingId;
      }

      id = R.id.tvMaxInvest;
      TextView tvMaxInvest = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxInvest == null) {
        break missingId;
      }

      id = R.id.tvOpenPrice;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tvPositionSide;
      TextView tvPositionSide = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionSide == null) {
        break missingId;
      }

      id = R.id.tvPredictPullTitle;
      TextView tvPredictPullTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictPullTitle == null) {
        break missingId;
      }

      // Example: if only tvProfit is absent, the eleven lookups before it succeed, id is
      // R.id.tvProfit at the break, the last four are never searched, and the message ends with
      // id/tvProfit.
      id = R.id.tvProfit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvProfitPrice;
      TextView tvProfitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitPrice == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.viewRunning;
      View viewRunning = ViewBindings.findChildViewById(rootView, id);
      if (viewRunning == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast assumes a LinearLayout root and
      // throws ClassCastException for any other root type.
      return new ItemMartinCycleBinding((LinearLayout) rootView, ivShare, tvCostTitle, tvCoverNum, tvCurrentInvestTitle, tvCycleNum, tvDuration, tvInitialMarginTitle, tvMaxInvest, tvOpenPrice, tvPositionSide, tvPredictPullTitle, tvProfit, tvProfitPrice, tvStartTime, tvSymbol, viewRunning);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
