/*
 * Gives code typed access to the required child views of one view tree through final fields, so no
 * caller has to search by ID. inflate builds the tree from a layout resource and passes its root
 * to bind. bind looks up each child by ID and stops at the first lookup that comes back null,
 * throwing a NullPointerException that names it. Only when all lookups succeed does bind call the
 * constructor, which stores the views in fields by parameter position. getRoot hands back the root
 * that bind was given, and because every field is final no method changes a binding after
 * construction.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

/**
 * ActivityMartinSetBinding is the generated view binding for the martin settings screen.
 */
public final class ActivityMartinSetBinding implements ViewBinding {
  /**
   * The root view that bind received, cast to LinearLayout in bind's final call; getRoot returns
   * exactly this object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the EditText passed as bQDownEt, which is the first child that bind looks up.
   */
  @NonNull
  public final EditText edtCoverBack;

  /**
   * Holds the EditText passed as bQDownNoWinEt.
   */
  @NonNull
  public final EditText edtCoverMultiAi;

  /**
   * Holds the EditText passed as bQPriceE1.
   */
  @NonNull
  public final EditText edtCovers;

  /**
   * Holds the EditText passed as bQUpEt; its source parameter name differs from the field name.
   */
  @NonNull
  public final EditText edtFakeTicker;

  /**
   * Holds the EditText passed as bQUpNowinEt.
   */
  @NonNull
  public final EditText edtFirstAmount;

  /**
   * Holds the EditText passed as blDownEt.
   */
  @NonNull
  public final EditText edtFirstAmountAi;

  /**
   * Holds the EditText passed as blDownNowinEt.
   */
  @NonNull
  public final EditText edtFirstOrderDelay;

  /**
   * Holds the EditText passed as blPriceEt; it is a different view from etLeverage, which has its
   * own lookup.
   */
  @NonNull
  public final EditText edtLeverage;

  /**
   * Holds the EditText passed as blUpEt; it is a different view from etSecondLeverage.
   */
  @NonNull
  public final EditText edtLeverageAI;

  /**
   * Holds the EditText passed as blUpNowinEt.
   */
  @NonNull
  public final EditText edtOpenBack;

  /**
   * Holds the EditText passed as ntDownEt.
   */
  @NonNull
  public final EditText edtPriceMax;

  /**
   * Holds the EditText passed as ntDownNowinEt.
   */
  @NonNull
  public final EditText edtPriceMin;

  /**
   * Holds the EditText passed as ntNowinPriceEt.
   */
  @NonNull
  public final EditText edtProfitBack;

  /**
   * Holds the EditText passed as ntPaneliOluPriceEt.
   */
  @NonNull
  public final EditText edtProfitRate;

  /**
   * Holds the EditText passed as ntPaneliYokPriceEt.
   */
  @NonNull
  public final EditText edtSubProfitBack;

  /**
   * Holds the EditText passed as ntUpEt, the last EditText in the leading group of lookups.
   */
  @NonNull
  public final EditText edtTriggerPrice;

  /**
   * Holds the ImageView passed as imageBQDown, the first ImageView that bind looks up.
   */
  @NonNull
  public final ImageView ivAiCover;

  /**
   * Holds the ImageView passed as imageBQDownM.
   */
  @NonNull
  public final ImageView ivDelistStop;

  /**
   * Holds the ImageView passed as imageBQUp.
   */
  @NonNull
  public final ImageView ivFakeOrder;

  /**
   * Holds the ImageView passed as imageBQUpM.
   */
  @NonNull
  public final ImageView ivNewPositionCover;

  /**
   * Holds the ImageView passed as imageMaxcomando.
   */
  @NonNull
  public final ImageView ivOpenDouble;

  /**
   * Holds the LinearLayout passed as llBQ.
   */
  @NonNull
  public final LinearLayout layoutAdv;

  /**
   * Holds the LinearLayout passed as llDie.
   */
  @NonNull
  public final LinearLayout layoutAiCover;

  /**
   * Holds the LinearLayout passed as llNT.
   */
  @NonNull
  public final LinearLayout layoutAiCoverAi;

  /**
   * Holds the NestedScrollView passed as nestedScrollView; bind requires that exact type under its
   * ID.
   */
  @NonNull
  public final NestedScrollView layoutAiSet;

  /**
   * Holds the LinearLayout passed as plBQDown.
   */
  @NonNull
  public final LinearLayout layoutCover;

  /**
   * Holds the LinearLayout passed as plBQUp.
   */
  @NonNull
  public final LinearLayout layoutCoverBack;

  /**
   * Holds the LinearLayout passed as plBQc1.
   */
  @NonNull
  public final LinearLayout layoutCoverMultiAi;

  /**
   * Holds the LinearLayout passed as plBQc2.
   */
  @NonNull
  public final LinearLayout layoutCoverTitleAi;

  /**
   * Holds the LinearLayoutCompat passed as plBQcmd; that class is not a LinearLayout, so the
   * layout must declare this exact type.
   */
  @NonNull
  public final LinearLayoutCompat layoutFakeOrder;

  /**
   * Holds the LinearLayout passed as plDown.
   */
  @NonNull
  public final LinearLayout layoutFakeTicker;

  /**
   * Holds the LinearLayout passed as plML.
   */
  @NonNull
  public final LinearLayout layoutFirstAmount;

  /**
   * Holds the LinearLayout passed as plNT1.
   */
  @NonNull
  public final LinearLayout layoutFirstAmountAi;

  /**
   * Holds the LinearLayout passed as plNT2.
   */
  @NonNull
  public final LinearLayout layoutFirstDrop;

  /**
   * Holds the LinearLayout passed as plNT2s.
   */
  @NonNull
  public final LinearLayout layoutFirstOrderDelay;

  /**
   * Holds the LinearLayout passed as plNT3.
   */
  @NonNull
  public final LinearLayout layoutFirstTrigger;

