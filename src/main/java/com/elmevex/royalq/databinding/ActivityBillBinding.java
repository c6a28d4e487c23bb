/*
 * Gives typed, direct access to one inflated screen whose root is a RelativeLayout and fourteen
 * required children, among them a tab strip, a toolbar and a ViewPager2. Both inflate overloads
 * load the layout and hand its root to bind. bind looks up every child by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The only state is
 * the set of final view fields that the constructor fills once, and getRoot returns the root for
 * the caller to display or attach.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBillBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's top element has to be one
   * for this field to be filled.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout layoutToday;

  @NonNull
  public final View statusBar;

  @NonNull
  public final View statusBar1;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final AppCompatTextView tvProfitToday;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Arguments map by position, not by name: secondImage becomes ivShare, firstContainer becomes
   * layoutShare, thirdContainer becomes layoutToday, the two dividers become statusBar and
   * statusBar1, and firstText becomes tvProfitToday. Several neighbouring parameters share a type,
   * so swapping two of them still compiles but binds the wrong view.
   */
  public ActivityBillBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull LinearLayout firstContainer,
      @NonNull LinearLayout secondContainer, @NonNull LinearLayout thirdContainer,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull TabLayout tabs,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView firstText,
      @NonNull TextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull TextView fourthText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.ivShare = secondImage;
    this.layoutShare = firstContainer;
    this.secondContainer = secondContainer;
    this.layoutToday = thirdContainer;
    this.statusBar = firstDivider;
    this.statusBar1 = secondDivider;
    this.tabs = tabs;
    this.toolBar = toolbar;
    this.tvProfitToday = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the inflated root that bind expects. A non-null parent still supplies layout
    // params, and attachment is done by hand below.
    View root = inflater.inflate(2131492927, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Only the first missing view is reported. If both the first image and the pager were absent,
    // the message would name the image's id, because it is checked first and the search stops
    // there.
    missingId: {
      id = 2131296926;
      // findChildViewById searches below rootView and yields null when no view there has the id. A
      // found view of another class fails the assignment with ClassCastException rather than
      // breaking out.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296943;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297169;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = 2131297173;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = 2131297203;
      LinearLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = 2131297686;
      // The two divider lookups are typed only as View, so any widget carrying these ids passes.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131297687;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131297707;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298193;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131298194;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131298195;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131298196;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131298463;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityBillBinding((RelativeLayout) rootView, firstImage, secondImage,
          firstContainer, secondContainer, thirdContainer, firstDivider, secondDivider, tabs,
          toolbar, firstText, secondText, thirdText, fourthText, pager);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
