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
 * Holds direct references to the views of the fragment_activate layout, so callers skip repeated
 * lookups; every field is non-null once bind returns.
 */
public final class FragmentActivateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView activateCountValue;

  @NonNull
  public final AppCompatTextView activateCountValue3;

  @NonNull
  public final TextView contractTextA;

  @NonNull
  public final TextView contractTextB;

  @NonNull
  public final TextView contractTextC;

  @NonNull
  public final TextView contractTextD;

  @NonNull
  public final TextView contractTextE;

  @NonNull
  public final TextView contractTextF;

  @NonNull
  public final TextView contractTextG;

  @NonNull
  public final TextView contractTextH;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as given; only bind checks that they exist, so passing views from another
   * layout goes unnoticed here.
   */
  public FragmentActivateBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutThree, @NonNull LinearLayout layoutTwo,
      @NonNull TextView titleText, @NonNull AppCompatTextView activateCountValue,
      @NonNull AppCompatTextView activateCountValue3, @NonNull TextView contractTextA,
      @NonNull TextView contractTextB, @NonNull TextView contractTextC,
      @NonNull TextView contractTextD, @NonNull TextView contractTextE,
      @NonNull TextView contractTextF, @NonNull TextView contractTextG,
      @NonNull TextView contractTextH, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.titleText = titleText;
    this.activateCountValue = activateCountValue;
    this.activateCountValue3 = activateCountValue3;
    this.contractTextA = contractTextA;
    this.contractTextB = contractTextB;
    this.contractTextC = contractTextC;
    this.contractTextD = contractTextD;
    this.contractTextE = contractTextE;
    this.contractTextF = contractTextF;
    this.contractTextG = contractTextG;
    this.contractTextH = contractTextH;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout params from the XML are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent still supplies
    // layout params and the view is added below. Passing true here would add it twice.
    View root = inflater.inflate(R.layout.fragment_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root of fragment_activate; the cast at the end throws ClassCastException if the
   * root is not a LinearLayout.
   */
  @NonNull
  public static FragmentActivateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set, so the error below names
    // exactly the view that was not found.
    missingId: {
      id = 2131296801;
      // The lookup searches the children of rootView, so these views must sit below the root, not
      // be the root itself.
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
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups succeeded; the root is cast rather than
      // looked up.
      return new FragmentActivateBinding((LinearLayout) rootView, firstIcon, secondIcon,
          layoutOne, layoutThree, layoutTwo, titleText, activateCountValue, activateCountValue3,
          contractTextA, contractTextB, contractTextC, contractTextD, contractTextE,
          contractTextF, contractTextG, contractTextH, viewPager);
    }
    // getResourceName turns the stored numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the name of the first missing view instead of handing out a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
