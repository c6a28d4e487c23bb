/*
 * Wraps an inflated settings screen whose root is a LinearLayout, giving typed final references to
 * that root and twenty-three child views. Callers can use inflate, which inflates a fixed layout
 * resource and hands the root to bind. They can also call bind directly on an existing view tree.
 * bind looks up each required child by resource id in a fixed order. It then either builds the
 * binding through the constructor or throws, naming the first id it could not find.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

/**
 * All fields are final and are set once in the constructor, so a binding always reflects the tree
 * it was bound to and cannot be repointed afterwards.
 */
public final class ActivityCircleSettingBinding implements ViewBinding {
  /**
   * bind casts the passed view to this type, so the bound tree's root must itself be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivApplyStatus;

  @NonNull
  public final ImageView ivComplaint;

  @NonNull
  public final LinearLayoutCompat compatLayout;

  @NonNull
  public final LinearLayout layoutApplyList;

  @NonNull
  public final LinearLayout layoutApplyStatus;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutMember;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvContactOwner;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPushPermission;

  @NonNull
  public final LinearLayout layoutApplySwitch;

  @NonNull
  public final TextView tvCircleId;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are positional, and several of them are renamed on assignment. imageFirst becomes
   * ivApplyStatus and imageSecond becomes ivComplaint. layoutFirst through layoutFourth fill
   * layoutApplyList, layoutApplyStatus, layoutInfo and layoutMember, and divider becomes
   * statusBar. textTwo through textNine fill tvCard through tvPushPermission in declaration order.
   * Swapping two arguments of the same type compiles but silently points fields at the wrong
   * views.
   */
  public ActivityCircleSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull LinearLayoutCompat compatLayout,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout layoutThird,
      @NonNull LinearLayout layoutFourth, @NonNull View divider, @NonNull MaterialToolbar toolbar,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
      @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull TextView textNine,
      @NonNull LinearLayout layoutApplySwitch,
      @NonNull TextView tvCircleId,
      @NonNull TextView tvCircleName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivApplyStatus = imageFirst;
    this.ivComplaint = imageSecond;
    this.compatLayout = compatLayout;
    this.layoutApplyList = layoutFirst;
    this.layoutApplyStatus = layoutSecond;
    this.relativeLayout = relativeLayout;
    this.layoutInfo = layoutThird;
    this.layoutMember = layoutFourth;
    this.statusBar = divider;
    this.toolBar = toolbar;
    this.textOne = textOne;
    this.tvCard = textTwo;
    this.tvContactOwner = textThree;
    this.tvExit = textFour;
    this.tvId = textFive;
    this.tvInfoName = textSix;
    this.tvMemberNum = textSeven;
    this.tvName = textEight;
    this.tvPushPermission = textNine;
    this.layoutApplySwitch = layoutApplySwitch;
    this.tvCircleId = tvCircleId;
    this.tvCircleName = tvCircleName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the constructor's LinearLayout, a narrower type than the View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the caller must place getRoot() on screen itself, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityCircleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent; bind needs that root to find the children and to cast to LinearLayout.
    View root = inflater.inflate(2131492941, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains every id below, not only one produced by inflate, and
   * performs no inflation itself.
   */
  @NonNull
  public static ActivityCircleSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // The first null result breaks straight to the throw, and later ids are not searched. For
    // example, if both image views are found but the LinearLayoutCompat is not, id holds the third
    // id and only that name is reported.
    missingId: {
      id = 2131296813;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131296837;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131297011;
      LinearLayoutCompat compatLayout = ViewBindings.findChildViewById(rootView, id);
      if (compatLayout == null) {
        break missingId;
      }

      id = 2131297012;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = 2131297013;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = 2131297087;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131297090;
      LinearLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = 2131297119;
      LinearLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      // These two ids also back statusBar and toolBar in the other binding classes here.
      id = 2131297686;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297826;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131297860;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131297888;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131297964;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131298008;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131298015;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131298075;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = 2131298097;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = 2131298199;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      // From here the lookups feed the four trailing constructor parameters, which keep their own
      // names as fields.
      id = R.id.layoutApplySwitch;
      LinearLayout layoutApplySwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplySwitch == null) {
        break missingId;
      }
      id = R.id.tvCircleId;
      TextView tvCircleId = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleId == null) {
        break missingId;
      }
      id = 2131297870;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }
      id = 2131298348;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast runs only after every lookup has succeeded; a root that is not a LinearLayout
      // fails here with ClassCastException, not with the missing-view error.
      return new ActivityCircleSettingBinding((LinearLayout) rootView, imageFirst, imageSecond,
          compatLayout, layoutFirst, layoutSecond, relativeLayout, layoutThird, layoutFourth,
          divider, toolbar, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven,
          textEight, textNine, layoutApplySwitch, tvCircleId, tvCircleName, tvTitle);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller guarding against a layout
    // mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
