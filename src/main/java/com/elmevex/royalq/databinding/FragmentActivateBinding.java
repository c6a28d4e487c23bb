/*
 * Builds typed references to the views of the fragment_activate layout, either by inflating that
 * layout or by wrapping a root that was already inflated. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order, stops at the first one that is absent and
 * throws with that id's resource name. Only when every lookup succeeds does it call the
 * constructor, which stores each view in a public final field. The object holds no other state,
 * and getRoot returns the LinearLayout that bind received as the root.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elmevex.royalq.R;

/**
 * An instance exists only after bind succeeds, so every field below is non-null: bind rejects any
 * missing view before the constructor runs.
 */
public final class FragmentActivateBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; this is what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView ivDoubt;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final AppCompatTextView tvActivateDesc;

  @NonNull
  public final AppCompatTextView tvActivateTitle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAnnualFee;

  @NonNull
  public final TextView tvConnectExchange;

  @NonNull
  public final TextView tvFeaturesSync;

  @NonNull
  public final TextView tvFeaturesTrade;

  @NonNull
  public final TextView tvInviter;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUnlockFeatures;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView labelTextA;

  @NonNull
  public final TextView labelTextB;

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
  public final TextView valueTextH;

  /**
   * Arguments are positional, and several parameter names differ from the fields they fill.
   * secondIcon goes to ivDoubt, titleText to tvActivate and contractTextA to tvAgreement, for
   * example. The call in bind must therefore list its 26 arguments in exactly this order.
   */
  public FragmentActivateBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutThree, @NonNull LinearLayout layoutTwo,
      @NonNull TextView titleText, @NonNull AppCompatTextView activateCountValue,
      @NonNull AppCompatTextView activateCountValue3, @NonNull TextView contractTextA,
      @NonNull TextView contractTextB, @NonNull TextView contractTextC,
      @NonNull TextView contractTextD, @NonNull TextView contractTextE,
      @NonNull TextView contractTextF, @NonNull TextView contractTextG,
      @NonNull TextView contractTextH, @NonNull ViewPager2 viewPager,
      @NonNull TextView labelTextA,
      @NonNull TextView labelTextB,
      @NonNull TextView valueTextB,
      @NonNull TextView valueTextC,
      @NonNull TextView valueTextD,
      @NonNull TextView valueTextE,
      @NonNull TextView valueTextF,
      @NonNull TextView valueTextH) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    // The value stored as ivDoubt is whatever bind found for its second lookup.
    this.ivDoubt = secondIcon;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.tvActivate = titleText;
    this.tvActivateDesc = activateCountValue;
    this.tvActivateTitle = activateCountValue3;
    // The eight contractText parameters fill the tv fields in the order listed, from contractTextA
    // into tvAgreement through contractTextH into tvUnlockFeatures.
    this.tvAgreement = contractTextA;
    this.tvAnnualFee = contractTextB;
    this.tvConnectExchange = contractTextC;
    this.tvFeaturesSync = contractTextD;
    this.tvFeaturesTrade = contractTextE;
    this.tvInviter = contractTextF;
    this.tvNext = contractTextG;
    this.tvUnlockFeatures = contractTextH;
    this.viewPager = viewPager;
    this.labelTextA = labelTextA;
    this.labelTextB = labelTextB;
    this.valueTextB = valueTextB;
    this.valueTextC = valueTextC;
    this.valueTextD = valueTextD;
    this.valueTextE = valueTextE;
    this.valueTextF = valueTextF;
    this.valueTextH = valueTextH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root rather than searching again, so each call yields the same instance.
    return rootView;
  }

  @NonNull
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root takes no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent still supplies
    // layout params, and the explicit addView below does the attaching. As a result, the returned
    // root is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws when the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentActivateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Every break lands just after this block, with id still holding the lookup that failed. For
    // example, if the first ImageView is found but the second lookup returns null, the block is
    // left there and no later id is tried. The exception message then names the second id.
    missingId: {
      // The first seventeen lookups use literal resource ids and the last eight use R.id
      // constants. Both forms are plain ints, so the failure path treats them alike.
      id = 2131296801;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131296858;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131297001;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131297032;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131297089;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131297792;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297793;
      // This lookup expects an AppCompatTextView. A view of an unrelated type under this id would
      // throw ClassCastException at this assignment rather than reach the null check.
      AppCompatTextView activateCountValue = ViewBindings.findChildViewById(rootView, id);
      if (activateCountValue == null) {
        break missingId;
      }

      id = 2131297794;
      AppCompatTextView activateCountValue3 = ViewBindings.findChildViewById(rootView, id);
      if (activateCountValue3 == null) {
        break missingId;
      }

      id = 2131297803;
      TextView contractTextA = ViewBindings.findChildViewById(rootView, id);
      if (contractTextA == null) {
        break missingId;
      }

      id = 2131297818;
      TextView contractTextB = ViewBindings.findChildViewById(rootView, id);
      if (contractTextB == null) {
        break missingId;
      }

      id = 2131297886;
      TextView contractTextC = ViewBindings.findChildViewById(rootView, id);
      if (contractTextC == null) {
        break missingId;
      }

      id = 2131297971;
      TextView contractTextD = ViewBindings.findChildViewById(rootView, id);
      if (contractTextD == null) {
        break missingId;
      }

      id = 2131297972;
      TextView contractTextE = ViewBindings.findChildViewById(rootView, id);
      if (contractTextE == null) {
        break missingId;
      }

      id = 2131298029;
      TextView contractTextF = ViewBindings.findChildViewById(rootView, id);
      if (contractTextF == null) {
        break missingId;
      }

      id = 2131298108;
      TextView contractTextG = ViewBindings.findChildViewById(rootView, id);
      if (contractTextG == null) {
        break missingId;
      }

      id = 2131298381;
      TextView contractTextH = ViewBindings.findChildViewById(rootView, id);
      if (contractTextH == null) {
        break missingId;
      }

      id = 2131298463;
      // ViewPager2 is looked up like any other child; bind only checks that it exists and sets up
      // no adapter.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.labelTextA;
      TextView labelTextA = ViewBindings.findChildViewById(rootView, id);
      if (labelTextA == null) {
        break missingId;
      }
      id = R.id.labelTextB;
      TextView labelTextB = ViewBindings.findChildViewById(rootView, id);
      if (labelTextB == null) {
        break missingId;
      }
      id = R.id.valueTextB;
      TextView valueTextB = ViewBindings.findChildViewById(rootView, id);
      if (valueTextB == null) {
        break missingId;
      }
      id = R.id.valueTextC;
      TextView valueTextC = ViewBindings.findChildViewById(rootView, id);
      if (valueTextC == null) {
        break missingId;
      }
      id = R.id.valueTextD;
      TextView valueTextD = ViewBindings.findChildViewById(rootView, id);
      if (valueTextD == null) {
        break missingId;
      }
      id = R.id.valueTextE;
      TextView valueTextE = ViewBindings.findChildViewById(rootView, id);
      if (valueTextE == null) {
        break missingId;
      }
      id = R.id.valueTextF;
      TextView valueTextF = ViewBindings.findChildViewById(rootView, id);
      if (valueTextF == null) {
        break missingId;
      }
      id = R.id.valueTextH;
      TextView valueTextH = ViewBindings.findChildViewById(rootView, id);
      if (valueTextH == null) {
        break missingId;
      }
      // Reached only when all 25 child lookups succeed. The argument order must mirror the
      // constructor, since many arguments share the TextView type and a swap would still compile.
      return new FragmentActivateBinding((LinearLayout) rootView, firstIcon, secondIcon,
          layoutOne, layoutThree, layoutTwo, titleText, activateCountValue, activateCountValue3,
          contractTextA, contractTextB, contractTextC, contractTextD, contractTextE,
          contractTextF, contractTextG, contractTextH, viewPager, labelTextA, labelTextB, valueTextB, valueTextC, valueTextD, valueTextE, valueTextF, valueTextH);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
