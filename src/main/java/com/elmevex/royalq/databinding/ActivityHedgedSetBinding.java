/*
 * Wraps the inflated activity_hedged_set layout and keeps a final reference to each required input
 * field, icon, section, label, caption and status text view. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required child by id in a fixed
 * order and stops at the first one that is absent. If all are present, bind hands them to the
 * constructor, which only stores them; if one is missing, bind throws with that id's resource
 * name. Callers reach the views through the public fields and the root through getRoot.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds no mutable state: every field is final and set once in the constructor, so a binding stays
 * tied to the view tree it was bound from.
 */
public final class ActivityHedgedSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final EditText fifthInput;

  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final ImageView ivDoubt;

  @NonNull
  public final ImageView ivFakeOrder;

  /**
   * Set from the avatar argument, found under R.id.avatar; it is the only icon typed as
   * CircleImageView, so the view under that id must be one.
   */
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final ImageView ivStopLoop;

  @NonNull
  public final LinearLayout firstSection;

  /**
   * The only section typed as LinearLayoutCompat; the other sections are plain LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat compactSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final LinearLayout fourthSection;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView caption1;

  @NonNull
  public final TextView caption2;

  @NonNull
  public final TextView caption3;

  @NonNull
  public final TextView caption4;

  @NonNull
  public final TextView caption5;

  @NonNull
  public final TextView caption6;

  @NonNull
  public final TextView caption7;

  @NonNull
  public final TextView caption8;

  @NonNull
  public final EditText edtFakeOrder;

  @NonNull
  public final EditText edtGridCount;

  @NonNull
  public final EditText edtQty;

  @NonNull
  public final EditText edtStopAmount;

  @NonNull
  public final EditText edtTakeProfit;

  @NonNull
  public final LinearLayout layoutCreate;

  @NonNull
  public final EditText layoutFakeOrderInput;

  @NonNull
  public final LinearLayout layoutFakeOrderTips;

  @NonNull
  public final TextView tvBaseAsset;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEstimateMargin;

  @NonNull
  public final TextView tvGridCountError;

  @NonNull
  public final TextView tvGridSet;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLeverage;

  @NonNull
  public final TextView tvPriceChange;

  @NonNull
  public final TextView tvQtyError;

  @NonNull
  public final TextView tvQuoteAsset;

  @NonNull
  public final TextView tvStopAmountTitle;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTakeProfitError;

  /**
   * Parameters arrive in the same order bind looks the views up. Nothing is checked here, so
   * building a binding directly skips bind's missing-view checks and accepts whatever views are
   * passed.
   */
  public ActivityHedgedSetBinding(@NonNull LinearLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull EditText thirdInput, @NonNull EditText fourthInput,
      @NonNull EditText fifthInput, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull ImageView thirdIcon, @NonNull CircleImageView avatar, @NonNull ImageView fourthIcon,
      @NonNull ImageView fifthIcon, @NonNull LinearLayout firstSection,
      @NonNull LinearLayoutCompat compactSection, @NonNull LinearLayout secondSection,
      @NonNull LinearLayout thirdSection, @NonNull LinearLayout fourthSection,
      @NonNull View divider, @NonNull MaterialToolbar toolbar, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
      @NonNull TextView caption1, @NonNull TextView caption2, @NonNull TextView caption3,
      @NonNull TextView caption4, @NonNull TextView caption5, @NonNull TextView caption6,
      @NonNull TextView caption7, @NonNull TextView caption8,
      @NonNull EditText edtFakeOrder,
      @NonNull EditText edtGridCount,
      @NonNull EditText edtQty,
      @NonNull EditText edtStopAmount,
      @NonNull EditText edtTakeProfit,
      @NonNull LinearLayout layoutCreate,
      @NonNull EditText layoutFakeOrderInput,
      @NonNull LinearLayout layoutFakeOrderTips,
      @NonNull TextView tvBaseAsset,
      @NonNull TextView tvCreate,
      @NonNull TextView tvEstimateMargin,
      @NonNull TextView tvGridCountError,
      @NonNull TextView tvGridSet,
      @NonNull TextView tvLastPrice,
      @NonNull TextView tvLeverage,
      @NonNull TextView tvPriceChange,
      @NonNull TextView tvQtyError,
      @NonNull TextView tvQuoteAsset,
      @NonNull TextView tvStopAmountTitle,
      @NonNull TextView tvSymbol,
      @NonNull TextView tvTakeProfitError) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    // The icon arguments map to fields as firstIcon to ivDetails, secondIcon to ivDoubt, thirdIcon
    // to ivFakeOrder, avatar to ivLogo, fourthIcon to ivMarket and fifthIcon to ivStopLoop. These
    // ImageView parameters share a type, so swapping two of them still compiles; keep this mapping
    // and bind's constructor call in step.
    this.ivDetails = firstIcon;
    this.ivDoubt = secondIcon;
    this.ivFakeOrder = thirdIcon;
    this.ivLogo = avatar;
    this.ivMarket = fourthIcon;
    this.ivStopLoop = fifthIcon;
    this.firstSection = firstSection;
    this.compactSection = compactSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.divider = divider;
    this.toolbar = toolbar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.caption1 = caption1;
    this.caption2 = caption2;
    this.caption3 = caption3;
    this.caption4 = caption4;
    this.caption5 = caption5;
    this.caption6 = caption6;
    this.caption7 = caption7;
    this.caption8 = caption8;
    this.edtFakeOrder = edtFakeOrder;
    this.edtGridCount = edtGridCount;
    this.edtQty = edtQty;
    this.edtStopAmount = edtStopAmount;
    this.edtTakeProfit = edtTakeProfit;
    this.layoutCreate = layoutCreate;
    this.layoutFakeOrderInput = layoutFakeOrderInput;
    this.layoutFakeOrderTips = layoutFakeOrderTips;
    this.tvBaseAsset = tvBaseAsset;
    this.tvCreate = tvCreate;
    this.tvEstimateMargin = tvEstimateMargin;
    this.tvGridCountError = tvGridCountError;
    this.tvGridSet = tvGridSet;
    this.tvLastPrice = tvLastPrice;
    this.tvLeverage = tvLeverage;
    this.tvPriceChange = tvPriceChange;
    this.tvQtyError = tvQtyError;
    this.tvQuoteAsset = tvQuoteAsset;
    this.tvStopAmountTitle = tvStopAmountTitle;
    this.tvSymbol = tvSymbol;
    this.tvTakeProfitError = tvTakeProfitError;
  }

  /**
   * Returns the LinearLayout that bind cast the root to, the top of the tree that holds every
   * other bound view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityHedgedSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHedgedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the returned root is the inflated layout itself, not the parent.
    View root = inflater.inflate(R.layout.activity_hedged_set, parent, false);
    // attachToParent true with a null parent reaches parent.addView and fails with
    // NullPointerException, so true must be paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as the root is a LinearLayout
   * and each required id exists under it with a compatible type.
   */
  @NonNull
  public static ActivityHedgedSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check sets id before its lookup, so when a break fires id still holds the failed
    // lookup. The order of checks decides which id is reported when several are missing: if both
    // R.id.label3 and R.id.caption1 are absent, only label3 is named, because its check runs
    // first.
    missingId: {
      // Inputs are looked up first, so a layout lacking both firstInput and toolbar reports
      // firstInput.
      id = R.id.firstInput;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.fourthInput;
      EditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.fifthInput;
      EditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      // The lookup type comes from the local variable, so a view under R.id.avatar that is not a
      // CircleImageView fails here with ClassCastException, not with the missing-view error.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.fourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fifthIcon;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      // Sections are checked only after every icon, so a missing icon is reported before any
      // missing section.
      id = R.id.firstSection;
      LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      // Typed as LinearLayoutCompat, so the view with this id must be that class or a subclass of
      // it.
      id = R.id.compactSection;
      LinearLayoutCompat compactSection = ViewBindings.findChildViewById(rootView, id);
      if (compactSection == null) {
        break missingId;
      }

      id = R.id.secondSection;
      LinearLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.thirdSection;
      LinearLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R.id.fourthSection;
      LinearLayout fourthSection = ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Labels run from label1 to label7, then captions from caption1 to caption8, which sets
      // which one is named if several are absent.
      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.caption1;
      TextView caption1 = ViewBindings.findChildViewById(rootView, id);
      if (caption1 == null) {
        break missingId;
      }

      id = R.id.caption2;
      TextView caption2 = ViewBindings.findChildViewById(rootView, id);
      if (caption2 == null) {
        break missingId;
      }

      id = R.id.caption3;
      TextView caption3 = ViewBindings.findChildViewById(rootView, id);
      if (caption3 == null) {
        break missingId;
      }

      id = R.id.caption4;
      TextView caption4 = ViewBindings.findChildViewById(rootView, id);
      if (caption4 == null) {
        break missingId;
      }

      id = R.id.caption5;
      TextView caption5 = ViewBindings.findChildViewById(rootView, id);
      if (caption5 == null) {
        break missingId;
      }

      id = R.id.caption6;
      TextView caption6 = ViewBindings.findChildViewById(rootView, id);
      if (caption6 == null) {
        break missingId;
      }

      id = R.id.caption7;
      TextView caption7 = ViewBindings.findChildViewById(rootView, id);
      if (caption7 == null) {
        break missingId;
      }

      id = R.id.caption8;
      TextView caption8 = ViewBindings.findChildViewById(rootView, id);
      if (caption8 == null) {
        break missingId;
      }

      id = R.id.edtFakeOrder;
      EditText edtFakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (edtFakeOrder == null) {
        break missingId;
      }
      // From here some checks use integer literal ids instead of R.id constants; the lookup works
      // the same way. If such a view is missing, getResourceName below resolves the number, and a
      // number that names no resource raises Resources.NotFoundException instead of the
      // NullPointerException.
      id = 2131296625;
      EditText edtGridCount = ViewBindings.findChildViewById(rootView, id);
      if (edtGridCount == null) {
        break missingId;
      }
      id = 2131296652;
      EditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }
      id = 2131296660;
      EditText edtStopAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtStopAmount == null) {
        break missingId;
      }
      id = 2131296666;
      EditText edtTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (edtTakeProfit == null) {
        break missingId;
      }
      // Looked up as a LinearLayout, so the view carrying this id must be a LinearLayout or a
      // subclass of it.
      id = 2131297044;
      LinearLayout layoutCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreate == null) {
        break missingId;
      }
      id = R.id.layoutFakeOrderInput;
      EditText layoutFakeOrderInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeOrderInput == null) {
        break missingId;
      }
      id = R.id.layoutFakeOrderTips;
      LinearLayout layoutFakeOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeOrderTips == null) {
        break missingId;
      }
      id = 2131297846;
      TextView tvBaseAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseAsset == null) {
        break missingId;
      }
      id = 2131297915;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }
      id = 2131297959;
      TextView tvEstimateMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateMargin == null) {
        break missingId;
      }
      id = 2131297997;
      TextView tvGridCountError = ViewBindings.findChildViewById(rootView, id);
      if (tvGridCountError == null) {
        break missingId;
      }
      id = 2131298001;
      TextView tvGridSet = ViewBindings.findChildViewById(rootView, id);
      if (tvGridSet == null) {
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
      id = R.id.tvPriceChange;
      TextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }
      id = 2131298201;
      TextView tvQtyError = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyError == null) {
        break missingId;
      }
      id = 2131298213;
      TextView tvQuoteAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteAsset == null) {
        break missingId;
      }
      id = 2131298296;
      TextView tvStopAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopAmountTitle == null) {
        break missingId;
      }
      id = 2131298313;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }
      // The last check; passing it means every required view was found and the return below runs.
      id = 2131298324;
      TextView tvTakeProfitError = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitError == null) {
        break missingId;
      }
      // Arguments must follow the constructor's parameter order exactly. Neighbours such as
      // edtFakeOrder through edtTakeProfit share a type, so a swap compiles but binds fields to
      // the wrong views. The root cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new ActivityHedgedSetBinding((LinearLayout) rootView, firstInput, secondInput,
          thirdInput, fourthInput, fifthInput, firstIcon, secondIcon, thirdIcon, avatar, fourthIcon,
          fifthIcon, firstSection, compactSection, secondSection, thirdSection, fourthSection,
          divider, toolbar, label1, label2, label3, label4, label5, label6, label7, caption1,
          caption2, caption3, caption4, caption5, caption6, caption7, caption8, edtFakeOrder, edtGridCount, edtQty, edtStopAmount, edtTakeProfit, layoutCreate, layoutFakeOrderInput, layoutFakeOrderTips, tvBaseAsset, tvCreate, tvEstimateMargin, tvGridCountError, tvGridSet, tvLastPrice, tvLeverage, tvPriceChange, tvQtyError, tvQuoteAsset, tvStopAmountTitle, tvSymbol, tvTakeProfitError);
    }
    // Runs only after a break; getResourceName turns id into a full resource name of the form
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a binding with
    // unfilled fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
