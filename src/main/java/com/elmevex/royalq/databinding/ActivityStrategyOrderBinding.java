/*
 * Binds the strategy order screen: a title, a filter icon, a placeholder view, a refresh container
 * around a list, and a nested empty-data layout, all beneath a LinearLayout root. bind resolves
 * the nested layout first, from its root via LayoutEmptyDataBinding.bind, then the five plain
 * views in a fixed order. It throws a NullPointerException naming the first id it cannot find.
 * inflate creates the tree and returns bind's result.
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
import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStrategyOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the included empty-data layout as its own binding object, not as a bare view.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyDataLayout;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Typed only as View, so any kind of view carrying this id passes the lookup.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views without checks. Only bind guarantees they exist under the root.
   */
  public ActivityStrategyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyDataLayout,
      @NonNull ImageView ivFilter,
      @NonNull View placeholderView,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.emptyDataLayout = emptyDataLayout;
    this.ivFilter = ivFilter;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrategyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrategyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind searches from this layout's root. When attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_strategy_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrategyOrderBinding bind(@NonNull View rootView) {
    // For example, if emptyDataLayout and ivFilter are found but placeholderView is not, id is
    // R.id.placeholderView at the break, and recyclerView, refreshLayout and titleText are never
    // looked up.
    int id;
    missingId: {
      id = R.id.emptyDataLayout;
      // Only the include's root is found here. Its children are left to the nested bind that
      // follows.
      View emptyDataLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataLayoutRoot == null) {
        break missingId;
      }
      // Reached only when the include root exists, so an absent include surfaces from this method
      // under the emptyDataLayout id.
      LayoutEmptyDataBinding emptyDataLayout = LayoutEmptyDataBinding.bind(emptyDataLayoutRoot);

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityStrategyOrderBinding((LinearLayout) rootView, emptyDataLayout, ivFilter, placeholderView, recyclerView, refreshLayout, titleText);
    }
    // Reached only through a break. getResourceName gives the readable name that the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
