/*
 * Turns the fragment_symbol_market layout into one handle with 55 typed child views: 6 CheckBoxes,
 * 6 inner LinearLayouts, 3 RecyclerViews, 35 TextViews and 5 single views of other types. Either
 * inflate overload builds the tree and then calls bind. bind resolves each id in a fixed order and
 * builds the instance only when every lookup succeeds. Otherwise it throws at the first missing
 * view, so a caller never receives a partly filled binding. The instance only holds references and
 * does not listen to or change any view.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;
import com.elmevex.royalq.widget.IndicatorDashboardView;
import com.google.android.material.tabs.TabLayout;
import com.wk.chart.ChartTabLayout;
import com.wk.chart.ChartView;

public final class FragmentSymbolMarketBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts it to LinearLayout, so the layout's root element
   * must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * First of the six CheckBox fields, cbMainIndex8 through cbVolume. They are the first six
   * lookups in bind, in the order declared here.
   */
  @NonNull
  public final CheckBox cbMainIndex8;

  @NonNull
  public final CheckBox cbMainIndex9;

  @NonNull
  public final CheckBox cbSubIndex5;

  @NonNull
  public final CheckBox cbSubIndex6;

  @NonNull
  public final CheckBox cbSubIndex7;

  @NonNull
  public final CheckBox cbVolume;

  /**
   * One of six LinearLayout children. These are separate from rootView, although both have the
   * same type.
   */
  @NonNull
  public final LinearLayout chartLayout;

  /**
   * Its type comes from the com.wk.chart library. The view under R.id.chartTabLayout must be that
   * class or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChartTabLayout chartTabLayout;

  /**
   * Also a com.wk.chart type, with the same rule: the element at R.id.chartView must be a
   * ChartView or a subclass.
   */
  @NonNull
  public final ChartView chartView;

  @NonNull
  public final ImageView ivRiskClose;

  @NonNull
  public final LinearLayout layoutRisk;

  @NonNull
  public final LinearLayout layoutTabFirst;

  @NonNull
  public final LinearLayout layoutTabSecond;

  @NonNull
  public final LinearLayout layoutTabThird;

  @NonNull
  public final LinearLayout layoutTimeTabs;

  /**
   * First of three RecyclerViews. This class sets no adapter or layout manager on any of them and
   * only keeps the reference.
   */
  @NonNull
  public final RecyclerView rvMa;

  @NonNull
  public final RecyclerView rvPivots;

  @NonNull
  public final RecyclerView rvTechnical;

  /**
   * Its type comes from the app's own widget package. It is looked up like any other child and
   * carries no extra setup here.
   */
  @NonNull
  public final IndicatorDashboardView summaryGauge;

  /**
   * A Material TabLayout. It is a different type from chartTabLayout, and each one is bound from
   * its own id.
   */
  @NonNull
  public final TabLayout tabIndicator;

  /**
   * First of 35 TextView fields. Because they all share one type, two of them swapped in the
   * constructor call would still compile and would only show up as text landing in the wrong view.
   */
  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvIndicatorTime;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMaBuy;

  @NonNull
  public final TextView tvMaBuyCount;

  @NonNull
  public final TextView tvMaNeutral;

  @NonNull
  public final TextView tvMaNeutralCount;

  @NonNull
  public final TextView tvMaSell;

  @NonNull
  public final TextView tvMaSellCount;

  @NonNull
  public final TextView tvMaSignal;

  @NonNull
  public final TextView tvMaSummary;

  @NonNull
  public final TextView tvPriceChange;

  @NonNull
  public final TextView tvPriceConverted;

  @NonNull
  public final TextView tvQuoteVolume;

  @NonNull
  public final TextView tvRisk;

  @NonNull
  public final TextView tvTechBuy;

  @NonNull
  public final TextView tvTechBuyCount;

  @NonNull
  public final TextView tvTechNeutral;

  @NonNull
  public final TextView tvTechNeutralCount;

  @NonNull
  public final TextView tvTechSell;

  @NonNull
  public final TextView tvTechSellCount;

  @NonNull
  public final TextView tvTechSignal;

  @NonNull
  public final TextView tvTechSummary;

  /**
   * tvTime1 to tvTime5 and tvTimeMore are separate fields rather than an array. A further one
   * needs a new field, a constructor parameter, an assignment and a lookup in bind.
   */
  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final TextView tvTime5;

  @NonNull
  public final TextView tvTimeMore;

  @NonNull
  public final TextView tvTotalBuyCount;

  @NonNull
  public final TextView tvTotalNeutralCount;

  @NonNull
  public final TextView tvTotalSellCount;

  @NonNull
  public final TextView tvVolume;

  /**
   * Takes 56 positional arguments: the root, then the 55 children in field order. bind passes them
   * in exactly this order, so any new view must be inserted at the same position in both places.
   */
  public FragmentSymbolMarketBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbMainIndex8,
      @NonNull CheckBox cbMainIndex9,
      @NonNull CheckBox cbSubIndex5,
      @NonNull CheckBox cbSubIndex6,
      @NonNull CheckBox cbSubIndex7,
      @NonNull CheckBox cbVolume,
      @NonNull LinearLayout chartLayout,
      @NonNull ChartTabLayout chartTabLayout,
      @NonNull ChartView chartView,
      @NonNull ImageView ivRiskClose,
      @NonNull LinearLayout layoutRisk,
      @NonNull LinearLayout layoutTabFirst,
      @NonNull LinearLayout layoutTabSecond,
      @NonNull LinearLayout layoutTabThird,
      @NonNull LinearLayout layoutTimeTabs,
      @NonNull RecyclerView rvMa,
      @NonNull RecyclerView rvPivots,
      @NonNull RecyclerView rvTechnical,
      @NonNull IndicatorDashboardView summaryGauge,
      @NonNull TabLayout tabIndicator,
      @NonNull TextView tvCreate,
      @NonNull TextView tvHigh,
      @NonNull TextView tvIndicatorTime,
      @NonNull TextView tvLastPrice,
      @NonNull TextView tvLow,
      @NonNull TextView tvMaBuy,
      @NonNull TextView tvMaBuyCount,
      @NonNull TextView tvMaNeutral,
      @NonNull TextView tvMaNeutralCount,
      @NonNull TextView tvMaSell,
      @NonNull TextView tvMaSellCount,
      @NonNull TextView tvMaSignal,
      @NonNull TextView tvMaSummary,
      @NonNull TextView tvPriceChange,
      @NonNull TextView tvPriceConverted,
      @NonNull TextView tvQuoteVolume,
      @NonNull TextView tvRisk,
      @NonNull TextView tvTechBuy,
      @NonNull TextView tvTechBuyCount,
      @NonNull TextView tvTechNeutral,
      @NonNull TextView tvTechNeutralCount,
      @NonNull TextView tvTechSell,
      @NonNull TextView tvTechSellCount,
      @NonNull TextView tvTechSignal,
      @NonNull TextView tvTechSummary,
      @NonNull TextView tvTime1,
      @NonNull TextView tvTime2,
      @NonNull TextView tvTime3,
      @NonNull TextView tvTime4,
      @NonNull TextView tvTime5,
      @NonNull TextView tvTimeMore,
      @NonNull TextView tvTotalBuyCount,
      @NonNull TextView tvTotalNeutralCount,
      @NonNull TextView tvTotalSellCount,
      @NonNull TextView tvVolume) {
    // Every field is final and set only here, so an instance stays tied to one view tree. A newly
    // inflated tree needs a new instance.
    this.rootView = rootView;
    this.cbMainIndex8 = cbMainIndex8;
    this.cbMainIndex9 = cbMainIndex9;
    this.cbSubIndex5 = cbSubIndex5;
    this.cbSubIndex6 = cbSubIndex6;
    this.cbSubIndex7 = cbSubIndex7;
    this.cbVolume = cbVolume;
    this.chartLayout = chartLayout;
    this.chartTabLayout = chartTabLayout;
    this.chartView = chartView;
    this.ivRiskClose = ivRiskClose;
    this.layoutRisk = layoutRisk;
    this.layoutTabFirst = layoutTabFirst;
    this.layoutTabSecond = layoutTabSecond;
    this.layoutTabThird = layoutTabThird;
    this.layoutTimeTabs = layoutTimeTabs;
    this.rvMa = rvMa;
    this.rvPivots = rvPivots;
    this.rvTechnical = rvTechnical;
    this.summaryGauge = summaryGauge;
    this.tabIndicator = tabIndicator;
    this.tvCreate = tvCreate;
    this.tvHigh = tvHigh;
    this.tvIndicatorTime = tvIndicatorTime;
    this.tvLastPrice = tvLastPrice;
    this.tvLow = tvLow;
    this.tvMaBuy = tvMaBuy;
    this.tvMaBuyCount = tvMaBuyCount;
    this.tvMaNeutral = tvMaNeutral;
    this.tvMaNeutralCount = tvMaNeutralCount;
    this.tvMaSell = tvMaSell;
    this.tvMaSellCount = tvMaSellCount;
    this.tvMaSignal = tvMaSignal;
    this.tvMaSummary = tvMaSummary;
    this.tvPriceChange = tvPriceChange;
    this.tvPriceConverted = tvPriceConverted;
    this.tvQuoteVolume = tvQuoteVolume;
    this.tvRisk = tvRisk;
    this.tvTechBuy = tvTechBuy;
    this.tvTechBuyCount = tvTechBuyCount;
    this.tvTechNeutral = tvTechNeutral;
    this.tvTechNeutralCount = tvTechNeutralCount;
    this.tvTechSell = tvTechSell;
    this.tvTechSellCount = tvTechSellCount;
    this.tvTechSignal = tvTechSignal;
    this.tvTechSummary = tvTechSummary;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.tvTime5 = tvTime5;
    this.tvTimeMore = tvTimeMore;
    this.tvTotalBuyCount = tvTotalBuyCount;
    this.tvTotalNeutralCount = tvTotalNeutralCount;
    this.tvTotalSellCount = tvTotalSellCount;
    this.tvVolume = tvVolume;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to LinearLayout, so callers get the root's
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from the XML are not turned into
   * LayoutParams. The container that later adds the view decides its size.
   */
  @NonNull
  public static FragmentSymbolMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymbolMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create fitting LayoutParams for
    // the root without adding it yet.
    View root = inflater.inflate(R.layout.fragment_symbol_market, parent, false);
    // A true attachToParent needs a non-null parent, which this code does not check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Passes the freshly inflated tree to bind, so both inflate paths get the same check that all
    // 55 views are present.
    return bind(root);
  }

  /**
   * Checks and collects the children of an already inflated tree. It works for views inflated
   * elsewhere as long as they have every id and the root is a LinearLayout.
   */
  @NonNull
  public static FragmentSymbolMarketBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the throw after the block can still read which id
    // failed.
    int id;
    // Every break below jumps past the return to the throw. Only when all 55 lookups succeed does
    // control reach the constructor call.
    missingId: {
      // The order of lookups sets which id an error names. For example, if tvRisk is absent, the
      // 36 lookups before it succeed, tvRisk is the 37th, and the remaining 18 never run.
      id = R.id.cbMainIndex8;
      CheckBox cbMainIndex8 = ViewBindings.findChildViewById(rootView, id);
      if (cbMainIndex8 == null) {
        break missingId;
      }

      id = R.id.cbMainIndex9;
      CheckBox cbMainIndex9 = ViewBindings.findChildViewById(rootView, id);
      if (cbMainIndex9 == null) {
        break missingId;
      }

      id = R.id.cbSubIndex5;
      CheckBox cbSubIndex5 = ViewBindings.findChildViewById(rootView, id);
      if (cbSubIndex5 == null) {
        break missingId;
      }

      id = R.id.cbSubIndex6;
      CheckBox cbSubIndex6 = ViewBindings.findChildViewById(rootView, id);
      if (cbSubIndex6 == null) {
        break missingId;
      }

      id = R.id.cbSubIndex7;
      CheckBox cbSubIndex7 = ViewBindings.findChildViewById(rootView, id);
      if (cbSubIndex7 == null) {
        break missingId;
      }

      id = R.id.cbVolume;
      CheckBox cbVolume = ViewBindings.findChildViewById(rootView, id);
      if (cbVolume == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      // findChildViewById is generic, so the cast to LinearLayout happens on this assignment. A
      // view of another type under this id throws here instead of reaching the null check.
      LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.chartTabLayout;
      ChartTabLayout chartTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartTabLayout == null) {
        break missingId;
      }

      id = R.id.chartView;
      ChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.ivRiskClose;
      ImageView ivRiskClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskClose == null) {
        break missingId;
      }

      id = R.id.layoutRisk;
      LinearLayout layoutRisk = ViewBindings.findChildViewById(rootView, id);
      if (layoutRisk == null) {
        break missingId;
      }

      id = R.id.layoutTabFirst;
      LinearLayout layoutTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabFirst == null) {
        break missingId;
      }

      id = R.id.layoutTabSecond;
      LinearLayout layoutTabSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabSecond == null) {
        break missingId;
      }

      id = R.id.layoutTabThird;
      LinearLayout layoutTabThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabThird == null) {
        break missingId;
      }

      id = R.id.layoutTimeTabs;
      LinearLayout layoutTimeTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeTabs == null) {
        break missingId;
      }

      id = R.id.rvMa;
      RecyclerView rvMa = ViewBindings.findChildViewById(rootView, id);
      if (rvMa == null) {
        break missingId;
      }

      id = R.id.rvPivots;
      RecyclerView rvPivots = ViewBindings.findChildViewById(rootView, id);
      if (rvPivots == null) {
        break missingId;
      }

      id = R.id.rvTechnical;
      RecyclerView rvTechnical = ViewBindings.findChildViewById(rootView, id);
      if (rvTechnical == null) {
        break missingId;
      }

      id = R.id.summaryGauge;
      // Same rule for the custom gauge: the element at R.id.summaryGauge must be an
      // IndicatorDashboardView or a subclass.
      IndicatorDashboardView summaryGauge = ViewBindings.findChildViewById(rootView, id);
      if (summaryGauge == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvHigh;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvIndicatorTime;
      TextView tvIndicatorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorTime == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvMaBuy;
      TextView tvMaBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMaBuy == null) {
        break missingId;
      }

      id = R.id.tvMaBuyCount;
      TextView tvMaBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaBuyCount == null) {
        break missingId;
      }

      id = R.id.tvMaNeutral;
      TextView tvMaNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvMaNeutral == null) {
        break missingId;
      }

      id = R.id.tvMaNeutralCount;
      TextView tvMaNeutralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaNeutralCount == null) {
        break missingId;
      }

      id = R.id.tvMaSell;
      TextView tvMaSell = ViewBindings.findChildViewById(rootView, id);
      if (tvMaSell == null) {
        break missingId;
      }

      id = R.id.tvMaSellCount;
      TextView tvMaSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaSellCount == null) {
        break missingId;
      }

      id = R.id.tvMaSignal;
      TextView tvMaSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvMaSignal == null) {
        break missingId;
      }

      id = R.id.tvMaSummary;
      TextView tvMaSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMaSummary == null) {
        break missingId;
      }

      id = R.id.tvPriceChange;
      TextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }

      id = R.id.tvPriceConverted;
      TextView tvPriceConverted = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceConverted == null) {
        break missingId;
      }

      id = R.id.tvQuoteVolume;
      TextView tvQuoteVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteVolume == null) {
        break missingId;
      }

      id = R.id.tvRisk;
      TextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tvTechBuy;
      TextView tvTechBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvTechBuy == null) {
        break missingId;
      }

      id = R.id.tvTechBuyCount;
      TextView tvTechBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTechBuyCount == null) {
        break missingId;
      }

      id = R.id.tvTechNeutral;
      TextView tvTechNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvTechNeutral == null) {
        break missingId;
      }

      id = R.id.tvTechNeutralCount;
      TextView tvTechNeutralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTechNeutralCount == null) {
        break missingId;
      }

      id = R.id.tvTechSell;
      TextView tvTechSell = ViewBindings.findChildViewById(rootView, id);
      if (tvTechSell == null) {
        break missingId;
      }

      id = R.id.tvTechSellCount;
      TextView tvTechSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTechSellCount == null) {
        break missingId;
      }

      id = R.id.tvTechSignal;
      TextView tvTechSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvTechSignal == null) {
        break missingId;
      }

      id = R.id.tvTechSummary;
      TextView tvTechSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTechSummary == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTime3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tvTime4;
      TextView tvTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime4 == null) {
        break missingId;
      }

      id = R.id.tvTime5;
      TextView tvTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5 == null) {
        break missingId;
      }

      id = R.id.tvTimeMore;
      TextView tvTimeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMore == null) {
        break missingId;
      }

      id = R.id.tvTotalBuyCount;
      TextView tvTotalBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuyCount == null) {
        break missingId;
      }

      id = R.id.tvTotalNeutralCount;
      TextView tvTotalNeutralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNeutralCount == null) {
        break missingId;
      }

      id = R.id.tvTotalSellCount;
      TextView tvTotalSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSellCount == null) {
        break missingId;
      }

      // The last, 55th lookup. Reaching the return below means none of the checks before it took
      // the break.
      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // All 55 locals are non-null here. rootView is cast to LinearLayout, which throws if the
      // layout root is of another type.
      return new FragmentSymbolMarketBinding((LinearLayout) rootView, cbMainIndex8, cbMainIndex9, cbSubIndex5, cbSubIndex6, cbSubIndex7, cbVolume, chartLayout, chartTabLayout, chartView, ivRiskClose, layoutRisk, layoutTabFirst, layoutTabSecond, layoutTabThird, layoutTimeTabs, rvMa, rvPivots, rvTechnical, summaryGauge, tabIndicator, tvCreate, tvHigh, tvIndicatorTime, tvLastPrice, tvLow, tvMaBuy, tvMaBuyCount, tvMaNeutral, tvMaNeutralCount, tvMaSell, tvMaSellCount, tvMaSignal, tvMaSummary, tvPriceChange, tvPriceConverted, tvQuoteVolume, tvRisk, tvTechBuy, tvTechBuyCount, tvTechNeutral, tvTechNeutralCount, tvTechSell, tvTechSellCount, tvTechSignal, tvTechSummary, tvTime1, tvTime2, tvTime3, tvTime4, tvTime5, tvTimeMore, tvTotalBuyCount, tvTotalNeutralCount, tvTotalSellCount, tvVolume);
    }
    // getResourceName returns the id as package:type/entry. For an id not found in the resources
    // it throws Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resolved
    // resource name, so callers that catch errors should expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
