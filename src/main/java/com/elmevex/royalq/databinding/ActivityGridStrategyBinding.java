/*
 * Keeps typed references to the identified views of the grid strategy screen, so callers can reach
 * them without repeated lookups. The two inflate methods build the view tree from a layout
 * resource and hand its root to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent. It then either builds the binding from all the views it
 * found or throws with the resource name of the missing id. The constructor only copies its
 * positional arguments into public final fields, and getRoot returns the top LinearLayout, so one
 * instance belongs to one inflated tree.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import com.elmevex.royalq.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every field below is
 * assigned exactly once in the constructor, and when the instance comes from bind, each one refers
 * to a view that bind actually found.
 */
public final class ActivityGridStrategyBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to LinearLayout, so the outermost
   * element of the layout must be a LinearLayout or bind fails with ClassCastException before any
   * field is set.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the first lookup in bind. If any view is missing, the exception from bind names
   * this id first only when this very view is the absent one, because lookups run strictly in
   * declaration order.
   */
  @NonNull
  public final ImageView ivDelistStop;

  /**
   * Typed as CircleImageView from the hdodenhof library. Because findChildViewById is generic, the
   * assignment in bind carries an implicit cast, so a plain ImageView at this id would raise
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final CircleImageView ivExchange;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final LinearLayout layoutBaseInvestment;

  @NonNull
  public final LinearLayout layoutDetails;

  /**
   * A nested binding object, not a raw view. bind passes the found view to
   * LayoutEmptyDataBinding.bind, so the children of that block are reached through this object's
   * own fields.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyOrder;

  @NonNull
  public final LinearLayout layoutGridMove;

  @NonNull
  public final LinearLayout layoutInvestment;

  @NonNull
  public final LinearLayout layoutLeverage;

  /**
   * The only RelativeLayout among the containers. Changing the element type in the layout without
   * changing this field type makes the implicit cast in bind throw.
   */
  @NonNull
  public final RelativeLayout layoutOpenOrder;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutPositionSide;

  @NonNull
  public final LinearLayout layoutRunning;

  @NonNull
  public final LinearLayout layoutStopLoss;

  @NonNull
  public final LinearLayout layoutStopProfit;

  @NonNull
  public final LinearLayout layoutSuspendBuy;

  @NonNull
  public final LinearLayout layoutSuspendRemind;

  @NonNull
  public final LinearLayout layoutTriggerPrice;

  /**
   * Paired with recyclerOrderSell, which is filled by the next lookup. This class sets neither an
   * adapter nor a layout manager on either list, so the owner of the binding has to configure both
   * before they show any rows.
   */
  @NonNull
  public final RecyclerView recyclerOrderBuy;

  @NonNull
  public final RecyclerView recyclerOrderSell;

  /**
   * rowPosition and rowPositionTitle are two separate TableRow views found by consecutive ids.
   * Hiding one does not hide the other.
   */
  @NonNull
  public final TableRow rowPosition;

  @NonNull
  public final TableRow rowPositionTitle;

  /**
   * Declared only as View, so any view class at its id satisfies bind. In bind and in the
   * constructor it travels under the name viewDivider, and only its position in the argument list
   * ties it to this field.
   */
  @NonNull
  public final View statusBar;

  /**
   * TabLayout from the Material components library. Tabs, listeners and any link to the layoutTab
   * containers further down are not set up here and must come from the owner.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * A MaterialToolbar is required at this id. A plain Toolbar would fail the implicit cast in
   * bind.
   */
  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * The 44 TextView fields from tvAvgPrice through tvType are filled in order from the constructor
   * parameters textView1 through textView44. The mapping is purely positional: for example,
   * textView12 becomes tvLastPrice and textView44 becomes tvType.
   */
  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvBaseInvestment;

  @NonNull
  public final TextView tvBaseInvestmentTitle;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvCreateAt;

  @NonNull
  public final TextView tvDelistStop;

  @NonNull
  public final TextView tvFuture;

  @NonNull
  public final TextView tvGridCount;

  @NonNull
  public final TextView tvGridProfit;

  @NonNull
  public final TextView tvInvestment;

  @NonNull
  public final TextView tvInvestmentTitle;

  @NonNull
  public final TextView tvLastPrice;

  /**
   * tvLeverage, tvLeverage1 and tvLeverageDetail are three distinct views, each with its own id
   * lookup in bind. Writing a value into one leaves the others unchanged.
   */
  @NonNull
  public final TextView tvLeverage;

  @NonNull
  public final TextView tvLeverage1;

  @NonNull
  public final TextView tvMovePriceUp;

  @NonNull
  public final TextView tvOpenBuy;

  @NonNull
  public final TextView tvPositionQty;

  @NonNull
  public final TextView tvPositionSide;

  /**
   * tvPriceRang, tvPriceRang1, tvPriceRange and tvPriceRangeDetail are four separate views. Check
   * which one the layout shows in a given container before updating it.
   */
  @NonNull
  public final TextView tvPriceRang;

  @NonNull
  public final TextView tvPriceRang1;

  @NonNull
  public final TextView tvProfit;

  /**
   * tvProfitCount, tvProfitCount1, tvProfitCount24, tvProfitCount24h and tvProfitCountDetail are
   * five separate views, each found through its own id. Similar names do not make them share text.
   */
  @NonNull
  public final TextView tvProfitCount;

  @NonNull
  public final TextView tvProfitCount1;

  @NonNull
  public final TextView tvProfitCount24;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvProfitRateRang;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyPer;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvSellCount;

  @NonNull
  public final TextView tvSide;

  @NonNull
  public final TextView tvStartPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStopLoss;

  @NonNull
  public final TextView tvStopProfit;

  @NonNull
  public final TextView tvSuspendRemind;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotalInvestment;

  @NonNull
  public final TextView tvTotalInvestmentTitle;

  @NonNull
  public final TextView tvTotalProfit;

  @NonNull
  public final TextView tvTotalProfitTitle;

  @NonNull
  public final TextView tvTradeId;

  @NonNull
  public final TextView tvTriggerPrice;

  @NonNull
  public final TextView tvType;

  /**
   * Fields from here to the end are filled from constructor parameters that share their names,
   * rather than from numbered ones. Their lookups in bind come after all 44 numbered TextViews.
   */
  @NonNull
  public final LinearLayout layoutAvgPrice;

  @NonNull
  public final LinearLayout layoutBaseInvest;

  @NonNull
  public final LinearLayout layoutDelistStop;

  /**
   * A second LayoutEmptyDataBinding, built from a different id than layoutEmptyOrder. The two
   * therefore wrap different views, and showing or hiding one has no effect on the other.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutLeverageDetail;

  @NonNull
  public final LinearLayout layoutPendingOrders;

  @NonNull
  public final LinearLayout layoutPositionQty;

  @NonNull
  public final LinearLayout layoutPositionSideDetail;

  @NonNull
  public final LinearLayout layoutQuoteInvest;

  /**
   * layoutTabInfo, layoutTabOrders and layoutTabParams are plain containers. This class does not
   * switch between them; their visibility is left entirely to the owner.
   */
  @NonNull
  public final LinearLayout layoutTabInfo;

  @NonNull
  public final LinearLayout layoutTabOrders;

  @NonNull
  public final LinearLayout layoutTabParams;

  @NonNull
  public final LinearLayout layoutTakeProfit;

  @NonNull
  public final LinearLayout layoutTrailingUp;

  @NonNull
  public final TextView tvBaseInvest;

  @NonNull
  public final TextView tvBaseInvestLabel;

  @NonNull
  public final TextView tvCreateType;

  @NonNull
  public final TextView tvFloatProfit;

  @NonNull
  public final TextView tvGridNum;

  @NonNull
  public final TextView tvGridProfitRate;

  @NonNull
  public final TextView tvHoldings;

  @NonNull
  public final TextView tvLeverageDetail;

  @NonNull
  public final TextView tvOnceQty;

  @NonNull
  public final TextView tvPendingBuyCount;

  @NonNull
  public final TextView tvPendingSellCount;

  @NonNull
  public final TextView tvPositionSideDetail;

  /**
   * Filled by a lookup that uses an integer literal id rather than an R.id constant. It still has
   * to be a TextView, or the implicit cast in bind throws.
   */
  @NonNull
  public final TextView tvPriceRange;

  @NonNull
  public final TextView tvPriceRangeDetail;

  @NonNull
  public final TextView tvProfitCount24h;

  @NonNull
  public final TextView tvProfitCountDetail;

  @NonNull
  public final TextView tvQuoteInvest;

  @NonNull
  public final TextView tvQuoteInvestLabel;

  @NonNull
  public final TextView tvRunningTime;

  /**
   * Like tvPriceRange, filled through an integer literal id in bind. It is distinct from
   * tvStartPrice and tvCreateAt, which come from their own lookups.
   */
  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStopLossPrice;

  @NonNull
  public final TextView tvTakeProfitPrice;

  @NonNull
  public final TextView tvTotalInvest;

  @NonNull
  public final TextView tvTrailingUpMax;

  public ActivityGridStrategyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull CircleImageView circleImageView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LayoutEmptyDataBinding emptyDataBinding,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout12, @NonNull LinearLayout linearLayout13,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull View viewDivider,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar materialToolbar4,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView24,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull TextView textView29, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull TextView textView35, @NonNull TextView textView36,
      @NonNull TextView textView37, @NonNull TextView textView38, @NonNull TextView textView39,
      @NonNull TextView textView40, @NonNull TextView textView41, @NonNull TextView textView42,
      @NonNull TextView textView43, @NonNull TextView textView44,
      @NonNull LinearLayout layoutAvgPrice,
      @NonNull LinearLayout layoutBaseInvest,
      @NonNull LinearLayout layoutDelistStop,
      @NonNull LayoutEmptyDataBinding layoutEmpty,
      @NonNull LinearLayout layoutLeverageDetail,
      @NonNull LinearLayout layoutPendingOrders,
      @NonNull LinearLayout layoutPositionQty,
      @NonNull LinearLayout layoutPositionSideDetail,
      @NonNull LinearLayout layoutQuoteInvest,
      @NonNull LinearLayout layoutTabInfo,
      @NonNull LinearLayout layoutTabOrders,
      @NonNull LinearLayout layoutTabParams,
      @NonNull LinearLayout layoutTakeProfit,
      @NonNull LinearLayout layoutTrailingUp,
      @NonNull TextView tvBaseInvest,
      @NonNull TextView tvBaseInvestLabel,
      @NonNull TextView tvCreateType,
      @NonNull TextView tvFloatProfit,
      @NonNull TextView tvGridNum,
      @NonNull TextView tvGridProfitRate,
      @NonNull TextView tvHoldings,
      @NonNull TextView tvLeverageDetail,
      @NonNull TextView tvOnceQty,
      @NonNull TextView tvPendingBuyCount,
      @NonNull TextView tvPendingSellCount,
      @NonNull TextView tvPositionSideDetail,
      @NonNull TextView tvPriceRange,
      @NonNull TextView tvPriceRangeDetail,
      @NonNull TextView tvProfitCount24h,
      @NonNull TextView tvProfitCountDetail,
      @NonNull TextView tvQuoteInvest,
      @NonNull TextView tvQuoteInvestLabel,
      @NonNull TextView tvRunningTime,
      @NonNull TextView tvStartTime,
      @NonNull TextView tvStopLossPrice,
      @NonNull TextView tvTakeProfitPrice,
      @NonNull TextView tvTotalInvest,
      @NonNull TextView tvTrailingUpMax) {
    // Assignments follow the parameter order. Adding a view means adding a parameter here, an
    // assignment here, and an argument at the same position in the constructor call inside bind.
    this.rootView = rootView;
    this.ivDelistStop = imageView1;
    this.ivExchange = circleImageView;
    this.ivGold = imageView2;
    this.ivOrder = imageView3;
    this.layoutBaseInvestment = linearLayout1;
    this.layoutDetails = linearLayout2;
    this.layoutEmptyOrder = emptyDataBinding;
    this.layoutGridMove = linearLayout3;
    this.layoutInvestment = linearLayout4;
    this.layoutLeverage = linearLayout5;
    this.layoutOpenOrder = relativeLayout;
    this.layoutOrder = linearLayout6;
    this.layoutPositionSide = linearLayout7;
    this.layoutRunning = linearLayout8;
    this.layoutStopLoss = linearLayout9;
    this.layoutStopProfit = linearLayout10;
    this.layoutSuspendBuy = linearLayout11;
    this.layoutSuspendRemind = linearLayout12;
    this.layoutTriggerPrice = linearLayout13;
    this.recyclerOrderBuy = recyclerView1;
    this.recyclerOrderSell = recyclerView2;
    this.rowPosition = tableRow1;
    this.rowPositionTitle = tableRow2;
    // The parameter named viewDivider lands in statusBar. The names differ, so only the parameter
    // position keeps them together.
    this.statusBar = viewDivider;
    this.tabLayout = tabLayout;
    this.toolBar = materialToolbar4;
    // textView1 through textView44 map to the TextView fields in declaration order. Inserting a
    // parameter in the middle would shift every later field onto the wrong view without any
    // compile error, because all of them share the type TextView.
    this.tvAvgPrice = textView1;
    this.tvBaseInvestment = textView2;
    this.tvBaseInvestmentTitle = textView3;
    this.tvBuyCount = textView4;
    this.tvCreateAt = textView5;
    this.tvDelistStop = textView6;
    this.tvFuture = textView7;
    this.tvGridCount = textView8;
    this.tvGridProfit = textView9;
    this.tvInvestment = textView10;
    this.tvInvestmentTitle = textView11;
    this.tvLastPrice = textView12;
    this.tvLeverage = textView13;
    this.tvLeverage1 = textView14;
    this.tvMovePriceUp = textView15;
    this.tvOpenBuy = textView16;
    this.tvPositionQty = textView17;
    this.tvPositionSide = textView18;
    this.tvPriceRang = textView19;
    this.tvPriceRang1 = textView20;
    this.tvProfit = textView21;
    this.tvProfitCount = textView22;
    this.tvProfitCount1 = textView23;
    this.tvProfitCount24 = textView24;
    this.tvProfitRate = textView25;
    this.tvProfitRateRang = textView26;
    this.tvQty = textView27;
    this.tvQtyPer = textView28;
    this.tvRunTime = textView29;
    this.tvSellCount = textView30;
    this.tvSide = textView31;
    this.tvStartPrice = textView32;
    this.tvStatus = textView33;
    this.tvStopLoss = textView34;
    this.tvStopProfit = textView35;
    this.tvSuspendRemind = textView36;
    this.tvSymbol = textView37;
    this.tvTotalInvestment = textView38;
    this.tvTotalInvestmentTitle = textView39;
    this.tvTotalProfit = textView40;
    this.tvTotalProfitTitle = textView41;
    this.tvTradeId = textView42;
    this.tvTriggerPrice = textView43;
    this.tvType = textView44;
    // From here the parameters share their field names, so the this qualifier is required. Without
    // it each line would assign a parameter to itself, the final field would stay unassigned, and
    // the class would not compile.
    this.layoutAvgPrice = layoutAvgPrice;
    this.layoutBaseInvest = layoutBaseInvest;
    this.layoutDelistStop = layoutDelistStop;
    this.layoutEmpty = layoutEmpty;
    this.layoutLeverageDetail = layoutLeverageDetail;
    this.layoutPendingOrders = layoutPendingOrders;
    this.layoutPositionQty = layoutPositionQty;
    this.layoutPositionSideDetail = layoutPositionSideDetail;
    this.layoutQuoteInvest = layoutQuoteInvest;
    this.layoutTabInfo = layoutTabInfo;
    this.layoutTabOrders = layoutTabOrders;
    this.layoutTabParams = layoutTabParams;
    this.layoutTakeProfit = layoutTakeProfit;
    this.layoutTrailingUp = layoutTrailingUp;
    this.tvBaseInvest = tvBaseInvest;
    this.tvBaseInvestLabel = tvBaseInvestLabel;
    this.tvCreateType = tvCreateType;
    this.tvFloatProfit = tvFloatProfit;
    this.tvGridNum = tvGridNum;
    this.tvGridProfitRate = tvGridProfitRate;
    this.tvHoldings = tvHoldings;
    this.tvLeverageDetail = tvLeverageDetail;
    this.tvOnceQty = tvOnceQty;
    this.tvPendingBuyCount = tvPendingBuyCount;
    this.tvPendingSellCount = tvPendingSellCount;
    this.tvPositionSideDetail = tvPositionSideDetail;
    this.tvPriceRange = tvPriceRange;
    this.tvPriceRangeDetail = tvPriceRangeDetail;
    this.tvProfitCount24h = tvProfitCount24h;
    this.tvProfitCountDetail = tvProfitCountDetail;
    this.tvQuoteInvest = tvQuoteInvest;
    this.tvQuoteInvestLabel = tvQuoteInvestLabel;
    this.tvRunningTime = tvRunningTime;
    this.tvStartTime = tvStartTime;
    this.tvStopLossPrice = tvStopLossPrice;
    this.tvTakeProfitPrice = tvTakeProfitPrice;
    this.tvTotalInvest = tvTotalInvest;
    this.tvTrailingUpMax = tvTrailingUpMax;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout through a covariant return. It
   * hands back the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller is responsible for placing the returned root.
   */
  @NonNull
  public static ActivityGridStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the result to parent, then binds it. Callers passing true
   * for attachToParent must also pass a non-null parent, because the add below is not guarded.
   */
  @NonNull
  public static ActivityGridStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. The parent, when present, still supplies layout
    // params, but LayoutInflater returns the inflated root instead of the parent. Passing true
    // would return the parent, and bind would then search the parent and try to cast it to
    // LinearLayout.
    View root = inflater.inflate(2131492960, parent, false);
    // The manual add happens before bind. If bind throws, the inflated view has already been added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root passed on here is the freshly inflated view, whether or not it was attached. bind
    // therefore always searches below the top element of this layout.
    return bind(root);
  }

  /**
   * Resolves every required view by id beneath rootView and builds the binding only when all of
   * them exist. The first absent view ends the search and produces a NullPointerException that
   * names its resource.
   */
  @NonNull
  public static ActivityGridStrategyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it keeps its last value after a break. The throw
    // at the end reads it to name the view that was not found.
    int id;
    // Every failed check breaks out of this block and skips the return inside it. The only way to
    // reach the code after the block is a missing view.
    missingId: {
      // Each lookup first stores its id and then searches. Example: if the first three ImageView
      // lookups succeed and the fourth returns null, id still holds the fourth id, the break skips
      // construction, and the exception reports that fourth view.
      id = 2131296852;
      // ViewBindings.findChildViewById searches the children below rootView and returns null when
      // nothing has the id. Because the method is generic, the assignment casts to ImageView, so a
      // wrong view type fails here with ClassCastException instead of breaking.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296865;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = 2131296876;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131296913;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131297017;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131297051;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131297059;
      // Kept as a plain View because it is used only to build the nested binding on the next line,
      // not stored directly.
      View emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }
      // Runs inside the block before the remaining lookups. Any exception thrown by the nested
      // bind propagates unchanged and does not go through this method's missing-id message.
      LayoutEmptyDataBinding binding_emptyDataView = LayoutEmptyDataBinding.bind(emptyDataView);

      id = 2131297083;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131297096;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = 2131297105;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = 2131297129;
      // The declared type must match the layout element. A LinearLayout at this id would pass the
      // null check but fail the implicit cast.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131297130;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = 2131297142;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = 2131297166;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = 2131297180;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = 2131297181;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = 2131297189;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = 2131297190;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = 2131297210;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      // The two lists are looked up one after the other. Their order here must match the order of
      // recyclerView1 and recyclerView2 in the constructor, or the buy and sell fields swap.
      id = 2131297532;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = 2131297533;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = 2131297588;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = 2131297589;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = 2131297686;
      // Found as a plain View and passed as viewDivider, which the constructor stores in
      // statusBar.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = 2131297711;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar materialToolbar4 = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar4 == null) {
        break missingId;
      }

      // Start of the 44 TextView lookups. The textViewN locals must reach the constructor in
      // ascending N, because each N decides which tv field receives the view.
      id = 2131297838;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297847;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131297850;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131297854;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131297916;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131297931;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131297990;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131297996;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131298000;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = 2131298020;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131298022;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131298038;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = 2131298042;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // textView13 and textView14 come from adjacent lookups and become tvLeverage and
      // tvLeverage1. Swapping these two lines changes nothing, but swapping the variables in the
      // constructor call would.
      id = 2131298043;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = 2131298094;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = 2131298130;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = 2131298154;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = 2131298156;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = 2131298163;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = 2131298164;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = 2131298170;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = 2131298173;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = 2131298174;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // textView24 becomes tvProfitCount24. The separate tvProfitCount24h is found much later
      // through its own R.id lookup.
      id = 2131298175;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = 2131298182;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = 2131298186;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = 2131298200;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = 2131298203;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = 2131298250;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = 2131298261;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = 2131298271;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = 2131298285;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = 2131298288;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = 2131298298;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = 2131298300;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = 2131298312;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = 2131298313;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = 2131298352;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = 2131298353;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = 2131298356;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = 2131298358;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = 2131298363;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = 2131298370;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      // Last numbered lookup. textView44 becomes tvType, and after it the lookups switch to the
      // named fields.
      id = 2131298379;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      // From here most ids are read from R.id constants. The check-and-break pattern is unchanged.
      id = R.id.layoutAvgPrice;
      LinearLayout layoutAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvgPrice == null) {
        break missingId;
      }
      id = R.id.layoutBaseInvest;
      LinearLayout layoutBaseInvest = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseInvest == null) {
        break missingId;
      }
      id = R.id.layoutDelistStop;
      LinearLayout layoutDelistStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelistStop == null) {
        break missingId;
      }
      // Uses a different id than the earlier empty-data lookup, so a second, independent
      // LayoutEmptyDataBinding is built from it on the next line.
      id = 2131297054;
      View layoutEmptyRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyRoot == null) {
        break missingId;
      }
      // Built before the remaining lookups. If a later view is missing, this nested binding is
      // simply discarded along with the others.
      LayoutEmptyDataBinding layoutEmpty = LayoutEmptyDataBinding.bind(layoutEmptyRoot);
      id = R.id.layoutLeverageDetail;
      LinearLayout layoutLeverageDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeverageDetail == null) {
        break missingId;
      }
      id = R.id.layoutPendingOrders;
      LinearLayout layoutPendingOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutPendingOrders == null) {
        break missingId;
      }
      id = R.id.layoutPositionQty;
      LinearLayout layoutPositionQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutPositionQty == null) {
        break missingId;
      }
      id = R.id.layoutPositionSideDetail;
      LinearLayout layoutPositionSideDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPositionSideDetail == null) {
        break missingId;
      }
      id = R.id.layoutQuoteInvest;
      LinearLayout layoutQuoteInvest = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuoteInvest == null) {
        break missingId;
      }
      id = R.id.layoutTabInfo;
      LinearLayout layoutTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabInfo == null) {
        break missingId;
      }
      id = R.id.layoutTabOrders;
      LinearLayout layoutTabOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabOrders == null) {
        break missingId;
      }
      id = R.id.layoutTabParams;
      LinearLayout layoutTabParams = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabParams == null) {
        break missingId;
      }
      // An integer literal id among R.id constants. At run time both forms are plain ints, so this
      // lookup behaves the same way, and its value must match the id the layout gives this
      // element.
      id = 2131297196;
      LinearLayout layoutTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakeProfit == null) {
        break missingId;
      }
      id = R.id.layoutTrailingUp;
      LinearLayout layoutTrailingUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailingUp == null) {
        break missingId;
      }
      id = R.id.tvBaseInvest;
      TextView tvBaseInvest = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInvest == null) {
        break missingId;
      }
      id = R.id.tvBaseInvestLabel;
      TextView tvBaseInvestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInvestLabel == null) {
        break missingId;
      }
      id = R.id.tvCreateType;
      TextView tvCreateType = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateType == null) {
        break missingId;
      }
      id = R.id.tvFloatProfit;
      TextView tvFloatProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatProfit == null) {
        break missingId;
      }
      id = R.id.tvGridNum;
      TextView tvGridNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGridNum == null) {
        break missingId;
      }
      id = R.id.tvGridProfitRate;
      TextView tvGridProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGridProfitRate == null) {
        break missingId;
      }
      id = R.id.tvHoldings;
      TextView tvHoldings = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldings == null) {
        break missingId;
      }
      id = R.id.tvLeverageDetail;
      TextView tvLeverageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageDetail == null) {
        break missingId;
      }
      id = R.id.tvOnceQty;
      TextView tvOnceQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceQty == null) {
        break missingId;
      }
      id = R.id.tvPendingBuyCount;
      TextView tvPendingBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingBuyCount == null) {
        break missingId;
      }
      id = R.id.tvPendingSellCount;
      TextView tvPendingSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingSellCount == null) {
        break missingId;
      }
      id = R.id.tvPositionSideDetail;
      TextView tvPositionSideDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionSideDetail == null) {
        break missingId;
      }
      // Another literal id. If it is not found, the resource name comes from the id value itself,
      // so the exception message is just as specific as for the R.id lookups.
      id = 2131298166;
      TextView tvPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRange == null) {
        break missingId;
      }
      id = R.id.tvPriceRangeDetail;
      TextView tvPriceRangeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRangeDetail == null) {
        break missingId;
      }
      id = R.id.tvProfitCount24h;
      TextView tvProfitCount24h = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitCount24h == null) {
        break missingId;
      }
      id = R.id.tvProfitCountDetail;
      TextView tvProfitCountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitCountDetail == null) {
        break missingId;
      }
      id = R.id.tvQuoteInvest;
      TextView tvQuoteInvest = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteInvest == null) {
        break missingId;
      }
      id = R.id.tvQuoteInvestLabel;
      TextView tvQuoteInvestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteInvestLabel == null) {
        break missingId;
      }
      id = R.id.tvRunningTime;
      TextView tvRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTime == null) {
        break missingId;
      }
      // Literal id for tvStartTime. It is still an implicit TextView cast and still checked for
      // null like its neighbours.
      id = 2131298286;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }
      id = R.id.tvStopLossPrice;
      TextView tvStopLossPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossPrice == null) {
        break missingId;
      }
      id = R.id.tvTakeProfitPrice;
      TextView tvTakeProfitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitPrice == null) {
        break missingId;
      }
      id = R.id.tvTotalInvest;
      TextView tvTotalInvest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvest == null) {
        break missingId;
      }
      // Final lookup. Reaching the return below means all lookups found a view of a compatible
      // type.
      id = R.id.tvTrailingUpMax;
      TextView tvTrailingUpMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingUpMax == null) {
        break missingId;
      }
      // The arguments follow the constructor's parameter order exactly, with the numbered views
      // first and the named views after them. A view added or reordered in the lookups must be
      // placed at the matching position here too.
      return new ActivityGridStrategyBinding((LinearLayout) rootView, imageView1, circleImageView,
          imageView2, imageView3, linearLayout1, linearLayout2, binding_emptyDataView, linearLayout3,
          linearLayout4, linearLayout5, relativeLayout, linearLayout6, linearLayout7, linearLayout8,
          linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13,
          recyclerView1, recyclerView2, tableRow1, tableRow2, viewDivider, tabLayout,
          materialToolbar4, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8, textView9, textView10, textView11, textView12, textView13,
          textView14, textView15, textView16, textView17, textView18, textView19, textView20,
          textView21, textView22, textView23, textView24, textView25, textView26, textView27,
          textView28, textView29, textView30, textView31, textView32, textView33, textView34,
          textView35, textView36, textView37, textView38, textView39, textView40, textView41,
          textView42, textView43, textView44, layoutAvgPrice, layoutBaseInvest, layoutDelistStop, layoutEmpty, layoutLeverageDetail, layoutPendingOrders, layoutPositionQty, layoutPositionSideDetail, layoutQuoteInvest, layoutTabInfo, layoutTabOrders, layoutTabParams, layoutTakeProfit, layoutTrailingUp, tvBaseInvest, tvBaseInvestLabel, tvCreateType, tvFloatProfit, tvGridNum, tvGridProfitRate, tvHoldings, tvLeverageDetail, tvOnceQty, tvPendingBuyCount, tvPendingSellCount, tvPositionSideDetail, tvPriceRange, tvPriceRangeDetail, tvProfitCount24h, tvProfitCountDetail, tvQuoteInvest, tvQuoteInvestLabel, tvRunningTime, tvStartTime, tvStopLossPrice, tvTakeProfitPrice, tvTotalInvest, tvTrailingUpMax);
    }
    // Turns the numeric id into its full resource name, such as com.elmevex.royalq:id/tvGridNum.
    // Resources.getResourceName throws Resources.NotFoundException if the id is unknown to the
    // resource table.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message ends with that resource name. Nothing is
    // caught here, so the caller of bind or inflate receives it directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
