/*
 * Collects references to the required children of the item_position_future_martin layout into
 * final fields of one object, so callers reach each view without repeated tree searches. Either
 * inflate overload inflates the layout, may add it to a parent, and hands the new root to bind.
 * bind looks up every required child by id, then calls the constructor, which only stores the
 * references. If any one child is absent, bind throws instead of returning a partly filled object,
 * so every field of an instance built by bind is non-null. An instance keeps no other state, and
 * getRoot returns the same root on every call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

/**
 * Once constructed, an instance never changes: every field is a public final reference into one
 * inflated view tree, and no method here reassigns any of them.
 */
public final class ItemPositionFutureMartinBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it was given, so it is the very object passed to bind or
   * produced by inflate, not a child found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final View f;

  @NonNull
  public final RecyclerView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShortStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  /**
   * The LinearLayout fields from here through layoutShort are required children like any other, so
   * a layout lacking any one of them makes bind throw.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutLong;

  @NonNull
  public final LinearLayout layoutMarket;

  @NonNull
  public final LinearLayout layoutProfit;

  @NonNull
  public final LinearLayout layoutShort;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  /**
   * Fields are kept in name order, and the constructor parameters, the assignments, the lookups in
   * bind and bind's final argument list all follow that same order. Many neighbours are TextViews,
   * so two swapped arguments still compile but bind the wrong views; keep all five lists in step
   * when adding or removing a view.
   */
  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvAvgPriceLabel;

  @NonNull
  public final TextView tvCreateOtherSide;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvFloatProfit;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLayer;

  @NonNull
  public final TextView tvLayerLabel;

  @NonNull
  public final TextView tvLongProfit;

  @NonNull
  public final TextView tvLoop;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPositionValue;

  @NonNull
  public final TextView tvPositionValueLabel;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitNum;

  @NonNull
  public final TextView tvProfitNumLabel;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyLabel;

  @NonNull
  public final TextView tvQuoteLabel;

  @NonNull
  public final TextView tvShortAvgPrice;

  @NonNull
  public final TextView tvShortAvgPriceLabel;

  @NonNull
  public final TextView tvShortLayer;

  @NonNull
  public final TextView tvShortLayerLabel;

  @NonNull
  public final TextView tvShortLoop;

  @NonNull
  public final TextView tvShortMode;

  @NonNull
  public final TextView tvShortProfit;

  @NonNull
  public final TextView tvShortQty;

  @NonNull
  public final TextView tvShortQtyLabel;

  @NonNull
  public final TextView tvShortQuoteLabel;

  @NonNull
  public final TextView tvShortTriggerLabel;

  @NonNull
  public final TextView tvShortTriggerPrice;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotalProfit;

  @NonNull
  public final TextView tvTriggerLabel;

  @NonNull
  public final TextView tvTriggerPrice;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView z;

  public ItemPositionFutureMartinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView b,
      @NonNull ImageView c,
      @NonNull ImageView d,
      @NonNull ImageView e,
      @NonNull View f,
      @NonNull RecyclerView g,
      @NonNull TextView h,
      @NonNull TextView i,
      @NonNull ImageView ivLogo,
      @NonNull ImageView ivShortStatus,
      @NonNull ImageView ivStatus,
      @NonNull ImageView ivSync,
      @NonNull TextView j,
      @NonNull TextView k,
      @NonNull TextView l,
      @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutDetail,
      @NonNull LinearLayout layoutLong,
      @NonNull LinearLayout layoutMarket,
      @NonNull LinearLayout layoutProfit,
      @NonNull LinearLayout layoutShort,
      @NonNull TextView m,
      @NonNull TextView n,
      @NonNull TextView o,
      @NonNull TextView p,
      @NonNull TextView q,
      @NonNull TextView r,
      @NonNull TextView s,
      @NonNull TextView t,
      @NonNull TextView tvAvgPrice,
      @NonNull TextView tvAvgPriceLabel,
      @NonNull TextView tvCreateOtherSide,
      @NonNull TextView tvDirection,
      @NonNull TextView tvExpand,
      @NonNull TextView tvFloatProfit,
      @NonNull TextView tvLastPrice,
      @NonNull TextView tvLayer,
      @NonNull TextView tvLayerLabel,
      @NonNull TextView tvLongProfit,
      @NonNull TextView tvLoop,
      @NonNull TextView tvMode,
      @NonNull TextView tvPositionValue,
      @NonNull TextView tvPositionValueLabel,
      @NonNull TextView tvProfit,
      @NonNull TextView tvProfitNum,
      @NonNull TextView tvProfitNumLabel,
      @NonNull TextView tvProfitRate,
      @NonNull TextView tvQty,
      @NonNull TextView tvQtyLabel,
      @NonNull TextView tvQuoteLabel,
      @NonNull TextView tvShortAvgPrice,
      @NonNull TextView tvShortAvgPriceLabel,
      @NonNull TextView tvShortLayer,
      @NonNull TextView tvShortLayerLabel,
      @NonNull TextView tvShortLoop,
      @NonNull TextView tvShortMode,
      @NonNull TextView tvShortProfit,
      @NonNull TextView tvShortQty,
      @NonNull TextView tvShortQtyLabel,
      @NonNull TextView tvShortQuoteLabel,
      @NonNull TextView tvShortTriggerLabel,
      @NonNull TextView tvShortTriggerPrice,
      @NonNull TextView tvSymbol,
      @NonNull TextView tvTotalProfit,
      @NonNull TextView tvTriggerLabel,
      @NonNull TextView tvTriggerPrice,
      @NonNull TextView u,
      @NonNull TextView v,
      @NonNull TextView w,
      @NonNull TextView x,
      @NonNull TextView y,
      @NonNull TextView z) {
    // Each assignment copies a reference, so changes made through these fields act on the live
    // views of the inflated row.
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.ivLogo = ivLogo;
    this.ivShortStatus = ivShortStatus;
    this.ivStatus = ivStatus;
    this.ivSync = ivSync;
    this.j = j;
    this.k = k;
    this.l = l;
    this.layoutContainer = layoutContainer;
    this.layoutDetail = layoutDetail;
    this.layoutLong = layoutLong;
    this.layoutMarket = layoutMarket;
    this.layoutProfit = layoutProfit;
    this.layoutShort = layoutShort;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.tvAvgPrice = tvAvgPrice;
    this.tvAvgPriceLabel = tvAvgPriceLabel;
    this.tvCreateOtherSide = tvCreateOtherSide;
    this.tvDirection = tvDirection;
    this.tvExpand = tvExpand;
    this.tvFloatProfit = tvFloatProfit;
    this.tvLastPrice = tvLastPrice;
    this.tvLayer = tvLayer;
    this.tvLayerLabel = tvLayerLabel;
    this.tvLongProfit = tvLongProfit;
    this.tvLoop = tvLoop;
    this.tvMode = tvMode;
    this.tvPositionValue = tvPositionValue;
    this.tvPositionValueLabel = tvPositionValueLabel;
    this.tvProfit = tvProfit;
    this.tvProfitNum = tvProfitNum;
    this.tvProfitNumLabel = tvProfitNumLabel;
    this.tvProfitRate = tvProfitRate;
    this.tvQty = tvQty;
    this.tvQtyLabel = tvQtyLabel;
    this.tvQuoteLabel = tvQuoteLabel;
    this.tvShortAvgPrice = tvShortAvgPrice;
    this.tvShortAvgPriceLabel = tvShortAvgPriceLabel;
    this.tvShortLayer = tvShortLayer;
    this.tvShortLayerLabel = tvShortLayerLabel;
    this.tvShortLoop = tvShortLoop;
    this.tvShortMode = tvShortMode;
    this.tvShortProfit = tvShortProfit;
    this.tvShortQty = tvShortQty;
    this.tvShortQtyLabel = tvShortQtyLabel;
    this.tvShortQuoteLabel = tvShortQuoteLabel;
    this.tvShortTriggerLabel = tvShortTriggerLabel;
    this.tvShortTriggerPrice = tvShortTriggerPrice;
    this.tvSymbol = tvSymbol;
    this.tvTotalProfit = tvTotalProfit;
    this.tvTriggerLabel = tvTriggerLabel;
    this.tvTriggerPrice = tvTriggerPrice;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout return type, so callers need
   * no cast; it returns the stored reference, which bind never leaves null.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. With no parent there is nothing to build
   * LayoutParams from, so layout_ attributes on the layout's root element are not applied; use the
   * three-argument form when they matter.
   */
  @NonNull
  public static ItemPositionFutureMartinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if true is passed with a null parent,
   * the addView call below throws NullPointerException.
   */
  @NonNull
  public static ItemPositionFutureMartinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants the row attached.
    // LayoutInflater returns the parent instead of the new view when it attaches, but bind needs
    // the row's own root. The parent, when given, still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.item_position_future_martin, parent, false);
    // Attaching by hand with the one-argument addView appends the row after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child makes it throw when the row has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and which holds every listed id. It makes
   * one lookup per field, in field order, stops at the first one that finds nothing, and throws
   * with that id's name. Example: if both tvLoop and tvSymbol are absent, the message names
   * tvLoop, because tvLoop is looked up first.
   */
  @NonNull
  public static ItemPositionFutureMartinBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed; each step sets it before searching, so it always matches the failing lookup.
    int id;
    // The labeled block gives every failure a single exit: each break jumps past the return to the
    // code after the block that reports id. The block itself can only be left by that return or by
    // a break.
    missingId: {
      // ViewBindings.findChildViewById returns null, not an exception, when no view under rootView
      // has the id, which is what every null check below relies on.
      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      RecyclerView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      // The result is cast to the variable's declared type. A child that has the right id but a
      // different class therefore throws ClassCastException here and never reaches the
      // missing-view message.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivShortStatus;
      ImageView ivShortStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivShortStatus == null) {
        break missingId;
      }

      // Each id is checked on its own, so finding ivShortStatus above does not satisfy the search
      // for ivStatus, even though both are ImageViews.
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivSync;
      ImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      // findViewById finds views whatever their visibility, so the layout must define this id even
      // if the view is hidden. Presence is checked here, not visibility.
      id = R.id.layoutLong;
      LinearLayout layoutLong = ViewBindings.findChildViewById(rootView, id);
      if (layoutLong == null) {
        break missingId;
      }

      id = R.id.layoutMarket;
      LinearLayout layoutMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarket == null) {
        break missingId;
      }

      id = R.id.layoutProfit;
      LinearLayout layoutProfit = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfit == null) {
        break missingId;
      }

      id = R.id.layoutShort;
      LinearLayout layoutShort = ViewBindings.findChildViewById(rootView, id);
      if (layoutShort == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      // From here the lookups follow the tv-prefixed fields in name order. A missing view in this
      // run is reported only when every earlier lookup succeeded.
      id = R.id.tvAvgPrice;
      TextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPrice == null) {
        break missingId;
      }

      id = R.id.tvAvgPriceLabel;
      TextView tvAvgPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvCreateOtherSide;
      TextView tvCreateOtherSide = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOtherSide == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // Every lookup starts again from rootView rather than from a container found earlier.
      // findChildViewById searches the root's descendants at any depth but never matches rootView
      // itself, so an id placed on the root element is never found.
      id = R.id.tvFloatProfit;
      TextView tvFloatProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatProfit == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvLayer;
      TextView tvLayer = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer == null) {
        break missingId;
      }

      id = R.id.tvLayerLabel;
      TextView tvLayerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerLabel == null) {
        break missingId;
      }

      id = R.id.tvLongProfit;
      TextView tvLongProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvLongProfit == null) {
        break missingId;
      }

      id = R.id.tvLoop;
      TextView tvLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvLoop == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvPositionValue;
      TextView tvPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionValue == null) {
        break missingId;
      }

      id = R.id.tvPositionValueLabel;
      TextView tvPositionValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionValueLabel == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvProfitNum;
      TextView tvProfitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitNum == null) {
        break missingId;
      }

      // A label and the value beside it, such as tvProfitNumLabel and tvProfitNum, are separate
      // views with separate ids, and both are required.
      id = R.id.tvProfitNumLabel;
      TextView tvProfitNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitNumLabel == null) {
        break missingId;
      }

      id = R.id.tvProfitRate;
      TextView tvProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRate == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQtyLabel;
      TextView tvQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyLabel == null) {
        break missingId;
      }

      id = R.id.tvQuoteLabel;
      TextView tvQuoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteLabel == null) {
        break missingId;
      }

      // The tvShort views sort after the other tv fields up to tvQuoteLabel, so in this run an
      // absent short-side view is reported only after all of those were found.
      id = R.id.tvShortAvgPrice;
      TextView tvShortAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShortAvgPrice == null) {
        break missingId;
      }

      id = R.id.tvShortAvgPriceLabel;
      TextView tvShortAvgPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShortAvgPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvShortLayer;
      TextView tvShortLayer = ViewBindings.findChildViewById(rootView, id);
      if (tvShortLayer == null) {
        break missingId;
      }

      id = R.id.tvShortLayerLabel;
      TextView tvShortLayerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShortLayerLabel == null) {
        break missingId;
      }

      id = R.id.tvShortLoop;
      TextView tvShortLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvShortLoop == null) {
        break missingId;
      }

      id = R.id.tvShortMode;
      TextView tvShortMode = ViewBindings.findChildViewById(rootView, id);
      if (tvShortMode == null) {
        break missingId;
      }

      id = R.id.tvShortProfit;
      TextView tvShortProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvShortProfit == null) {
        break missingId;
      }

      id = R.id.tvShortQty;
      TextView tvShortQty = ViewBindings.findChildViewById(rootView, id);
      if (tvShortQty == null) {
        break missingId;
      }

      id = R.id.tvShortQtyLabel;
      TextView tvShortQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShortQtyLabel == null) {
        break missingId;
      }

      id = R.id.tvShortQuoteLabel;
      TextView tvShortQuoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShortQuoteLabel == null) {
        break missingId;
      }

      id = R.id.tvShortTriggerLabel;
      TextView tvShortTriggerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTriggerLabel == null) {
        break missingId;
      }

      id = R.id.tvShortTriggerPrice;
      TextView tvShortTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTriggerPrice == null) {
        break missingId;
      }

      // A null here abandons every view already found; no binding object exists until the final
      // return, so nothing partial escapes.
      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTotalProfit;
      TextView tvTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfit == null) {
        break missingId;
      }

      id = R.id.tvTriggerLabel;
      TextView tvTriggerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerLabel == null) {
        break missingId;
      }

      id = R.id.tvTriggerPrice;
      TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPrice == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds every required id has been found, and only the root cast in
      // the return can still fail.
      id = R.id.z;
      TextView z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout comes only after all lookups, so a root of another
      // class throws ClassCastException rather than the missing-id message. The arguments must
      // match the constructor's parameter order exactly.
      return new ItemPositionFutureMartinBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, ivLogo, ivShortStatus, ivStatus, ivSync, j, k, l, layoutContainer, layoutDetail, layoutLong, layoutMarket, layoutProfit, layoutShort, m, n, o, p, q, r, s, t, tvAvgPrice, tvAvgPriceLabel, tvCreateOtherSide, tvDirection, tvExpand, tvFloatProfit, tvLastPrice, tvLayer, tvLayerLabel, tvLongProfit, tvLoop, tvMode, tvPositionValue, tvPositionValueLabel, tvProfit, tvProfitNum, tvProfitNumLabel, tvProfitRate, tvQty, tvQtyLabel, tvQuoteLabel, tvShortAvgPrice, tvShortAvgPriceLabel, tvShortLayer, tvShortLayerLabel, tvShortLoop, tvShortMode, tvShortProfit, tvShortQty, tvShortQtyLabel, tvShortQuoteLabel, tvShortTriggerLabel, tvShortTriggerPrice, tvSymbol, tvTotalProfit, tvTriggerLabel, tvTriggerPrice, u, v, w, x, y, z);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing tvLoop
    // gives a name ending in id/tvLoop. For an id the resources do not know, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever receives a binding with an absent
    // view. concat adds the resource name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