  /**
   * Holds the LinearLayout passed as plNT3s.
   */
  @NonNull
  public final LinearLayout layoutLeverage;

  /**
   * Holds the LinearLayout passed as plNT4.
   */
  @NonNull
  public final LinearLayout layoutLeverageAI;

  /**
   * Holds the LinearLayoutCompat passed as plcmdBet, the second of the two compat layouts that
   * bind looks up.
   */
  @NonNull
  public final LinearLayoutCompat layoutLoopSet;

  /**
   * Holds the NestedScrollView that bind's local named root found by ID; it is a descendant, not
   * the rootView field.
   */
  @NonNull
  public final NestedScrollView layoutManualSet;

  /**
   * Holds the LinearLayout passed as rvlBS.
   */
  @NonNull
  public final LinearLayout layoutOpenBack;

  /**
   * Holds the LinearLayout passed as rvlDie.
   */
  @NonNull
  public final LinearLayout layoutPositionSide;

  /**
   * Holds the LinearLayout passed as rvlRQ.
   */
  @NonNull
  public final LinearLayout layoutPositionSideAi;

  /**
   * Holds the LinearLayout passed as rvlRed.
   */
  @NonNull
  public final LinearLayout layoutPriceRang;

  /**
   * Holds the LinearLayout passed as optionLayout1; the fields from optionLayout1 to optionLayout7
   * follow parameter order.
   */
  @NonNull
  public final LinearLayout layoutProfitBack;

  /**
   * Holds the LinearLayout passed as optionLayout2.
   */
  @NonNull
  public final LinearLayout layoutProfitRate;

  /**
   * Holds the LinearLayout passed as optionLayout3.
   */
  @NonNull
  public final LinearLayout layoutStrategyMode;

  /**
   * Holds the LinearLayout passed as optionLayout4.
   */
  @NonNull
  public final LinearLayout layoutSubCover;

  /**
   * Holds the LinearLayout passed as optionLayout5.
   */
  @NonNull
  public final LinearLayout layoutSubProfitBack;

  /**
   * Holds the LinearLayout passed as optionLayout6.
   */
  @NonNull
  public final LinearLayout layoutSubProfitBackEdt;

  /**
   * Holds the LinearLayout passed as optionLayout7.
   */
  @NonNull
  public final LinearLayout layoutTriggerPrice;

  /**
   * Holds the RadioButton passed as togJokerGroup.
   */
  @NonNull
  public final RadioButton rbAiSet;

  /**
   * Holds the RadioButton passed as togRedGroup.
   */
  @NonNull
  public final RadioButton rbManualSet;

  /**
   * Holds the RecyclerView passed as rvw.
   */
  @NonNull
  public final RecyclerView recyclerCoverAi;

  /**
   * Holds the RecyclerView passed as rvwSecondary.
   */
  @NonNull
  public final RecyclerView recyclerSignal;

  /**
   * Holds the RadioGroup passed as radioGroup; radioGroup1 is a separate group with its own
   * lookup.
   */
  @NonNull
  public final RadioGroup rgSet;

  /**
   * Typed as plain View and filled from videoSep, so bind accepts any view class under its ID.
   */
  @NonNull
  public final View statusBar;

  /**
   * Holds the MaterialToolbar passed as vpToolbar; the field toolbar, differing only in case,
   * comes from a different lookup.
   */
  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Holds the TextView passed as tvBQ, the first TextView that bind looks up.
   */
  @NonNull
  public final TextView tvAdv;

  /**
   * Holds the TextView passed as tvBQBaseCount.
   */
  @NonNull
  public final TextView tvAmountAsset;

  /**
   * Holds the TextView passed as tvBQ_PJoker.
   */
  @NonNull
  public final TextView tvAmountAssetAi;

  /**
   * Holds the TextView passed as tvBQ_PRJoker.
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * Holds the TextView passed as tvBQb.
   */
  @NonNull
  public final TextView tvConfirmAi;

  /**
   * Holds the TextView passed as tvBQc1.
   */
  @NonNull
  public final TextView tvCoverAmountTitleAi;

  /**
   * Holds the TextView passed as tvBQc1cc.
   */
  @NonNull
  public final TextView tvCoverBack;

  /**
   * Holds the TextView passed as tvBQc1cr.
   */
  @NonNull
  public final TextView tvCoverMaxAi;

  /**
   * Holds the TextView passed as tvBQc1n.
   */
  @NonNull
  public final TextView tvCoverRateTitleAi;

  /**
   * Holds the TextView passed as tvBQc2.
   */
  @NonNull
  public final TextView tvCoverShowAi;

  /**
   * Holds the TextView passed as tvBQt.
   */
  @NonNull
  public final TextView tvCoverTitleAi;

  /**
   * Holds the TextView passed as tvBS.
   */
  @NonNull
  public final TextView tvDelistStop;

  /**
   * Holds the TextView passed as tvBST1.
   */
  @NonNull
  public final TextView tvFirstOrderDelayTitle;

  /**
   * Holds the TextView passed as tvBSX.
   */
  @NonNull
  public final TextView tvLeverageTitle;

  /**
   * Holds the TextView passed as tvDiv.
   */
  @NonNull
  public final TextView tvLeverageTitleAI;

  /**
   * Holds the TextView passed as tvDivCount.
   */
  @NonNull
  public final TextView tvLoop;

  /**
   * Holds the TextView passed as tvNT.
   */
  @NonNull
  public final TextView tvLoopAi;

  /**
   * Holds the TextView passed as tvNTbase.
   */
  @NonNull
  public final TextView tvNewPositionCoverTitle;

  /**
   * Holds the TextView passed as tvNTbase_0.
   */
  @NonNull
  public final TextView tvOpenBackTitle;

  /**
   * Holds the TextView passed as tvNTn.
   */
  @NonNull
  public final TextView tvPositionSide;

  /**
   * Holds the TextView passed as tvNTn_0.
   */
  @NonNull
  public final TextView tvPositionSideAi;

