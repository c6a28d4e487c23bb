/*
 * Connects the activity_grid_set layout to a binding object whose final fields hold its EditTexts,
 * ImageViews, LinearLayouts, radio controls, a SwitchCompat, TextViews and one plain View. Callers
 * either use inflate, which builds the layout from resources and forwards its root to bind, or
 * call bind on a root they already have. bind looks up each child by id in a fixed order and stops
 * at the first one not found, throwing a NullPointerException that names it. Only after every
 * lookup succeeds does it call the constructor, which just stores the references. No field is
 * reassigned after construction.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class ActivityGridSetBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy and the value getRoot returns. bind casts its argument to
   * LinearLayout to fill this field, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The EditText fields from edtBaseInvestment to edtTriggerPrice are references to the instances
   * inside the hierarchy. Text read or set through them is the live content of those views, not a
   * copy.
   */
  @NonNull
  public final EditText edtBaseInvestment;

  @NonNull
  public final EditText edtFakeOrderName;

  @NonNull
  public final EditText edtGridCount;

  @NonNull
  public final EditText edtInvestment;

  @NonNull
  public final EditText edtMovePriceUp;

  @NonNull
  public final EditText edtPriceHigh;

  @NonNull
  public final EditText edtPriceLow;

  @NonNull
  public final EditText edtQty;

  @NonNull
  public final EditText edtStopLoss;

  @NonNull
  public final EditText edtStopProfit;

  @NonNull
  public final EditText edtTriggerPrice;

  /**
   * ImageView fields ivDelistStop through ivSymbolLogo. The typed lookup in bind means each of
   * these ids must belong to an ImageView or subclass, or the assignment throws ClassCastException
   * before later ids are checked.
   */
  @NonNull
  public final ImageView ivDelistStop;

  @NonNull
  public final ImageView ivFakeOrder;

  @NonNull
  public final ImageView ivGridRemind;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final ImageView ivSymbolLogo;

  /**
   * LinearLayout containers layoutAdv through layoutQty. Setting visibility on a container also
   * affects everything inside it, independent of the child fields.
   */
  @NonNull
  public final LinearLayout layoutAdv;

  @NonNull
  public final LinearLayout layoutAmountPresets;

  @NonNull
  public final LinearLayout layoutBaseInvestment;

  @NonNull
  public final LinearLayout layoutCreate;

  @NonNull
  public final LinearLayout layoutFakeOrder;

  @NonNull
  public final LinearLayout layoutFakeOrderName;

  @NonNull
  public final LinearLayout layoutInvestment;

  @NonNull
  public final LinearLayout layoutPositionSide;

  @NonNull
  public final LinearLayout layoutQty;

  /**
   * Radio buttons are bound individually, so their checked state can be read or set on each button
   * as well as through a group.
   */
  @NonNull
  public final RadioButton rbBoth;

  @NonNull
  public final RadioButton rbGeometric;

  @NonNull
  public final RadioButton rbShort;

  /**
   * RadioGroup.getCheckedRadioButtonId returns -1 when no button in the group is checked, so code
   * reading this field must handle that value.
   */
  @NonNull
  public final RadioGroup rgGridType;

  /**
   * Typed as androidx SwitchCompat, so the layout must use that class or a subclass for id
   * switchMovePriceUp, or bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchMovePriceUp;

  @NonNull
  public final TextView tvAdv;

  /**
   * tvAmount1 to tvAmount5 are five separate fields, not an array, so code that treats them alike
   * has to name each one.
   */
  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvAmount4;

  @NonNull
  public final TextView tvAmount5;

  @NonNull
  public final TextView tvBaseAmountHint;

  @NonNull
  public final TextView tvBaseAsset;

  @NonNull
  public final TextView tvBaseInvestmentTitle;

  @NonNull
  public final TextView tvBaseInvestmentUnit;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCurrencySelect;

  @NonNull
  public final TextView tvCurrencyTitle;

  @NonNull
  public final TextView tvDelistStop;

  @NonNull
  public final TextView tvGridCountError;

  @NonNull
  public final TextView tvGridProfit;

  @NonNull
  public final TextView tvInvestmentError;

  @NonNull
  public final TextView tvInvestmentTitle;

  @NonNull
  public final TextView tvInvestmentUnit;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLeverage;

  @NonNull
  public final TextView tvMovePriceUpError;

  @NonNull
  public final TextView tvPriceChange;

  @NonNull
  public final TextView tvPriceHighError;

  @NonNull
  public final TextView tvPriceLowError;

  @NonNull
  public final TextView tvQtyError;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvStartTrigger;

  @NonNull
  public final TextView tvStopLoss;

  @NonNull
  public final TextView tvStopLossError;

  @NonNull
  public final TextView tvStopProfit;

  @NonNull
  public final TextView tvStopProfitError;

  @NonNull
  public final TextView tvStopTrigger;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvTriggerPrice;

  @NonNull
  public final TextView tvTriggerPriceError;

  /**
   * Declared as plain View, the widest type, so the lookup for viewPriceErrorSpace accepts any
   * view class. It can fail only by the view being absent, never by a cast.
   */
  @NonNull
  public final View viewPriceErrorSpace;

  public ActivityGridSetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtBaseInvestment,
      @NonNull EditText edtFakeOrderName,
      @NonNull EditText edtGridCount,
      @NonNull EditText edtInvestment,
      @NonNull EditText edtMovePriceUp,
      @NonNull EditText edtPriceHigh,
      @NonNull EditText edtPriceLow,
      @NonNull EditText edtQty,
      @NonNull EditText edtStopLoss,
      @NonNull EditText edtStopProfit,
      @NonNull EditText edtTriggerPrice,
      @NonNull ImageView ivDelistStop,
      @NonNull ImageView ivFakeOrder,
      @NonNull ImageView ivGridRemind,
      @NonNull ImageView ivMarket,
      @NonNull ImageView ivSymbolLogo,
      @NonNull LinearLayout layoutAdv,
      @NonNull LinearLayout layoutAmountPresets,
      @NonNull LinearLayout layoutBaseInvestment,
      @NonNull LinearLayout layoutCreate,
      @NonNull LinearLayout layoutFakeOrder,
      @NonNull LinearLayout layoutFakeOrderName,
      @NonNull LinearLayout layoutInvestment,
      @NonNull LinearLayout layoutPositionSide,
      @NonNull LinearLayout layoutQty,
      @NonNull RadioButton rbBoth,
      @NonNull RadioButton rbGeometric,
      @NonNull RadioButton rbShort,
      @NonNull RadioGroup rgGridType,
      @NonNull SwitchCompat switchMovePriceUp,
      @NonNull TextView tvAdv,
      @NonNull TextView tvAmount1,
      @NonNull TextView tvAmount2,
      @NonNull TextView tvAmount3,
      @NonNull TextView tvAmount4,
      @NonNull TextView tvAmount5,
      @NonNull TextView tvBaseAmountHint,
      @NonNull TextView tvBaseAsset,
      @NonNull TextView tvBaseInvestmentTitle,
      @NonNull TextView tvBaseInvestmentUnit,
      @NonNull TextView tvCreate,
      @NonNull TextView tvCurrencySelect,
      @NonNull TextView tvCurrencyTitle,
      @NonNull TextView tvDelistStop,
      @NonNull TextView tvGridCountError,
      @NonNull TextView tvGridProfit,
      @NonNull TextView tvInvestmentError,
      @NonNull TextView tvInvestmentTitle,
      @NonNull TextView tvInvestmentUnit,
      @NonNull TextView tvLastPrice,
      @NonNull TextView tvLeverage,
      @NonNull TextView tvMovePriceUpError,
      @NonNull TextView tvPriceChange,
      @NonNull TextView tvPriceHighError,
      @NonNull TextView tvPriceLowError,
      @NonNull TextView tvQtyError,
      @NonNull TextView tvQtyTitle,
      @NonNull TextView tvStartTrigger,
      @NonNull TextView tvStopLoss,
      @NonNull TextView tvStopLossError,
      @NonNull TextView tvStopProfit,
      @NonNull TextView tvStopProfitError,
      @NonNull TextView tvStopTrigger,
      @NonNull TextView tvSymbolName,
      @NonNull TextView tvTriggerPrice,
      @NonNull TextView tvTriggerPriceError,
      @NonNull View viewPriceErrorSpace) {
    // Plain assignments in parameter order. Most parameters share a type, so the argument order in
    // bind's call, not the compiler, keeps each field on the right view.
    this.rootView = rootView;
    this.edtBaseInvestment = edtBaseInvestment;
    this.edtFakeOrderName = edtFakeOrderName;
    this.edtGridCount = edtGridCount;
    this.edtInvestment = edtInvestment;
    this.edtMovePriceUp = edtMovePriceUp;
    this.edtPriceHigh = edtPriceHigh;
    this.edtPriceLow = edtPriceLow;
    this.edtQty = edtQty;
    this.edtStopLoss = edtStopLoss;
    this.edtStopProfit = edtStopProfit;
    this.edtTriggerPrice = edtTriggerPrice;
    this.ivDelistStop = ivDelistStop;
    this.ivFakeOrder = ivFakeOrder;
    this.ivGridRemind = ivGridRemind;
    this.ivMarket = ivMarket;
    this.ivSymbolLogo = ivSymbolLogo;
    this.layoutAdv = layoutAdv;
    this.layoutAmountPresets = layoutAmountPresets;
    this.layoutBaseInvestment = layoutBaseInvestment;
    this.layoutCreate = layoutCreate;
    this.layoutFakeOrder = layoutFakeOrder;
    this.layoutFakeOrderName = layoutFakeOrderName;
    this.layoutInvestment = layoutInvestment;
    this.layoutPositionSide = layoutPositionSide;
    this.layoutQty = layoutQty;
    this.rbBoth = rbBoth;
    this.rbGeometric = rbGeometric;
    this.rbShort = rbShort;
    this.rgGridType = rgGridType;
    this.switchMovePriceUp = switchMovePriceUp;
    this.tvAdv = tvAdv;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvAmount3 = tvAmount3;
    this.tvAmount4 = tvAmount4;
    this.tvAmount5 = tvAmount5;
    this.tvBaseAmountHint = tvBaseAmountHint;
    this.tvBaseAsset = tvBaseAsset;
    this.tvBaseInvestmentTitle = tvBaseInvestmentTitle;
    this.tvBaseInvestmentUnit = tvBaseInvestmentUnit;
    this.tvCreate = tvCreate;
    this.tvCurrencySelect = tvCurrencySelect;
    this.tvCurrencyTitle = tvCurrencyTitle;
    this.tvDelistStop = tvDelistStop;
    this.tvGridCountError = tvGridCountError;
    this.tvGridProfit = tvGridProfit;
    this.tvInvestmentError = tvInvestmentError;
    this.tvInvestmentTitle = tvInvestmentTitle;
    this.tvInvestmentUnit = tvInvestmentUnit;
    this.tvLastPrice = tvLastPrice;
    this.tvLeverage = tvLeverage;
    this.tvMovePriceUpError = tvMovePriceUpError;
    this.tvPriceChange = tvPriceChange;
    this.tvPriceHighError = tvPriceHighError;
    this.tvPriceLowError = tvPriceLowError;
    this.tvQtyError = tvQtyError;
    this.tvQtyTitle = tvQtyTitle;
    this.tvStartTrigger = tvStartTrigger;
    this.tvStopLoss = tvStopLoss;
    this.tvStopLossError = tvStopLossError;
    this.tvStopProfit = tvStopProfit;
    this.tvStopProfitError = tvStopProfitError;
    this.tvStopTrigger = tvStopTrigger;
    this.tvSymbolName = tvSymbolName;
    this.tvTriggerPrice = tvTriggerPrice;
    this.tvTriggerPriceError = tvTriggerPriceError;
    this.viewPriceErrorSpace = viewPriceErrorSpace;
  }

  /**
   * Returns the LinearLayout stored at construction. The return type is narrower than the View the
   * ViewBinding interface declares, which Java allows as a covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root has no container layout params and is not attached. The
   * caller places it, for example by giving getRoot() to setContentView.
   */
  @NonNull
  public static ActivityGridSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies layout
    // params for the root, and the actual attach depends on the flag checked below.
    View root = inflater.inflate(R.layout.activity_grid_set, parent, false);
    // parent is @Nullable, but this branch dereferences it, so attachToParent true with a null
    // parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGridSetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can be
    // named in the error message.
    int id;
    missingId: {
      // Lookups follow the order in which the fields are declared, and the first absent id wins.
      // If edtQty and edtStopLoss are both missing, id holds edtQty's value at the break and only
      // edtQty is reported.
      id = R.id.edtBaseInvestment;
      // findChildViewById returns null instead of throwing when no matching descendant exists,
      // which is why every result is null-checked before moving on.
      EditText edtBaseInvestment = ViewBindings.findChildViewById(rootView, id);
      if (edtBaseInvestment == null) {
        break missingId;
      }

      id = R.id.edtFakeOrderName;
      EditText edtFakeOrderName = ViewBindings.findChildViewById(rootView, id);
      if (edtFakeOrderName == null) {
        break missingId;
      }

      id = R.id.edtGridCount;
      EditText edtGridCount = ViewBindings.findChildViewById(rootView, id);
      if (edtGridCount == null) {
        break missingId;
      }

      id = R.id.edtInvestment;
      EditText edtInvestment = ViewBindings.findChildViewById(rootView, id);
      if (edtInvestment == null) {
        break missingId;
      }

      id = R.id.edtMovePriceUp;
      EditText edtMovePriceUp = ViewBindings.findChildViewById(rootView, id);
      if (edtMovePriceUp == null) {
        break missingId;
      }

      id = R.id.edtPriceHigh;
      EditText edtPriceHigh = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceHigh == null) {
        break missingId;
      }

      id = R.id.edtPriceLow;
      EditText edtPriceLow = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceLow == null) {
        break missingId;
      }

      id = R.id.edtQty;
      EditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }

      id = R.id.edtStopLoss;
      EditText edtStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (edtStopLoss == null) {
        break missingId;
      }

      id = R.id.edtStopProfit;
      EditText edtStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (edtStopProfit == null) {
        break missingId;
      }

      id = R.id.edtTriggerPrice;
      EditText edtTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtTriggerPrice == null) {
        break missingId;
      }

      id = R.id.ivDelistStop;
      ImageView ivDelistStop = ViewBindings.findChildViewById(rootView, id);
      if (ivDelistStop == null) {
        break missingId;
      }

      id = R.id.ivFakeOrder;
      ImageView ivFakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivFakeOrder == null) {
        break missingId;
      }

      id = R.id.ivGridRemind;
      ImageView ivGridRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivGridRemind == null) {
        break missingId;
      }

      id = R.id.ivMarket;
      ImageView ivMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivMarket == null) {
        break missingId;
      }

      id = R.id.ivSymbolLogo;
      ImageView ivSymbolLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolLogo == null) {
        break missingId;
      }

      // Finding a container only proves that the container exists. Each of its children is still
      // checked under its own id further down.
      id = R.id.layoutAdv;
      LinearLayout layoutAdv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdv == null) {
        break missingId;
      }

      id = R.id.layoutAmountPresets;
      LinearLayout layoutAmountPresets = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountPresets == null) {
        break missingId;
      }

      id = R.id.layoutBaseInvestment;
      LinearLayout layoutBaseInvestment = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseInvestment == null) {
        break missingId;
      }

      id = R.id.layoutCreate;
      LinearLayout layoutCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreate == null) {
        break missingId;
      }

      id = R.id.layoutFakeOrder;
      LinearLayout layoutFakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeOrder == null) {
        break missingId;
      }

      id = R.id.layoutFakeOrderName;
      LinearLayout layoutFakeOrderName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeOrderName == null) {
        break missingId;
      }

      id = R.id.layoutInvestment;
      LinearLayout layoutInvestment = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvestment == null) {
        break missingId;
      }

      id = R.id.layoutPositionSide;
      LinearLayout layoutPositionSide = ViewBindings.findChildViewById(rootView, id);
      if (layoutPositionSide == null) {
        break missingId;
      }

      id = R.id.layoutQty;
      LinearLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      // Each RadioButton is found by id anywhere under the root. Nothing here checks which
      // RadioGroup, if any, a button sits in.
      id = R.id.rbBoth;
      RadioButton rbBoth = ViewBindings.findChildViewById(rootView, id);
      if (rbBoth == null) {
        break missingId;
      }

      id = R.id.rbGeometric;
      RadioButton rbGeometric = ViewBindings.findChildViewById(rootView, id);
      if (rbGeometric == null) {
        break missingId;
      }

      id = R.id.rbShort;
      RadioButton rbShort = ViewBindings.findChildViewById(rootView, id);
      if (rbShort == null) {
        break missingId;
      }

      // Only the group's presence and type are checked; which button is checked at bind time comes
      // from the layout as inflated.
      id = R.id.rgGridType;
      RadioGroup rgGridType = ViewBindings.findChildViewById(rootView, id);
      if (rgGridType == null) {
        break missingId;
      }

      id = R.id.switchMovePriceUp;
      SwitchCompat switchMovePriceUp = ViewBindings.findChildViewById(rootView, id);
      if (switchMovePriceUp == null) {
        break missingId;
      }

      id = R.id.tvAdv;
      TextView tvAdv = ViewBindings.findChildViewById(rootView, id);
      if (tvAdv == null) {
        break missingId;
      }

      // Each of tvAmount1 through tvAmount5 needs its own id. Removing one from the layout makes
      // bind fail on it, for example with a message ending in id/tvAmount3.
      id = R.id.tvAmount1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tvAmount2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tvAmount3;
      TextView tvAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount3 == null) {
        break missingId;
      }

      id = R.id.tvAmount4;
      TextView tvAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount4 == null) {
        break missingId;
      }

      id = R.id.tvAmount5;
      TextView tvAmount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount5 == null) {
        break missingId;
      }

      id = R.id.tvBaseAmountHint;
      TextView tvBaseAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseAmountHint == null) {
        break missingId;
      }

      id = R.id.tvBaseAsset;
      TextView tvBaseAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseAsset == null) {
        break missingId;
      }

      id = R.id.tvBaseInvestmentTitle;
      TextView tvBaseInvestmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInvestmentTitle == null) {
        break missingId;
      }

      id = R.id.tvBaseInvestmentUnit;
      TextView tvBaseInvestmentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInvestmentUnit == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvCurrencySelect;
      TextView tvCurrencySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySelect == null) {
        break missingId;
      }

      id = R.id.tvCurrencyTitle;
      TextView tvCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.tvDelistStop;
      TextView tvDelistStop = ViewBindings.findChildViewById(rootView, id);
      if (tvDelistStop == null) {
        break missingId;
      }

      // The remaining TextViews are bound exactly like the earlier ones. A name ending in Error
      // gives a view no special treatment in this class.
      id = R.id.tvGridCountError;
      TextView tvGridCountError = ViewBindings.findChildViewById(rootView, id);
      if (tvGridCountError == null) {
        break missingId;
      }

      id = R.id.tvGridProfit;
      TextView tvGridProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvGridProfit == null) {
        break missingId;
      }

      id = R.id.tvInvestmentError;
      TextView tvInvestmentError = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentError == null) {
        break missingId;
      }

      id = R.id.tvInvestmentTitle;
      TextView tvInvestmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentTitle == null) {
        break missingId;
      }

      id = R.id.tvInvestmentUnit;
      TextView tvInvestmentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentUnit == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvLeverage;
      TextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvMovePriceUpError;
      TextView tvMovePriceUpError = ViewBindings.findChildViewById(rootView, id);
      if (tvMovePriceUpError == null) {
        break missingId;
      }

      id = R.id.tvPriceChange;
      TextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }

      id = R.id.tvPriceHighError;
      TextView tvPriceHighError = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHighError == null) {
        break missingId;
      }

      id = R.id.tvPriceLowError;
      TextView tvPriceLowError = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLowError == null) {
        break missingId;
      }

      id = R.id.tvQtyError;
      TextView tvQtyError = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyError == null) {
        break missingId;
      }

      id = R.id.tvQtyTitle;
      TextView tvQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTitle == null) {
        break missingId;
      }

      id = R.id.tvStartTrigger;
      TextView tvStartTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTrigger == null) {
        break missingId;
      }

      id = R.id.tvStopLoss;
      TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLoss == null) {
        break missingId;
      }

      id = R.id.tvStopLossError;
      TextView tvStopLossError = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossError == null) {
        break missingId;
      }

      id = R.id.tvStopProfit;
      TextView tvStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvStopProfit == null) {
        break missingId;
      }

      id = R.id.tvStopProfitError;
      TextView tvStopProfitError = ViewBindings.findChildViewById(rootView, id);
      if (tvStopProfitError == null) {
        break missingId;
      }

      id = R.id.tvStopTrigger;
      TextView tvStopTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTrigger == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvTriggerPrice;
      TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPrice == null) {
        break missingId;
      }

      id = R.id.tvTriggerPriceError;
      TextView tvTriggerPriceError = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPriceError == null) {
        break missingId;
      }

      // Last lookup. Getting past it means every view above was found and had the expected type.
      id = R.id.viewPriceErrorSpace;
      View viewPriceErrorSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceErrorSpace == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Swapping two TextViews here
      // would still compile but put each view on the other's field. The LinearLayout cast throws
      // ClassCastException if the root is another type.
      return new ActivityGridSetBinding((LinearLayout) rootView, edtBaseInvestment, edtFakeOrderName, edtGridCount, edtInvestment, edtMovePriceUp, edtPriceHigh, edtPriceLow, edtQty, edtStopLoss, edtStopProfit, edtTriggerPrice, ivDelistStop, ivFakeOrder, ivGridRemind, ivMarket, ivSymbolLogo, layoutAdv, layoutAmountPresets, layoutBaseInvestment, layoutCreate, layoutFakeOrder, layoutFakeOrderName, layoutInvestment, layoutPositionSide, layoutQty, rbBoth, rbGeometric, rbShort, rgGridType, switchMovePriceUp, tvAdv, tvAmount1, tvAmount2, tvAmount3, tvAmount4, tvAmount5, tvBaseAmountHint, tvBaseAsset, tvBaseInvestmentTitle, tvBaseInvestmentUnit, tvCreate, tvCurrencySelect, tvCurrencyTitle, tvDelistStop, tvGridCountError, tvGridProfit, tvInvestmentError, tvInvestmentTitle, tvInvestmentUnit, tvLastPrice, tvLeverage, tvMovePriceUpError, tvPriceChange, tvPriceHighError, tvPriceLowError, tvQtyError, tvQtyTitle, tvStartTrigger, tvStopLoss, tvStopLossError, tvStopProfit, tvStopProfitError, tvStopTrigger, tvSymbolName, tvTriggerPrice, tvTriggerPriceError, viewPriceErrorSpace);
    }
    // Reached only through a break. getResourceName gives package:type/entry, so a missing
    // tvLeverage yields "Missing required view with ID: com.elmevex.royalq:id/tvLeverage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
