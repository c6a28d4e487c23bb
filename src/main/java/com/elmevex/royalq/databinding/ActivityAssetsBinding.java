/*
 * Binds the activity_assets layout: a toolbar and divider, a NestedScrollView, a
 * SmartRefreshLayout around a list area with a RecyclerView, three images, nine text views and two
 * more LinearLayouts. inflate creates the tree and delegates to bind. bind fetches twenty required
 * children one by one and builds the binding only if every one exists; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and set once, and the
 * binding adds no behaviour beyond exposing them and returning the root from getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAssetsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpireClose;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view found under R.id.label_title must
   * be of that class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView tvDateFilter;

  @NonNull
  public final TextView tvExpireMore;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final LinearLayout expireLayout;

  /**
   * Parameters are matched to fields by position, not by name. firstIcon, secondIcon and thirdIcon
   * become ivExpireClose, ivRecord and ivSet. labelTwo and labelFour to labelEight become
   * tvBalanceTitle, tvDateFilter, tvExpireMore, tvRecharge, tvTransfer and tvWithdraw. labelOne
   * and labelThree keep their own names.
   */
  public ActivityAssetsBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout contentLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout listLayout,
      @NonNull RecyclerView recyclerView, @NonNull View divider, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView titleText, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull TextView labelSix, @NonNull TextView labelSeven, @NonNull TextView labelEight,
      @NonNull LinearLayout expireLayout) {
    this.rootView = rootView;
    this.ivExpireClose = firstIcon;
    this.ivRecord = secondIcon;
    this.ivSet = thirdIcon;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.labelOne = labelOne;
    this.tvBalanceTitle = labelTwo;
    this.labelThree = labelThree;
    this.tvDateFilter = labelFour;
    this.tvExpireMore = labelFive;
    this.tvRecharge = labelSix;
    this.tvTransfer = labelSeven;
    this.tvWithdraw = labelEight;
    this.expireLayout = expireLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, the usual form when the root is handed straight to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind requires. Passing the parent
    // still makes layout params that fit it, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A single labeled block replaces twenty nested ifs. Each failed lookup breaks out with id
    // already set to that view's id, so the code after the block always knows which view was
    // absent.
    missingId: {
      id = R.id.item_first_image;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.item_second_image;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.item_third_image;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.item_scrollview;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The generic lookup casts to SmartRefreshLayout on assignment. A view carrying this id but
      // of another class throws ClassCastException here instead of yielding null.
      id = R.id.item_smartlayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // Like every lookup here, this finds the first view with the id below rootView. If the
      // layout had two views with the same id, only the one found first would be bound.
      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.label_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_eight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      // Last required lookup, and the only id here written in camel case; it is resolved the same
      // way as the rest.
      id = R.id.expireLayout;
      LinearLayout expireLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireLayout == null) {
        break missingId;
      }
      // Reached only with all twenty children non-null. The cast of rootView throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityAssetsBinding((LinearLayout) rootView, firstIcon, secondIcon, thirdIcon,
          scrollView, contentLayout, refreshLayout, listLayout, recyclerView, divider, toolbar,
          titleText, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven,
          labelEight, expireLayout);
    }
    // Turns the stored numeric id into its resource name for the exception text. If the id has no
    // entry, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