  /**
   * Holds the TextView passed as tvNTn_0Title.
   */
  @NonNull
  public final TextView tvPriceRangTitle;

  /**
   * Holds the TextView passed as tvRQ.
   */
  @NonNull
  public final TextView tvProfitBack;

  /**
   * Holds the TextView passed as tvRQCount.
   */
  @NonNull
  public final TextView tvProfitRateAi;

  /**
   * Holds the TextView passed as tvRQn.
   */
  @NonNull
  public final TextView tvRiskTypeAi;

  /**
   * Holds the TextView passed as tvRQn_0.
   */
  @NonNull
  public final TextView tvSetParamAi;

  /**
   * Holds the TextView passed as tvRQn_0Title.
   */
  @NonNull
  public final TextView tvSignalAdd;

  /**
   * Holds the TextView passed as tvRTitle.
   */
  @NonNull
  public final TextView tvStartCondition;

  /**
   * Holds the TextView passed as tvInfo1; the fields from tvInfo1 to tvInfo4 keep their order.
   */
  @NonNull
  public final TextView tvStartConditionTitle;

  /**
   * Holds the TextView passed as tvInfo2.
   */
  @NonNull
  public final TextView tvStrategyMode;

  /**
   * Holds the TextView passed as tvInfo3.
   */
  @NonNull
  public final TextView tvStrategyTempSet;

  /**
   * Holds the TextView passed as tvInfo4, the last field whose source parameter has a different
   * name.
   */
  @NonNull
  public final TextView tvSubProfitBack;

  /**
   * From this field on, each field takes the constructor parameter of the same name, and bind
   * finds it through a named ID constant rather than a numeric literal.
   */
  @NonNull
  public final View advancedExtraView;

  @NonNull
  public final LinearLayout advancedLayout;

  @NonNull
  public final LinearLayout compatLayout1;

  @NonNull
  public final LinearLayout compatLayout2;
















  /**
   * This view is separate from edtLeverage and edtLeverageAI and has its own required lookup.
   */
  @NonNull
  public final EditText etLeverage;

  @NonNull
  public final EditText etSecondLeverage;






  @NonNull
  public final LinearLayout layoutAlternateMode;

  @NonNull
  public final LinearLayout layoutDefaultMode;


  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout13;


  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final LinearLayout linearLayout2;


  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final LinearLayout linearLayout24;

  @NonNull
  public final LinearLayout linearLayout26;

  @NonNull
  public final LinearLayout linearLayout30;

  @NonNull
  public final LinearLayout linearLayout31;

  @NonNull
  public final LinearLayout linearLayout32;

  @NonNull
  public final LinearLayout linearLayout33;

  @NonNull
  public final LinearLayout linearLayout34;


  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Found under its own ID, so it is not one of the buttons that fill rbAiSet or rbManualSet.
   */
  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton rbModeAlternate;


  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;


