/*
 * Binds the views of the activity_hedged_strategy layout to typed, final fields, so callers reach
 * each view without doing their own lookups. An instance is made in one of two ways: inflate
 * builds the layout and passes its root to bind, or a caller calls bind directly on a root that is
 * already inflated. bind looks up each required view under that root and wraps the empty-data
 * include in its own binding. Only after every lookup succeeds does it call the constructor, which
 * just stores the references. If a view is absent, bind stops there and throws a
 * NullPointerException naming that view's id.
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
import com.elmevex.royalq.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Meets the ViewBinding contract by returning rootView from getRoot. bind is the path that checks
 * each view exists and has the expected type. The public constructor checks nothing and stores
 * whatever it is given.
 */
public final class ActivityHedgedStrategyBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so the layout's
   * root element must be a LinearLayout. Otherwise bind ends in a ClassCastException, even after
   * every child lookup has succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The avatar_image lookup assigns its result to this type, so the view under that id must be a
   * CircleImageView, from the de.hdodenhof library, or a subclass. Any other view class makes bind
   * throw a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView calendarButton;

  @NonNull
  public final ImageView configButton;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Holds a nested binding, not a view. Its root is the view found under R.id.empty_data_view, and
   * the included layout's own children are reached through this object.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmpty;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * rowOne to rowFour are TableRows found under row_one to row_four. The field names follow the
   * ids in order, so rowThree comes from row_three.
   */
  @NonNull
  public final TableRow rowOne;

  @NonNull
  public final TableRow rowTwo;

  @NonNull
  public final RelativeLayout summaryLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TableRow rowThree;

  @NonNull
  public final TableRow rowFour;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The four RecyclerView fields do not share their ids' names. rvBuyOrder comes from
   * recycler_one, rvLongGrid from recycler_two, rvSellOrder from recycler_three and rvShortGrid
   * from recycler_four. Only argument position in the constructor fixes this pairing, so
   * reordering parameters would silently move lists between fields.
   */
  @NonNull
  public final RecyclerView rvBuyOrder;

  @NonNull
  public final RecyclerView rvLongGrid;

  @NonNull
  public final RecyclerView rvSellOrder;

  @NonNull
  public final RecyclerView rvShortGrid;

  /**
   * Found under R.id.view_divider and typed as plain View. Any view class under that id is
   * accepted, and no cast can fail for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The infoText fields are declared, looked up in bind, passed to the constructor and assigned
   * all in the same order: X, Y, Z, then A through W, then Xx, Yy, Zz. Each is found under the
   * matching info_text_ id, so infoTextXx comes from info_text_Xx. Adding or removing one means
   * changing the field, the parameter, the assignment, the lookup and the argument in matching
   * positions.
   */
  @NonNull
  public final TextView infoTextX;

  @NonNull
  public final TextView infoTextY;

  @NonNull
  public final TextView infoTextZ;

  @NonNull
  public final TextView infoTextA;

  @NonNull
  public final TextView infoTextB;

  @NonNull
  public final TextView infoTextC;

  @NonNull
  public final TextView infoTextD;

  @NonNull
  public final TextView infoTextE;

  @NonNull
  public final TextView infoTextF;

  @NonNull
  public final TextView infoTextG;

  @NonNull
  public final TextView infoTextH;

  @NonNull
  public final TextView infoTextI;

  @NonNull
  public final TextView infoTextJ;

  @NonNull
  public final TextView infoTextK;

  @NonNull
  public final TextView infoTextL;

  @NonNull
  public final TextView infoTextM;

  @NonNull
  public final TextView infoTextN;

  @NonNull
  public final TextView infoTextO;

  @NonNull
  public final TextView infoTextP;

  @NonNull
  public final TextView infoTextQ;

  @NonNull
  public final TextView infoTextR;

  @NonNull
  public final TextView infoTextS;

  @NonNull
  public final TextView infoTextT;

  @NonNull
  public final TextView infoTextU;

  @NonNull
  public final TextView infoTextV;

  @NonNull
  public final TextView infoTextW;

  @NonNull
  public final TextView infoTextXx;

  @NonNull
  public final TextView infoTextYy;

  @NonNull
  public final TextView infoTextZz;

  /**
   * valueTextA to valueTextH come from value_text_A to value_text_H. They follow the same pattern
   * and ordering rule as the infoText fields.
   */
  @NonNull
  public final TextView valueTextA;

  @NonNull
  public final TextView valueTextB;

  @NonNull
  public final TextView valueTextC;

  @NonNull
  public final TextView valueTextD;

  @NonNull
  public final TextView valueTextE;

  @NonNull
  public final TextView valueTextF;

  @NonNull
  public final TextView valueTextG;

  @NonNull
  public final TextView valueTextH;

  /**
   * ivExchange, ivGridSet, ivOrder and ivRemind are looked up in bind by literal integer ids, not
   * R.id names. Those values are used as view ids as they stand. If the layout gives these views
   * other ids, the lookups return null and bind throws.
   */
  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivGridSet;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivRemind;

  /**
   * The layout* LinearLayouts are found partly by R.id names such as R.id.layoutCoverStatus and
   * partly by literal integer ids, as layoutContent and layoutGridSet are. Each must be a
   * LinearLayout, because the lookup assigns to that type.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutCoverStatus;

  @NonNull
  public final LinearLayout layoutGridSet;

  @NonNull
  public final LinearLayout layoutLongPrice;

  @NonNull
  public final LinearLayout layoutLongQty;

  @NonNull
  public final LinearLayout layoutPendingOrders;

  @NonNull
  public final LinearLayout layoutSecondTab;

  @NonNull
  public final LinearLayout layoutShortPrice;

  @NonNull
  public final LinearLayout layoutShortQty;

  /**
   * The tv* TextViews run in alphabetical order, from tvBreakEvenPrice to tvTradeId. Some pairs,
   * such as tvLossAmount and tvLossAmountTitle or tvProfit and tvProfitTitle, are separate views
   * with their own ids. Many of this group are looked up by literal integer ids rather than R.id
   * names.
   */
  @NonNull
  public final TextView tvBreakEvenPrice;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEstimateMargin;

  @NonNull
  public final TextView tvFloatProfit;

  @NonNull
  public final TextView tvFundingFee;

  @NonNull
  public final TextView tvGridCount;

  @NonNull
  public final TextView tvHedgedNum;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLeverage;

  @NonNull
  public final TextView tvLongAvgPrice;

  @NonNull
  public final TextView tvLongQty;

  @NonNull
  public final TextView tvLossAmount;

  @NonNull
  public final TextView tvLossAmountTitle;

  @NonNull
  public final TextView tvLossNum;

  @NonNull
  public final TextView tvMaxOccupy;

  @NonNull
  public final TextView tvPositionValue;

  @NonNull
  public final TextView tvPriceChange;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitNum;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvProfitTitle;

  @NonNull
  public final TextView tvQtyPer;

  @NonNull
  public final TextView tvRoundProfit;

  @NonNull
  public final TextView tvSellCount;

  @NonNull
  public final TextView tvShortAvgPrice;

  @NonNull
  public final TextView tvShortQty;

  @NonNull
  public final TextView tvStartPrice;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartingAmountTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStopAmount;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTakeProfitRate;

  @NonNull
  public final TextView tvTradeId;

  public ActivityHedgedStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView backButton,
      @NonNull ImageView calendarButton, @NonNull ImageView configButton,
      @NonNull ImageView helpButton, @NonNull LinearLayout headerLayout,
      @NonNull LayoutEmptyDataBinding emptyDataView, @NonNull LinearLayout listContainer,
      @NonNull TableRow rowOne, @NonNull TableRow rowTwo, @NonNull RelativeLayout summaryLayout,
      @NonNull LinearLayout detailLayout, @NonNull TableRow rowThree, @NonNull TableRow rowFour,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerTwo, @NonNull RecyclerView recyclerThree,
      @NonNull RecyclerView recyclerFour, @NonNull View divider, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView infoTextX, @NonNull TextView infoTextY,
      @NonNull TextView infoTextZ, @NonNull TextView infoTextA, @NonNull TextView infoTextB,
      @NonNull TextView infoTextC, @NonNull TextView infoTextD, @NonNull TextView infoTextE,
      @NonNull TextView infoTextF, @NonNull TextView infoTextG, @NonNull TextView infoTextH,
      @NonNull TextView infoTextI, @NonNull TextView infoTextJ, @NonNull TextView infoTextK,
      @NonNull TextView infoTextL, @NonNull TextView infoTextM, @NonNull TextView infoTextN,
      @NonNull TextView infoTextO, @NonNull TextView infoTextP, @NonNull TextView infoTextQ,
      @NonNull TextView infoTextR, @NonNull TextView infoTextS, @NonNull TextView infoTextT,
      @NonNull TextView infoTextU, @NonNull TextView infoTextV, @NonNull TextView infoTextW,
      @NonNull TextView infoTextXx, @NonNull TextView infoTextYy, @NonNull TextView infoTextZz,
      @NonNull TextView valueTextA, @NonNull TextView valueTextB, @NonNull TextView valueTextC,
      @NonNull TextView valueTextD, @NonNull TextView valueTextE, @NonNull TextView valueTextF,
      @NonNull TextView valueTextG, @NonNull TextView valueTextH,
      @NonNull ImageView ivExchange,
      @NonNull ImageView ivGridSet,
      @NonNull ImageView ivOrder,
      @NonNull ImageView ivRemind,
      @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutCoverStatus,
      @NonNull LinearLayout layoutGridSet,
      @NonNull LinearLayout layoutLongPrice,
      @NonNull LinearLayout layoutLongQty,
      @NonNull LinearLayout layoutPendingOrders,
      @NonNull LinearLayout layoutSecondTab,
      @NonNull LinearLayout layoutShortPrice,
      @NonNull LinearLayout layoutShortQty,
      @NonNull TextView tvBreakEvenPrice,
      @NonNull TextView tvBuyCount,
      @NonNull TextView tvDuration,
      @NonNull TextView tvEstimateMargin,
      @NonNull TextView tvFloatProfit,
      @NonNull TextView tvFundingFee,
      @NonNull TextView tvGridCount,
      @NonNull TextView tvHedgedNum,
      @NonNull TextView tvLastPrice,
      @NonNull TextView tvLeverage,
      @NonNull TextView tvLongAvgPrice,
      @NonNull TextView tvLongQty,
      @NonNull TextView tvLossAmount,
      @NonNull TextView tvLossAmountTitle,
      @NonNull TextView tvLossNum,
      @NonNull TextView tvMaxOccupy,
      @NonNull TextView tvPositionValue,
      @NonNull TextView tvPriceChange,
      @NonNull TextView tvProfit,
      @NonNull TextView tvProfitNum,
      @NonNull TextView tvProfitRate,
      @NonNull TextView tvProfitTitle,
      @NonNull TextView tvQtyPer,
      @NonNull TextView tvRoundProfit,
      @NonNull TextView tvSellCount,
      @NonNull TextView tvShortAvgPrice,
      @NonNull TextView tvShortQty,
      @NonNull TextView tvStartPrice,
      @NonNull TextView tvStartTime,
      @NonNull TextView tvStartingAmountTitle,
      @NonNull TextView tvStatus,
      @NonNull TextView tvStopAmount,
      @NonNull TextView tvSymbol,
      @NonNull TextView tvTakeProfitRate,
      @NonNull TextView tvTradeId) {
    // Each assignment pairs one parameter with one final field exactly once. Because the fields
    // are final, a binding can never be re-pointed at other views after construction.
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.calendarButton = calendarButton;
    this.configButton = configButton;
    this.helpButton = helpButton;
    this.headerLayout = headerLayout;
    // The parameter keeps the include's id name, emptyDataView, while the field is called
    // layoutEmpty. Both refer to the same LayoutEmptyDataBinding instance.
    this.layoutEmpty = emptyDataView;
    this.listContainer = listContainer;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.summaryLayout = summaryLayout;
    this.detailLayout = detailLayout;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.footerLayout = footerLayout;
    // This is where the recycler_one to recycler_four order is turned into the buy, long, sell and
    // short field names. Swapping two of these lines would swap which list each field exposes.
    this.rvBuyOrder = recyclerOne;
    this.rvLongGrid = recyclerTwo;
    this.rvSellOrder = recyclerThree;
    this.rvShortGrid = recyclerFour;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.infoTextX = infoTextX;
    this.infoTextY = infoTextY;
    this.infoTextZ = infoTextZ;
    this.infoTextA = infoTextA;
    this.infoTextB = infoTextB;
    this.infoTextC = infoTextC;
    this.infoTextD = infoTextD;
    this.infoTextE = infoTextE;
    this.infoTextF = infoTextF;
    this.infoTextG = infoTextG;
    this.infoTextH = infoTextH;
    this.infoTextI = infoTextI;
    this.infoTextJ = infoTextJ;
    this.infoTextK = infoTextK;
    this.infoTextL = infoTextL;
    this.infoTextM = infoTextM;
    this.infoTextN = infoTextN;
    this.infoTextO = infoTextO;
    this.infoTextP = infoTextP;
    this.infoTextQ = infoTextQ;
    this.infoTextR = infoTextR;
    this.infoTextS = infoTextS;
    this.infoTextT = infoTextT;
    this.infoTextU = infoTextU;
    this.infoTextV = infoTextV;
    this.infoTextW = infoTextW;
    this.infoTextXx = infoTextXx;
    this.infoTextYy = infoTextYy;
    this.infoTextZz = infoTextZz;
    this.valueTextA = valueTextA;
    this.valueTextB = valueTextB;
    this.valueTextC = valueTextC;
    this.valueTextD = valueTextD;
    this.valueTextE = valueTextE;
    this.valueTextF = valueTextF;
    this.valueTextG = valueTextG;
    this.valueTextH = valueTextH;
    this.ivExchange = ivExchange;
    this.ivGridSet = ivGridSet;
    this.ivOrder = ivOrder;
    this.ivRemind = ivRemind;
    this.layoutContent = layoutContent;
    this.layoutCoverStatus = layoutCoverStatus;
    this.layoutGridSet = layoutGridSet;
    this.layoutLongPrice = layoutLongPrice;
    this.layoutLongQty = layoutLongQty;
    this.layoutPendingOrders = layoutPendingOrders;
    this.layoutSecondTab = layoutSecondTab;
    this.layoutShortPrice = layoutShortPrice;
    this.layoutShortQty = layoutShortQty;
    this.tvBreakEvenPrice = tvBreakEvenPrice;
    this.tvBuyCount = tvBuyCount;
    this.tvDuration = tvDuration;
    this.tvEstimateMargin = tvEstimateMargin;
    this.tvFloatProfit = tvFloatProfit;
    this.tvFundingFee = tvFundingFee;
    this.tvGridCount = tvGridCount;
    this.tvHedgedNum = tvHedgedNum;
    this.tvLastPrice = tvLastPrice;
    this.tvLeverage = tvLeverage;
    this.tvLongAvgPrice = tvLongAvgPrice;
    this.tvLongQty = tvLongQty;
    this.tvLossAmount = tvLossAmount;
    this.tvLossAmountTitle = tvLossAmountTitle;
    this.tvLossNum = tvLossNum;
    this.tvMaxOccupy = tvMaxOccupy;
    this.tvPositionValue = tvPositionValue;
    this.tvPriceChange = tvPriceChange;
    this.tvProfit = tvProfit;
    this.tvProfitNum = tvProfitNum;
    this.tvProfitRate = tvProfitRate;
    this.tvProfitTitle = tvProfitTitle;
    this.tvQtyPer = tvQtyPer;
    this.tvRoundProfit = tvRoundProfit;
    this.tvSellCount = tvSellCount;
    this.tvShortAvgPrice = tvShortAvgPrice;
    this.tvShortQty = tvShortQty;
    this.tvStartPrice = tvStartPrice;
    this.tvStartTime = tvStartTime;
    this.tvStartingAmountTitle = tvStartingAmountTitle;
    this.tvStatus = tvStatus;
    this.tvStopAmount = tvStopAmount;
    this.tvSymbol = tvSymbol;
    this.tvTakeProfitRate = tvTakeProfitRate;
    this.tvTradeId = tvTradeId;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers get the root without a cast. It
   * always returns the same object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root's layout_ attributes therefore have no
   * parent to produce LayoutParams from, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityHedgedStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it with
   * addView. When attachToParent is false, parent is only used during inflation.
   */
  @NonNull
  public static ActivityHedgedStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent still lets
    // LayoutInflater build LayoutParams from the root's layout_ attributes, but adding the view is
    // left to the next step. That way the returned root is the layout's own root view and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_hedged_strategy, parent, false);
    // Attaches only after inflation and before binding. bind works on root either way, because it
    // searches below root rather than in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen here. An error for a missing or wrongly typed view surfaces from inflate,
    // after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order, then builds the binding in one
   * constructor call. It returns a binding only if every lookup returns a non-null view of the
   * assigned type. It never returns null: it either returns a full binding or throws.
   */
  @NonNull
  public static ActivityHedgedStrategyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below. id then
    // still holds the id that failed. Lookups after the first failure are skipped, so only the
    // first missing view is reported. Example: if every view through header_layout is found but
    // empty_data_view is not, id equals R.id.empty_data_view and the message names that id.
    missingId: {
      // Each lookup returns null when no view with that id exists below rootView. It is generic in
      // its result, so assigning it to a typed variable casts there. A view of the wrong class
      // under a valid id therefore throws ClassCastException, not the missing-view error.
      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      // The null check here is repeated after every lookup. Without it, a missing view would reach
      // the constructor as null and fail later at its first use, with no clue which id was absent.
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.calendar_button;
      ImageView calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.config_button;
      ImageView configButton = ViewBindings.findChildViewById(rootView, id);
      if (configButton == null) {
        break missingId;
      }

      id = R.id.help_button;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.empty_data_view;
      // Typed as plain View, because only its presence is needed here. The next step binds the
      // include's own layout through it.
      View emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }
      // Binds the included layout before any later lookup runs. The nested binding's own checks
      // apply to the children of emptyDataView, not to rootView.
      LayoutEmptyDataBinding binding_emptyDataView = LayoutEmptyDataBinding.bind(emptyDataView);

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.row_one;
      TableRow rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      TableRow rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      RelativeLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.row_three;
      TableRow rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.row_four;
      TableRow rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // This is the first of the four recycler lookups whose results become rvBuyOrder,
      // rvLongGrid, rvSellOrder and rvShortGrid by position.
      id = R.id.recycler_one;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.recycler_two;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.recycler_three;
      RecyclerView recyclerThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThree == null) {
        break missingId;
      }

      id = R.id.recycler_four;
      RecyclerView recyclerFour = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFour == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // No cast can fail for the view_divider lookup, because the result is stored as View. Only
      // its absence stops bind.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The infoText lookups start here. They run in X, Y, Z, A–W, Xx, Yy, Zz order, which matches
      // the fields and the constructor parameters.
      id = R.id.info_text_X;
      TextView infoTextX = ViewBindings.findChildViewById(rootView, id);
      if (infoTextX == null) {
        break missingId;
      }

      id = R.id.info_text_Y;
      TextView infoTextY = ViewBindings.findChildViewById(rootView, id);
      if (infoTextY == null) {
        break missingId;
      }

      id = R.id.info_text_Z;
      TextView infoTextZ = ViewBindings.findChildViewById(rootView, id);
      if (infoTextZ == null) {
        break missingId;
      }

      id = R.id.info_text_A;
      TextView infoTextA = ViewBindings.findChildViewById(rootView, id);
      if (infoTextA == null) {
        break missingId;
      }

      id = R.id.info_text_B;
      TextView infoTextB = ViewBindings.findChildViewById(rootView, id);
      if (infoTextB == null) {
        break missingId;
      }

      id = R.id.info_text_C;
      TextView infoTextC = ViewBindings.findChildViewById(rootView, id);
      if (infoTextC == null) {
        break missingId;
      }

      id = R.id.info_text_D;
      TextView infoTextD = ViewBindings.findChildViewById(rootView, id);
      if (infoTextD == null) {
        break missingId;
      }

      id = R.id.info_text_E;
      TextView infoTextE = ViewBindings.findChildViewById(rootView, id);
      if (infoTextE == null) {
        break missingId;
      }

      id = R.id.info_text_F;
      TextView infoTextF = ViewBindings.findChildViewById(rootView, id);
      if (infoTextF == null) {
        break missingId;
      }

      id = R.id.info_text_G;
      TextView infoTextG = ViewBindings.findChildViewById(rootView, id);
      if (infoTextG == null) {
        break missingId;
      }

      id = R.id.info_text_H;
      TextView infoTextH = ViewBindings.findChildViewById(rootView, id);
      if (infoTextH == null) {
        break missingId;
      }

      id = R.id.info_text_I;
      TextView infoTextI = ViewBindings.findChildViewById(rootView, id);
      if (infoTextI == null) {
        break missingId;
      }

      id = R.id.info_text_J;
      TextView infoTextJ = ViewBindings.findChildViewById(rootView, id);
      if (infoTextJ == null) {
        break missingId;
      }

      id = R.id.info_text_K;
      TextView infoTextK = ViewBindings.findChildViewById(rootView, id);
      if (infoTextK == null) {
        break missingId;
      }

      id = R.id.info_text_L;
      TextView infoTextL = ViewBindings.findChildViewById(rootView, id);
      if (infoTextL == null) {
        break missingId;
      }

      id = R.id.info_text_M;
      TextView infoTextM = ViewBindings.findChildViewById(rootView, id);
      if (infoTextM == null) {
        break missingId;
      }

      id = R.id.info_text_N;
      TextView infoTextN = ViewBindings.findChildViewById(rootView, id);
      if (infoTextN == null) {
        break missingId;
      }

      id = R.id.info_text_O;
      TextView infoTextO = ViewBindings.findChildViewById(rootView, id);
      if (infoTextO == null) {
        break missingId;
      }

      id = R.id.info_text_P;
      TextView infoTextP = ViewBindings.findChildViewById(rootView, id);
      if (infoTextP == null) {
        break missingId;
      }

      id = R.id.info_text_Q;
      TextView infoTextQ = ViewBindings.findChildViewById(rootView, id);
      if (infoTextQ == null) {
        break missingId;
      }

      id = R.id.info_text_R;
      TextView infoTextR = ViewBindings.findChildViewById(rootView, id);
      if (infoTextR == null) {
        break missingId;
      }

      id = R.id.info_text_S;
      TextView infoTextS = ViewBindings.findChildViewById(rootView, id);
      if (infoTextS == null) {
        break missingId;
      }

      id = R.id.info_text_T;
      TextView infoTextT = ViewBindings.findChildViewById(rootView, id);
      if (infoTextT == null) {
        break missingId;
      }

      id = R.id.info_text_U;
      TextView infoTextU = ViewBindings.findChildViewById(rootView, id);
      if (infoTextU == null) {
        break missingId;
      }

      id = R.id.info_text_V;
      TextView infoTextV = ViewBindings.findChildViewById(rootView, id);
      if (infoTextV == null) {
        break missingId;
      }

      id = R.id.info_text_W;
      TextView infoTextW = ViewBindings.findChildViewById(rootView, id);
      if (infoTextW == null) {
        break missingId;
      }

      id = R.id.info_text_Xx;
      TextView infoTextXx = ViewBindings.findChildViewById(rootView, id);
      if (infoTextXx == null) {
        break missingId;
      }

      id = R.id.info_text_Yy;
      TextView infoTextYy = ViewBindings.findChildViewById(rootView, id);
      if (infoTextYy == null) {
        break missingId;
      }

      id = R.id.info_text_Zz;
      TextView infoTextZz = ViewBindings.findChildViewById(rootView, id);
      if (infoTextZz == null) {
        break missingId;
      }

      // The valueText lookups run A through H, in the same order as their fields.
      id = R.id.value_text_A;
      TextView valueTextA = ViewBindings.findChildViewById(rootView, id);
      if (valueTextA == null) {
        break missingId;
      }

      id = R.id.value_text_B;
      TextView valueTextB = ViewBindings.findChildViewById(rootView, id);
      if (valueTextB == null) {
        break missingId;
      }

      id = R.id.value_text_C;
      TextView valueTextC = ViewBindings.findChildViewById(rootView, id);
      if (valueTextC == null) {
        break missingId;
      }

      id = R.id.value_text_D;
      TextView valueTextD = ViewBindings.findChildViewById(rootView, id);
      if (valueTextD == null) {
        break missingId;
      }

      id = R.id.value_text_E;
      TextView valueTextE = ViewBindings.findChildViewById(rootView, id);
      if (valueTextE == null) {
        break missingId;
      }

      id = R.id.value_text_F;
      TextView valueTextF = ViewBindings.findChildViewById(rootView, id);
      if (valueTextF == null) {
        break missingId;
      }

      id = R.id.value_text_G;
      TextView valueTextG = ViewBindings.findChildViewById(rootView, id);
      if (valueTextG == null) {
        break missingId;
      }

      id = R.id.value_text_H;
      TextView valueTextH = ViewBindings.findChildViewById(rootView, id);
      if (valueTextH == null) {
        break missingId;
      }

      // From here on, several lookups use literal integer values instead of R.id constants. They
      // are passed to the lookup exactly as written. The failure path still works for them,
      // because getResourceName receives whatever value id holds.
      id = 2131296865;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }
      id = 2131296878;
      ImageView ivGridSet = ViewBindings.findChildViewById(rootView, id);
      if (ivGridSet == null) {
        break missingId;
      }
      id = 2131296913;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }
      id = 2131296932;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }
      id = 2131297035;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // Lookups resume with R.id names. From here, the block mixes named and literal ids view by
      // view.
      id = R.id.layoutCoverStatus;
      LinearLayout layoutCoverStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoverStatus == null) {
        break missingId;
      }
      id = 2131297084;
      LinearLayout layoutGridSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridSet == null) {
        break missingId;
      }
      id = R.id.layoutLongPrice;
      LinearLayout layoutLongPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongPrice == null) {
        break missingId;
      }
      id = R.id.layoutLongQty;
      LinearLayout layoutLongQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongQty == null) {
        break missingId;
      }
      id = R.id.layoutPendingOrders;
      LinearLayout layoutPendingOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutPendingOrders == null) {
        break missingId;
      }
      id = R.id.layoutSecondTab;
      LinearLayout layoutSecondTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondTab == null) {
        break missingId;
      }
      id = R.id.layoutShortPrice;
      LinearLayout layoutShortPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortPrice == null) {
        break missingId;
      }
      id = R.id.layoutShortQty;
      LinearLayout layoutShortQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortQty == null) {
        break missingId;
      }
      id = R.id.tvBreakEvenPrice;
      TextView tvBreakEvenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakEvenPrice == null) {
        break missingId;
      }
      id = 2131297854;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }
      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = 2131297959;
      TextView tvEstimateMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateMargin == null) {
        break missingId;
      }
      id = R.id.tvFloatProfit;
      TextView tvFloatProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatProfit == null) {
        break missingId;
      }
      id = 2131297989;
      TextView tvFundingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFundingFee == null) {
        break missingId;
      }
      id = 2131297996;
      TextView tvGridCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGridCount == null) {
        break missingId;
      }
      id = R.id.tvHedgedNum;
      TextView tvHedgedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHedgedNum == null) {
        break missingId;
      }
      id = 2131298038;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }
      id = 2131298042;
      TextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }
      id = R.id.tvLongAvgPrice;
      TextView tvLongAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLongAvgPrice == null) {
        break missingId;
      }
      id = R.id.tvLongQty;
      TextView tvLongQty = ViewBindings.findChildViewById(rootView, id);
      if (tvLongQty == null) {
        break missingId;
      }
      id = 2131298058;
      TextView tvLossAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLossAmount == null) {
        break missingId;
      }
      id = 2131298059;
      TextView tvLossAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLossAmountTitle == null) {
        break missingId;
      }
      id = R.id.tvLossNum;
      TextView tvLossNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLossNum == null) {
        break missingId;
      }
      id = 2131298072;
      TextView tvMaxOccupy = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOccupy == null) {
        break missingId;
      }
      id = R.id.tvPositionValue;
      TextView tvPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionValue == null) {
        break missingId;
      }
      id = R.id.tvPriceChange;
      TextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }
      id = 2131298170;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }
      id = R.id.tvProfitNum;
      TextView tvProfitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitNum == null) {
        break missingId;
      }
      id = 2131298182;
      TextView tvProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRate == null) {
        break missingId;
      }
      id = 2131298189;
      TextView tvProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTitle == null) {
        break missingId;
      }
      id = 2131298203;
      TextView tvQtyPer = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyPer == null) {
        break missingId;
      }
      id = 2131298249;
      TextView tvRoundProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundProfit == null) {
        break missingId;
      }
      id = 2131298261;
      TextView tvSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellCount == null) {
        break missingId;
      }
      id = R.id.tvShortAvgPrice;
      TextView tvShortAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShortAvgPrice == null) {
        break missingId;
      }
      id = R.id.tvShortQty;
      TextView tvShortQty = ViewBindings.findChildViewById(rootView, id);
      if (tvShortQty == null) {
        break missingId;
      }
      id = 2131298285;
      TextView tvStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrice == null) {
        break missingId;
      }
      id = 2131298286;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }
      id = R.id.tvStartingAmountTitle;
      TextView tvStartingAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingAmountTitle == null) {
        break missingId;
      }
      id = 2131298288;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      id = 2131298295;
      TextView tvStopAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStopAmount == null) {
        break missingId;
      }
      id = 2131298313;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }
      id = 2131298325;
      TextView tvTakeProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitRate == null) {
        break missingId;
      }
      // This is the last lookup. Reaching the return below means that every view, from
      // avatar_image to this one, was found with its expected type.
      id = 2131298363;
      TextView tvTradeId = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeId == null) {
        break missingId;
      }
      // Casts rootView to LinearLayout only at this point, after every child lookup has passed.
      // Arguments are given in constructor order, so the recycler and emptyDataView variables land
      // in the rv fields and layoutEmpty purely by position.
      return new ActivityHedgedStrategyBinding((LinearLayout) rootView, avatarImage, backButton,
          calendarButton, configButton, helpButton, headerLayout, binding_emptyDataView, listContainer,
          rowOne, rowTwo, summaryLayout, detailLayout, rowThree, rowFour, footerLayout, recyclerOne,
          recyclerTwo, recyclerThree, recyclerFour, divider, tabLayout, toolbar, infoTextX,
          infoTextY, infoTextZ, infoTextA, infoTextB, infoTextC, infoTextD, infoTextE, infoTextF,
          infoTextG, infoTextH, infoTextI, infoTextJ, infoTextK, infoTextL, infoTextM, infoTextN,
          infoTextO, infoTextP, infoTextQ, infoTextR, infoTextS, infoTextT, infoTextU, infoTextV,
          infoTextW, infoTextXx, infoTextYy, infoTextZz, valueTextA, valueTextB, valueTextC,
          valueTextD, valueTextE, valueTextF, valueTextG, valueTextH, ivExchange, ivGridSet, ivOrder, ivRemind, layoutContent, layoutCoverStatus, layoutGridSet, layoutLongPrice, layoutLongQty, layoutPendingOrders, layoutSecondTab, layoutShortPrice, layoutShortQty, tvBreakEvenPrice, tvBuyCount, tvDuration, tvEstimateMargin, tvFloatProfit, tvFundingFee, tvGridCount, tvHedgedNum, tvLastPrice, tvLeverage, tvLongAvgPrice, tvLongQty, tvLossAmount, tvLossAmountTitle, tvLossNum, tvMaxOccupy, tvPositionValue, tvPriceChange, tvProfit, tvProfitNum, tvProfitRate, tvProfitTitle, tvQtyPer, tvRoundProfit, tvSellCount, tvShortAvgPrice, tvShortQty, tvStartPrice, tvStartTime, tvStartingAmountTitle, tvStatus, tvStopAmount, tvSymbol, tvTakeProfitRate, tvTradeId);
    }
    // Reached only through a break. id is the value assigned just before the failed lookup.
    // getResourceName turns it into a name of the form package:id/entry, for example ending in
    // id/back_button if that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so a layout without a required view
    // fails at bind time, not at the view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
