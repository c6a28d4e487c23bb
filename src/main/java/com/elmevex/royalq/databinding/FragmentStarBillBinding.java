/*
 * Binds a LinearLayout-rooted layout that combines an image, an included empty-state layout, a
 * nested LinearLayout, a SmartRefreshLayout, a RecyclerView and three text views. inflate hands
 * the new tree to bind. bind looks up each child by id in a fixed order and wraps the include in
 * LayoutEmptyDataBinding. It either returns a fully populated binding or throws naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStarBillBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final LayoutEmptyDataBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutMember;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDateFilter;

  @NonNull
  public final TextView tvMemberNumToday;

  @NonNull
  public final TextView tvMemberNumTotal;

  /**
   * Matches arguments by position: imageView fills ivExchange, contentLayout fills layoutMember,
   * refreshLayout fills layoutRefresh, and firstText, secondText and thirdText fill tvDateFilter,
   * tvMemberNumToday and tvMemberNumTotal. The three TextViews share a type, so their order here
   * and in bind must agree.
   */
  public FragmentStarBillBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LayoutEmptyDataBinding emptyDataBinding, @NonNull LinearLayout contentLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.ivExchange = imageView;
    this.layoutEmpty = emptyDataBinding;
    this.layoutMember = contentLayout;
    this.layoutRefresh = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvDateFilter = firstText;
    this.tvMemberNumToday = secondText;
    this.tvMemberNumTotal = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false because LayoutInflater would otherwise return the parent, while bind needs the
    // layout's own root.
    View root = inflater.inflate(2131493177, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarBillBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several children are missing.
      id = 2131296865;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297054;
      View emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }
      // Wraps the included view found just above, after its null check has passed.
      LayoutEmptyDataBinding binding_emptyData = LayoutEmptyDataBinding.bind(emptyData);

      id = 2131297119;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297160;
      // The generic lookup casts to SmartRefreshLayout at this assignment. A view of another class
      // under this id throws ClassCastException rather than reaching the missing-id path.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297548;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297928;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131298076;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131298077;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The arguments follow the constructor's positional
      // order.
      return new FragmentStarBillBinding((LinearLayout) rootView, imageView, binding_emptyData,
          contentLayout, refreshLayout, recyclerView, firstText, secondText, thirdText);
    }
    // Converts the id from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