  @NonNull
  public final TextView textView19;


  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;


  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;


  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  /**
   * This toolbar is distinct from toolBar; if either is missing from the layout, bind fails.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAdvancedToggle;

  /**
   * Does no null checks of its own, so the non-null promise on the fields holds only because bind
   * calls it after every lookup has succeeded. Many neighbouring parameters share a type, so a
   * caller that swaps two of them still compiles and stores views in the wrong fields.
   */
  public ActivityMartinSetBinding(@NonNull LinearLayout rootView, @NonNull EditText bQDownEt,
      @NonNull EditText bQDownNoWinEt, @NonNull EditText bQPriceE1, @NonNull EditText bQUpEt,
      @NonNull EditText bQUpNowinEt, @NonNull EditText blDownEt, @NonNull EditText blDownNowinEt,
      @NonNull EditText blPriceEt, @NonNull EditText blUpEt, @NonNull EditText blUpNowinEt,
      @NonNull EditText ntDownEt, @NonNull EditText ntDownNowinEt, @NonNull EditText ntNowinPriceEt,
      @NonNull EditText ntPaneliOluPriceEt, @NonNull EditText ntPaneliYokPriceEt,
      @NonNull EditText ntUpEt, @NonNull ImageView imageBQDown,
      @NonNull ImageView imageBQDownM, @NonNull ImageView imageBQUp,
      @NonNull ImageView imageBQUpM, @NonNull ImageView imageMaxcomando,
      @NonNull LinearLayout llBQ, @NonNull LinearLayout llDie, @NonNull LinearLayout llNT,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout plBQDown,
      @NonNull LinearLayout plBQUp, @NonNull LinearLayout plBQc1, @NonNull LinearLayout plBQc2,
      @NonNull LinearLayoutCompat plBQcmd, @NonNull LinearLayout plDown, @NonNull LinearLayout plML,
      @NonNull LinearLayout plNT1, @NonNull LinearLayout plNT2, @NonNull LinearLayout plNT2s,
      @NonNull LinearLayout plNT3, @NonNull LinearLayout plNT3s, @NonNull LinearLayout plNT4,
      @NonNull LinearLayoutCompat plcmdBet,
      @NonNull NestedScrollView root, @NonNull LinearLayout rvlBS, @NonNull LinearLayout rvlDie,
      @NonNull LinearLayout rvlRQ, @NonNull LinearLayout rvlRed,
      @NonNull LinearLayout optionLayout1, @NonNull LinearLayout optionLayout2,
      @NonNull LinearLayout optionLayout3, @NonNull LinearLayout optionLayout4,
      @NonNull LinearLayout optionLayout5, @NonNull LinearLayout optionLayout6,
      @NonNull LinearLayout optionLayout7,
      @NonNull RadioButton togJokerGroup, @NonNull RadioButton togRedGroup,
      @NonNull RecyclerView rvw, @NonNull RecyclerView rvwSecondary,
      @NonNull RadioGroup radioGroup, @NonNull View videoSep, @NonNull MaterialToolbar vpToolbar,
      @NonNull TextView tvBQ, @NonNull TextView tvBQBaseCount, @NonNull TextView tvBQ_PJoker,
      @NonNull TextView tvBQ_PRJoker, @NonNull TextView tvBQb, @NonNull TextView tvBQc1,
      @NonNull TextView tvBQc1cc, @NonNull TextView tvBQc1cr, @NonNull TextView tvBQc1n,
      @NonNull TextView tvBQc2, @NonNull TextView tvBQt, @NonNull TextView tvBS,
      @NonNull TextView tvBST1, @NonNull TextView tvBSX, @NonNull TextView tvDiv,
      @NonNull TextView tvDivCount, @NonNull TextView tvNT, @NonNull TextView tvNTbase,
      @NonNull TextView tvNTbase_0, @NonNull TextView tvNTn, @NonNull TextView tvNTn_0,
      @NonNull TextView tvNTn_0Title, @NonNull TextView tvRQ, @NonNull TextView tvRQCount,
      @NonNull TextView tvRQn, @NonNull TextView tvRQn_0, @NonNull TextView tvRQn_0Title,
      @NonNull TextView tvRTitle, @NonNull TextView tvInfo1, @NonNull TextView tvInfo2,
      @NonNull TextView tvInfo3, @NonNull TextView tvInfo4,
      @NonNull View advancedExtraView,
      @NonNull LinearLayout advancedLayout,
      @NonNull LinearLayout compatLayout1,
      @NonNull LinearLayout compatLayout2,
      @NonNull EditText etLeverage,
      @NonNull EditText etSecondLeverage,
      @NonNull LinearLayout layoutAlternateMode,
      @NonNull LinearLayout layoutDefaultMode,
      @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout13,
      @NonNull LinearLayout linearLayout15,
      @NonNull LinearLayout linearLayout16,
      @NonNull LinearLayout linearLayout17,
      @NonNull LinearLayout linearLayout19,
      @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout23,
      @NonNull LinearLayout linearLayout24,
      @NonNull LinearLayout linearLayout26,
      @NonNull LinearLayout linearLayout30,
      @NonNull LinearLayout linearLayout31,
      @NonNull LinearLayout linearLayout32,
      @NonNull LinearLayout linearLayout33,
      @NonNull LinearLayout linearLayout34,
      @NonNull LinearLayout linearLayout9,
      @NonNull RadioButton radioButton2,
      @NonNull RadioGroup radioGroup1,
      @NonNull RadioButton rbModeAlternate,
      @NonNull TextView textView10,
      @NonNull TextView textView11,
      @NonNull TextView textView19,
      @NonNull TextView textView20,
      @NonNull TextView textView21,
      @NonNull TextView textView27,
      @NonNull TextView textView28,
      @NonNull TextView textView30,
      @NonNull TextView textView6,
      @NonNull TextView textView9,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvAdvancedToggle) {
    // The leading parameters have names unlike their fields. Each field's source is the argument
    // in the same position of bind's final call, so both that call and this list must change
    // together.
    this.rootView = rootView;
    this.edtCoverBack = bQDownEt;
    this.edtCoverMultiAi = bQDownNoWinEt;
    this.edtCovers = bQPriceE1;
    this.edtFakeTicker = bQUpEt;
    this.edtFirstAmount = bQUpNowinEt;
    this.edtFirstAmountAi = blDownEt;
    this.edtFirstOrderDelay = blDownNowinEt;
    this.edtLeverage = blPriceEt;
    this.edtLeverageAI = blUpEt;
    this.edtOpenBack = blUpNowinEt;
    this.edtPriceMax = ntDownEt;
    this.edtPriceMin = ntDownNowinEt;
    this.edtProfitBack = ntNowinPriceEt;
    this.edtProfitRate = ntPaneliOluPriceEt;
    this.edtSubProfitBack = ntPaneliYokPriceEt;
    this.edtTriggerPrice = ntUpEt;
    this.ivAiCover = imageBQDown;
    this.ivDelistStop = imageBQDownM;
    this.ivFakeOrder = imageBQUp;
    this.ivNewPositionCover = imageBQUpM;
    this.ivOpenDouble = imageMaxcomando;
    this.layoutAdv = llBQ;
    this.layoutAiCover = llDie;
    this.layoutAiCoverAi = llNT;
    this.layoutAiSet = nestedScrollView;
    this.layoutCover = plBQDown;
    this.layoutCoverBack = plBQUp;
    this.layoutCoverMultiAi = plBQc1;
    this.layoutCoverTitleAi = plBQc2;
    this.layoutFakeOrder = plBQcmd;
    this.layoutFakeTicker = plDown;
    this.layoutFirstAmount = plML;
    this.layoutFirstAmountAi = plNT1;
    this.layoutFirstDrop = plNT2;
    this.layoutFirstOrderDelay = plNT2s;
    this.layoutFirstTrigger = plNT3;
    this.layoutLeverage = plNT3s;
    this.layoutLeverageAI = plNT4;
    this.layoutLoopSet = plcmdBet;
    this.layoutManualSet = root;
    this.layoutOpenBack = rvlBS;
    this.layoutPositionSide = rvlDie;
    this.layoutPositionSideAi = rvlRQ;
    this.layoutPriceRang = rvlRed;
    this.layoutProfitBack = optionLayout1;
    this.layoutProfitRate = optionLayout2;
    this.layoutStrategyMode = optionLayout3;
    this.layoutSubCover = optionLayout4;
    this.layoutSubProfitBack = optionLayout5;
    this.layoutSubProfitBackEdt = optionLayout6;
    this.layoutTriggerPrice = optionLayout7;
    this.rbAiSet = togJokerGroup;
    this.rbManualSet = togRedGroup;
    this.recyclerCoverAi = rvw;
    this.recyclerSignal = rvwSecondary;
    this.rgSet = radioGroup;
    this.statusBar = videoSep;
    this.toolBar = vpToolbar;
    this.tvAdv = tvBQ;
    this.tvAmountAsset = tvBQBaseCount;
    this.tvAmountAssetAi = tvBQ_PJoker;
    this.tvConfirm = tvBQ_PRJoker;
    this.tvConfirmAi = tvBQb;
    this.tvCoverAmountTitleAi = tvBQc1;
    this.tvCoverBack = tvBQc1cc;
    this.tvCoverMaxAi = tvBQc1cr;
    this.tvCoverRateTitleAi = tvBQc1n;
    this.tvCoverShowAi = tvBQc2;
    this.tvCoverTitleAi = tvBQt;
    this.tvDelistStop = tvBS;
    this.tvFirstOrderDelayTitle = tvBST1;
    this.tvLeverageTitle = tvBSX;
    this.tvLeverageTitleAI = tvDiv;
    this.tvLoop = tvDivCount;
    this.tvLoopAi = tvNT;
    this.tvNewPositionCoverTitle = tvNTbase;
    this.tvOpenBackTitle = tvNTbase_0;
    this.tvPositionSide = tvNTn;
    this.tvPositionSideAi = tvNTn_0;
    this.tvPriceRangTitle = tvNTn_0Title;
    this.tvProfitBack = tvRQ;
    this.tvProfitRateAi = tvRQCount;
    this.tvRiskTypeAi = tvRQn;
    this.tvSetParamAi = tvRQn_0;
    this.tvSignalAdd = tvRQn_0Title;
    this.tvStartCondition = tvRTitle;
    this.tvStartConditionTitle = tvInfo1;
    this.tvStrategyMode = tvInfo2;
    this.tvStrategyTempSet = tvInfo3;
    this.tvSubProfitBack = tvInfo4;
    this.advancedExtraView = advancedExtraView;
    this.advancedLayout = advancedLayout;
    this.compatLayout1 = compatLayout1;
    this.compatLayout2 = compatLayout2;
    this.etLeverage = etLeverage;
    this.etSecondLeverage = etSecondLeverage;
    this.layoutAlternateMode = layoutAlternateMode;
    this.layoutDefaultMode = layoutDefaultMode;
    this.linearLayout11 = linearLayout11;
    this.linearLayout13 = linearLayout13;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.linearLayout19 = linearLayout19;
    this.linearLayout2 = linearLayout2;
    this.linearLayout23 = linearLayout23;
    this.linearLayout24 = linearLayout24;
    this.linearLayout26 = linearLayout26;
    this.linearLayout30 = linearLayout30;
    this.linearLayout31 = linearLayout31;
    this.linearLayout32 = linearLayout32;
    this.linearLayout33 = linearLayout33;
    this.linearLayout34 = linearLayout34;
    this.linearLayout9 = linearLayout9;
    this.radioButton2 = radioButton2;
    this.radioGroup1 = radioGroup1;
    this.rbModeAlternate = rbModeAlternate;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.tvAdvancedToggle = tvAdvancedToggle;
  }

