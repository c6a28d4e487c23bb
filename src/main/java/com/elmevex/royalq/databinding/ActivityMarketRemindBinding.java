/*
 * Inflates the activity_market_remind layout and gathers its required child views into one object
 * of final public fields, so callers reach each view without their own ID lookups. Both inflate
 * overloads end in bind, and bind is the only shown path to the constructor. bind looks up each ID
 * in a fixed order. If any view is absent, it throws a NullPointerException naming that ID instead
 * of returning a partly filled binding. The empty-data area is kept as a nested binding object,
 * not as a plain View.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

/**
 * Every field is final and set once in the constructor, so these references cannot change
 * afterwards. Re-inflating the layout needs a new binding from inflate or bind.
 */
public final class ActivityMarketRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtPercent;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final ImageView ivHighLowSwitch;

  @NonNull
  public final ImageView ivPercentSet;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView ivPriceSet;

  @NonNull
  public final ImageView ivRaiseFallSwitch;

  @NonNull
  public final ImageView ivStareSet;

  @NonNull
  public final ImageView ivStareSwitch;

  @NonNull
  public final ImageView ivUpDownSwitch;

  @NonNull
  public final LayoutEmptyDataBinding emptyDataLayout;

  @NonNull
  public final LinearLayout layoutFrequency;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final LinearLayout fourthSection;

  @NonNull
  public final LinearLayout fifthSection;

  @NonNull
  public final LinearLayout sixthSection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView tvCreateRemind;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  /**
   * Arguments are matched by position and often stored under other names: firstEditText becomes
   * edtPercent, firstSection becomes layoutFrequency and secondTextView becomes tvCreateRemind.
   * Many parameters share a type, so swapping two of them still compiles but silently binds the
   * wrong views.
   */
  public ActivityMarketRemindBinding(@NonNull LinearLayout rootView,
      @NonNull EditText firstEditText, @NonNull EditText secondEditText,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
      @NonNull ImageView seventhImage, @NonNull ImageView eighthImage,
      @NonNull ImageView ninthImage, @NonNull LayoutEmptyDataBinding emptyDataLayout,
      @NonNull LinearLayout firstSection, @NonNull LinearLayout secondSection,
      @NonNull LinearLayout thirdSection, @NonNull LinearLayout fourthSection,
      @NonNull LinearLayout fifthSection, @NonNull LinearLayout sixthSection,
      @NonNull RecyclerView recyclerView, @NonNull View separatorView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull TextView seventhTextView,
      @NonNull TextView eighthTextView) {
    this.rootView = rootView;
    this.edtPercent = firstEditText;
    this.edtPrice = secondEditText;
    this.ivExplain = firstImage;
    this.ivHighLowSwitch = secondImage;
    this.ivPercentSet = thirdImage;
    this.fourthImage = fourthImage;
    this.ivPriceSet = fifthImage;
    this.ivRaiseFallSwitch = sixthImage;
    this.ivStareSet = seventhImage;
    this.ivStareSwitch = eighthImage;
    this.ivUpDownSwitch = ninthImage;
    this.emptyDataLayout = emptyDataLayout;
    // layoutFrequency holds the LinearLayout that bind found under R.id.firstSection.
    this.layoutFrequency = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    this.sixthSection = sixthSection;
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
    this.firstTextView = firstTextView;
    // tvCreateRemind holds the TextView found under R.id.secondTextView, not a view with a
    // matching ID name.
    this.tvCreateRemind = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast. This is the view a caller adds to
    // the screen.
    return rootView;
  }

  @NonNull
  public static ActivityMarketRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container. The caller
    // must add getRoot() to the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses it only to build layout
    // params. Attaching is done separately below because inflating with attach true returns the
    // parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_market_remind, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketRemindBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. After a break, it names the view that was
    // not found.
    int id;
    // Any lookup that yields null breaks out of this labelled block to the throw below. The return
    // inside runs only when every lookup succeeds. Because the checks run in order, the error
    // names the first absent ID: if both firstImage and toolbar are missing, the message names
    // firstImage.
    missingId: {
      id = R.id.firstEditText;
      // The result type is inferred from the variable. A view of another class under this ID fails
      // with ClassCastException at this assignment instead of returning null.
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.sixthImage;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.seventhImage;
      ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = R.id.eighthImage;
      ImageView eighthImage = ViewBindings.findChildViewById(rootView, id);
      if (eighthImage == null) {
        break missingId;
      }

      id = R.id.ninthImage;
      ImageView ninthImage = ViewBindings.findChildViewById(rootView, id);
      if (ninthImage == null) {
        break missingId;
      }

      id = R.id.emptyDataLayout;
      View emptyDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it is always built from a view
      // that was found.
      LayoutEmptyDataBinding binding_emptyDataLayout = LayoutEmptyDataBinding.bind(emptyDataLayout);

      id = R.id.firstSection;
      LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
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

      id = R.id.fifthSection;
      LinearLayout fifthSection = ViewBindings.findChildViewById(rootView, id);
      if (fifthSection == null) {
        break missingId;
      }

      id = R.id.sixthSection;
      LinearLayout sixthSection = ViewBindings.findChildViewById(rootView, id);
      if (sixthSection == null) {
        break missingId;
      }

      // The RecyclerView is looked up under R.id.remindRecyclerView but stored in the field
      // recyclerView. A renamed ID in the layout must be changed here too.
      id = R.id.remindRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourthTextView;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifthTextView;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.sixthTextView;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.seventhTextView;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.eighthTextView;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root class throws
      // ClassCastException here, after all the lookups have passed.
      return new ActivityMarketRemindBinding((LinearLayout) rootView, firstEditText, secondEditText,
          firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage,
          eighthImage, ninthImage, binding_emptyDataLayout, firstSection, secondSection,
          thirdSection, fourthSection, fifthSection, sixthSection, recyclerView, separatorView,
          toolbar, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView,
          sixthTextView, seventhTextView, eighthTextView);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. It
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception rather than a null binding, so no result of bind ever
    // holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