  /**
   * Fulfils the ViewBinding contract by returning the very object given to bind, not one of the
   * nested scroll views stored in the fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. Because the inflater then has no parent to build layout
   * params from, the root comes back without params made from its XML layout attributes until
   * someone attaches it.
   */
  @NonNull
  public static ActivityMartinSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the parent is then used to add the
   * root.
   */
  @NonNull
  public static ActivityMartinSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root instead
    // of parent. The parent is still passed so that layout params for the root are generated
    // against it.
    View root = inflater.inflate(2131492981, parent, false);
    if (attachToParent) {
      // The child is added before binding, so bind searches the same tree whichever attach mode
      // the caller picked.
      parent.addView(root);
    }
    // Either returns a full binding or throws from bind; no partly filled binding ever escapes.
    return bind(root);
  }

  /**
   * Works on any already built tree whose descendants hold all the required IDs. The root itself
   * must be a LinearLayout: the cast runs only in the final constructor call, after every lookup
   * has passed, so a wrong root type ends in ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public static ActivityMartinSetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is declared outside this labelled block so it keeps the failing ID after a break. The
    // view locals exist only inside the block, which is why the constructor call has to stay in
    // here.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. If rootView is not a ViewGroup, this first lookup already yields null
      // and its ID is the one reported.
      id = 2131296613;
      EditText bQDownEt = ViewBindings.findChildViewById(rootView, id);
      if (bQDownEt == null) {
        break missingId;
      }

      id = 2131296615;
      EditText bQDownNoWinEt = ViewBindings.findChildViewById(rootView, id);
      if (bQDownNoWinEt == null) {
        break missingId;
      }

      // Worked trace: if the first two lookups succeed and this one returns null, id still holds
      // this literal when the break leaves the block, and none of the later lookups run.
      id = 2131296617;
      EditText bQPriceE1 = ViewBindings.findChildViewById(rootView, id);
      if (bQPriceE1 == null) {
        break missingId;
      }

      id = 2131296620;
      EditText bQUpEt = ViewBindings.findChildViewById(rootView, id);
      if (bQUpEt == null) {
        break missingId;
      }

      id = 2131296621;
      EditText bQUpNowinEt = ViewBindings.findChildViewById(rootView, id);
      if (bQUpNowinEt == null) {
        break missingId;
      }

      id = 2131296622;
      EditText blDownEt = ViewBindings.findChildViewById(rootView, id);
      if (blDownEt == null) {
        break missingId;
      }

      id = 2131296623;
      EditText blDownNowinEt = ViewBindings.findChildViewById(rootView, id);
      if (blDownNowinEt == null) {
        break missingId;
      }

      id = 2131296629;
      EditText blPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (blPriceEt == null) {
        break missingId;
      }

      id = 2131296630;
      EditText blUpEt = ViewBindings.findChildViewById(rootView, id);
      if (blUpEt == null) {
        break missingId;
      }

      id = 2131296638;
      EditText blUpNowinEt = ViewBindings.findChildViewById(rootView, id);
      if (blUpNowinEt == null) {
        break missingId;
      }

      id = 2131296647;
      EditText ntDownEt = ViewBindings.findChildViewById(rootView, id);
      if (ntDownEt == null) {
        break missingId;
      }

      id = 2131296648;
      EditText ntDownNowinEt = ViewBindings.findChildViewById(rootView, id);
      if (ntDownNowinEt == null) {
        break missingId;
      }

      id = 2131296650;
      EditText ntNowinPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (ntNowinPriceEt == null) {
        break missingId;
      }

      id = 2131296651;
      EditText ntPaneliOluPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (ntPaneliOluPriceEt == null) {
        break missingId;
      }

      id = 2131296664;
      EditText ntPaneliYokPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (ntPaneliYokPriceEt == null) {
        break missingId;
      }

      id = 2131296670;
      EditText ntUpEt = ViewBindings.findChildViewById(rootView, id);
      if (ntUpEt == null) {
        break missingId;
      }

      // The lookup call is generic, so the result is cast to the declared type when it is
      // assigned. A view of another class under this ID throws ClassCastException here instead of
      // breaking to the missing-view path.
      id = 2131296807;
      ImageView imageBQDown = ViewBindings.findChildViewById(rootView, id);
      if (imageBQDown == null) {
        break missingId;
      }

      id = 2131296852;
      ImageView imageBQDownM = ViewBindings.findChildViewById(rootView, id);
      if (imageBQDownM == null) {
        break missingId;
      }

      id = 2131296871;
      ImageView imageBQUp = ViewBindings.findChildViewById(rootView, id);
      if (imageBQUp == null) {
        break missingId;
      }

      id = 2131296902;
      ImageView imageBQUpM = ViewBindings.findChildViewById(rootView, id);
      if (imageBQUpM == null) {
        break missingId;
      }

      id = 2131296912;
      ImageView imageMaxcomando = ViewBindings.findChildViewById(rootView, id);
      if (imageMaxcomando == null) {
        break missingId;
      }

      id = 2131297003;
      LinearLayout llBQ = ViewBindings.findChildViewById(rootView, id);
      if (llBQ == null) {
        break missingId;
      }

      id = 2131297005;
      LinearLayout llDie = ViewBindings.findChildViewById(rootView, id);
      if (llDie == null) {
        break missingId;
      }

      id = 2131297006;
      LinearLayout llNT = ViewBindings.findChildViewById(rootView, id);
      if (llNT == null) {
        break missingId;
      }

      id = 2131297008;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = 2131297038;
      LinearLayout plBQDown = ViewBindings.findChildViewById(rootView, id);
      if (plBQDown == null) {
        break missingId;
      }

      id = 2131297039;
      LinearLayout plBQUp = ViewBindings.findChildViewById(rootView, id);
      if (plBQUp == null) {
        break missingId;
      }

      id = 2131297040;
      LinearLayout plBQc1 = ViewBindings.findChildViewById(rootView, id);
      if (plBQc1 == null) {
        break missingId;
      }

      id = 2131297043;
      LinearLayout plBQc2 = ViewBindings.findChildViewById(rootView, id);
      if (plBQc2 == null) {
        break missingId;
      }

      // This ID must resolve to a LinearLayoutCompat, unlike the plain LinearLayout lookups around
      // it; the same holds for the plcmdBet lookup further down.
      id = 2131297068;
      LinearLayoutCompat plBQcmd = ViewBindings.findChildViewById(rootView, id);
      if (plBQcmd == null) {
        break missingId;
      }

      id = 2131297069;
      LinearLayout plDown = ViewBindings.findChildViewById(rootView, id);
      if (plDown == null) {
        break missingId;
      }

      id = 2131297071;
      LinearLayout plML = ViewBindings.findChildViewById(rootView, id);
      if (plML == null) {
        break missingId;
      }

      id = 2131297072;
      LinearLayout plNT1 = ViewBindings.findChildViewById(rootView, id);
      if (plNT1 == null) {
        break missingId;
      }

      id = 2131297073;
      LinearLayout plNT2 = ViewBindings.findChildViewById(rootView, id);
      if (plNT2 == null) {
        break missingId;
      }

      id = 2131297074;
      LinearLayout plNT2s = ViewBindings.findChildViewById(rootView, id);
      if (plNT2s == null) {
        break missingId;
      }

      id = 2131297075;
      LinearLayout plNT3 = ViewBindings.findChildViewById(rootView, id);
      if (plNT3 == null) {
        break missingId;
      }

      id = 2131297105;
      LinearLayout plNT3s = ViewBindings.findChildViewById(rootView, id);
      if (plNT3s == null) {
        break missingId;
      }

      id = 2131297106;
      LinearLayout plNT4 = ViewBindings.findChildViewById(rootView, id);
      if (plNT4 == null) {
        break missingId;
      }

      id = 2131297112;
      LinearLayoutCompat plcmdBet = ViewBindings.findChildViewById(rootView, id);
      if (plcmdBet == null) {
        break missingId;
      }

      // Despite its name, this local is a descendant found by ID and is unrelated to the rootView
      // argument; the constructor stores it in layoutManualSet.
      id = 2131297116;
      NestedScrollView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = 2131297128;
      LinearLayout rvlBS = ViewBindings.findChildViewById(rootView, id);
      if (rvlBS == null) {
        break missingId;
      }

      id = 2131297142;
      LinearLayout rvlDie = ViewBindings.findChildViewById(rootView, id);
      if (rvlDie == null) {
        break missingId;
      }

      id = 2131297143;
      LinearLayout rvlRQ = ViewBindings.findChildViewById(rootView, id);
      if (rvlRQ == null) {
        break missingId;
      }

      id = 2131297144;
      LinearLayout rvlRed = ViewBindings.findChildViewById(rootView, id);
      if (rvlRed == null) {
        break missingId;
      }

      id = 2131297148;
      LinearLayout optionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout1 == null) {
        break missingId;
      }

      id = 2131297150;
      LinearLayout optionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout2 == null) {
        break missingId;
      }

      id = 2131297183;
      LinearLayout optionLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout3 == null) {
        break missingId;
      }

      id = 2131297185;
      LinearLayout optionLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout4 == null) {
        break missingId;
      }

      id = 2131297187;
      LinearLayout optionLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout5 == null) {
        break missingId;
      }

      id = 2131297188;
      LinearLayout optionLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout6 == null) {
        break missingId;
      }

      id = 2131297210;
      LinearLayout optionLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout7 == null) {
        break missingId;
      }

      id = 2131297460;
      RadioButton togJokerGroup = ViewBindings.findChildViewById(rootView, id);
      if (togJokerGroup == null) {
        break missingId;
      }

      id = 2131297475;
      RadioButton togRedGroup = ViewBindings.findChildViewById(rootView, id);
      if (togRedGroup == null) {
        break missingId;
      }

      id = 2131297519;
      RecyclerView rvw = ViewBindings.findChildViewById(rootView, id);
      if (rvw == null) {
        break missingId;
      }

      id = 2131297538;
      RecyclerView rvwSecondary = ViewBindings.findChildViewById(rootView, id);
      if (rvwSecondary == null) {
        break missingId;
      }

      id = 2131297568;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Declared as plain View, so the assignment cast accepts any view class and only absence can
      // fail this step.
      id = 2131297686;
      View videoSep = ViewBindings.findChildViewById(rootView, id);
      if (videoSep == null) {
        break missingId;
      }

      // This is one of two separate MaterialToolbar lookups; the other, near the end, fills the
      // toolbar field from a different ID.
      id = 2131297772;
      MaterialToolbar vpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vpToolbar == null) {
        break missingId;
      }

      id = 2131297802;
      TextView tvBQ = ViewBindings.findChildViewById(rootView, id);
      if (tvBQ == null) {
        break missingId;
      }

      id = 2131297812;
      TextView tvBQBaseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBQBaseCount == null) {
        break missingId;
      }

      id = 2131297813;
      TextView tvBQ_PJoker = ViewBindings.findChildViewById(rootView, id);
      if (tvBQ_PJoker == null) {
        break missingId;
      }

      id = 2131297882;
      TextView tvBQ_PRJoker = ViewBindings.findChildViewById(rootView, id);
      if (tvBQ_PRJoker == null) {
        break missingId;
      }

      id = 2131297883;
      TextView tvBQb = ViewBindings.findChildViewById(rootView, id);
      if (tvBQb == null) {
        break missingId;
      }

      id = 2131297896;
      TextView tvBQc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBQc1 == null) {
        break missingId;
      }

      id = 2131297897;
      TextView tvBQc1cc = ViewBindings.findChildViewById(rootView, id);
      if (tvBQc1cc == null) {
        break missingId;
      }

      id = 2131297900;
      TextView tvBQc1cr = ViewBindings.findChildViewById(rootView, id);
      if (tvBQc1cr == null) {
        break missingId;
      }

      id = 2131297908;
      TextView tvBQc1n = ViewBindings.findChildViewById(rootView, id);
      if (tvBQc1n == null) {
        break missingId;
      }

      id = 2131297909;
      TextView tvBQc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBQc2 == null) {
        break missingId;
      }

      id = 2131297912;
      TextView tvBQt = ViewBindings.findChildViewById(rootView, id);
      if (tvBQt == null) {
        break missingId;
      }

      id = 2131297931;
      TextView tvBS = ViewBindings.findChildViewById(rootView, id);
      if (tvBS == null) {
        break missingId;
      }

      id = 2131297980;
      TextView tvBST1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBST1 == null) {
        break missingId;
      }

      id = 2131298044;
      TextView tvBSX = ViewBindings.findChildViewById(rootView, id);
      if (tvBSX == null) {
        break missingId;
      }

      id = 2131298045;
      TextView tvDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvDiv == null) {
        break missingId;
      }

      id = 2131298055;
      TextView tvDivCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDivCount == null) {
        break missingId;
      }

      id = 2131298056;
      TextView tvNT = ViewBindings.findChildViewById(rootView, id);
      if (tvNT == null) {
        break missingId;
      }

      id = 2131298105;
      TextView tvNTbase = ViewBindings.findChildViewById(rootView, id);
      if (tvNTbase == null) {
        break missingId;
      }

      id = 2131298129;
      TextView tvNTbase_0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNTbase_0 == null) {
        break missingId;
      }

      id = 2131298156;
      TextView tvNTn = ViewBindings.findChildViewById(rootView, id);
      if (tvNTn == null) {
        break missingId;
      }

      id = 2131298157;
      TextView tvNTn_0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNTn_0 == null) {
        break missingId;
      }

      id = 2131298165;
      TextView tvNTn_0Title = ViewBindings.findChildViewById(rootView, id);
      if (tvNTn_0Title == null) {
        break missingId;
      }

      id = 2131298171;
      TextView tvRQ = ViewBindings.findChildViewById(rootView, id);
      if (tvRQ == null) {
        break missingId;
      }

      id = 2131298184;
      TextView tvRQCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRQCount == null) {
        break missingId;
      }

      id = 2131298244;
      TextView tvRQn = ViewBindings.findChildViewById(rootView, id);
      if (tvRQn == null) {
        break missingId;
      }

      id = 2131298267;
      TextView tvRQn_0 = ViewBindings.findChildViewById(rootView, id);
      if (tvRQn_0 == null) {
        break missingId;
      }

      id = 2131298273;
      TextView tvRQn_0Title = ViewBindings.findChildViewById(rootView, id);
      if (tvRQn_0Title == null) {
        break missingId;
      }

      id = 2131298282;
      TextView tvRTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRTitle == null) {
        break missingId;
      }

      id = 2131298283;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = 2131298308;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = 2131298309;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = 2131298311;
      TextView tvInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo4 == null) {
        break missingId;
      }

      // From here on, IDs come from named constants rather than literals. The failure path does
      // not change, because the reported name is looked up at run time from whatever id holds.
      id = R.id.advancedExtraView;
      View advancedExtraView = ViewBindings.findChildViewById(rootView, id);
      if (advancedExtraView == null) {
        break missingId;
      }
      id = R.id.advancedLayout;
      LinearLayout advancedLayout = ViewBindings.findChildViewById(rootView, id);
      if (advancedLayout == null) {
        break missingId;
      }
      id = R.id.compatLayout1;
      LinearLayout compatLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (compatLayout1 == null) {
        break missingId;
      }
      id = R.id.compatLayout2;
      LinearLayout compatLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (compatLayout2 == null) {
        break missingId;
      }
      id = R.id.etLeverage;
      EditText etLeverage = ViewBindings.findChildViewById(rootView, id);
      if (etLeverage == null) {
        break missingId;
      }
      id = R.id.etSecondLeverage;
      EditText etSecondLeverage = ViewBindings.findChildViewById(rootView, id);
      if (etSecondLeverage == null) {
        break missingId;
      }
      id = R.id.layoutAlternateMode;
      LinearLayout layoutAlternateMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlternateMode == null) {
        break missingId;
      }
      id = R.id.layoutDefaultMode;
      LinearLayout layoutDefaultMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultMode == null) {
        break missingId;
      }
      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }
      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }
      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }
      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }
      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }
      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout19 == null) {
        break missingId;
      }
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }
      id = R.id.linearLayout23;
      LinearLayout linearLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout23 == null) {
        break missingId;
      }
      id = R.id.linearLayout24;
      LinearLayout linearLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout24 == null) {
        break missingId;
      }
      id = R.id.linearLayout26;
      LinearLayout linearLayout26 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout26 == null) {
        break missingId;
      }
      id = R.id.linearLayout30;
      LinearLayout linearLayout30 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout30 == null) {
        break missingId;
      }
      id = R.id.linearLayout31;
      LinearLayout linearLayout31 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout31 == null) {
        break missingId;
      }
      id = R.id.linearLayout32;
      LinearLayout linearLayout32 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout32 == null) {
        break missingId;
      }
      id = R.id.linearLayout33;
      LinearLayout linearLayout33 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout33 == null) {
        break missingId;
      }
      id = R.id.linearLayout34;
      LinearLayout linearLayout34 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout34 == null) {
        break missingId;
      }
      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }
      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }
      // This is a second RadioGroup, separate from the radioGroup local above, and it needs its
      // own ID to be present.
      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }
      id = R.id.rbModeAlternate;
      RadioButton rbModeAlternate = ViewBindings.findChildViewById(rootView, id);
      if (rbModeAlternate == null) {
        break missingId;
      }
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }
      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }
      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }
      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }
      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }
      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }
      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }
      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This is the last required lookup; control reaches the return below only if no check before
      // it broke out.
      id = R.id.tvAdvancedToggle;
      TextView tvAdvancedToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedToggle == null) {
        break missingId;
      }
      // The argument order must match the constructor's parameter list exactly. Because many
      // neighbours share a type, a transposition would compile and quietly store a view in the
      // wrong field.
      return new ActivityMartinSetBinding((LinearLayout) rootView, bQDownEt, bQDownNoWinEt,
          bQPriceE1, bQUpEt, bQUpNowinEt, blDownEt, blDownNowinEt, blPriceEt, blUpEt, blUpNowinEt,
          ntDownEt, ntDownNowinEt, ntNowinPriceEt, ntPaneliOluPriceEt, ntPaneliYokPriceEt, ntUpEt,
          imageBQDown, imageBQDownM, imageBQUp, imageBQUpM, imageMaxcomando, llBQ,
          llDie, llNT, nestedScrollView, plBQDown, plBQUp, plBQc1, plBQc2, plBQcmd, plDown, plML,
          plNT1, plNT2, plNT2s, plNT3, plNT3s, plNT4, plcmdBet, root, rvlBS, rvlDie, rvlRQ,
          rvlRed, optionLayout1, optionLayout2, optionLayout3, optionLayout4, optionLayout5,
          optionLayout6, optionLayout7, togJokerGroup, togRedGroup, rvw, rvwSecondary, radioGroup,
          videoSep, vpToolbar, tvBQ, tvBQBaseCount, tvBQ_PJoker, tvBQ_PRJoker,
          tvBQb, tvBQc1, tvBQc1cc, tvBQc1cr, tvBQc1n, tvBQc2, tvBQt, tvBS, tvBST1, tvBSX, tvDiv,
          tvDivCount, tvNT, tvNTbase, tvNTbase_0, tvNTn, tvNTn_0, tvNTn_0Title, tvRQ, tvRQCount,
          tvRQn, tvRQn_0, tvRQn_0Title, tvRTitle, tvInfo1, tvInfo2, tvInfo3, tvInfo4, advancedExtraView, advancedLayout, compatLayout1, compatLayout2, etLeverage, etSecondLeverage, layoutAlternateMode, layoutDefaultMode, linearLayout11, linearLayout13, linearLayout15, linearLayout16, linearLayout17, linearLayout19, linearLayout2, linearLayout23, linearLayout24, linearLayout26, linearLayout30, linearLayout31, linearLayout32, linearLayout33, linearLayout34, linearLayout9, radioButton2, radioGroup1, rbModeAlternate, textView10, textView11, textView19, textView20, textView21, textView27, textView28, textView30, textView6, textView9, toolbar, tvAdvancedToggle);
    }
    // Reached only through a break. getResourceName turns the failing ID into its full resource
    // name for the message; an ID that the resources do not know would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child, wherever it sits in the order, surfaces as this one exception type, and
    // no binding object has been created by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
