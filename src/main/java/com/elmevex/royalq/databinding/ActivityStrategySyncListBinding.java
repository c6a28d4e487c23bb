/*
 * Wraps the views of the activity_strategy_sync_list layout in one binding object whose fields are
 * all final. The inflate overloads inflate the layout without attaching it and then hand the root
 * to bind. bind looks up nine children in order, wraps the empty-state child in its own binding,
 * and builds the object only when all nine are found. Otherwise it throws with the name of the
 * first missing id.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStrategySyncListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Holds the ImageView found under R.id.btnRefresh; ivFilter, one field above, comes from
   * R.id.btnBack.
   */
  @NonNull
  public final ImageView leftIcon;

  /**
   * A nested binding rather than a view: bind wraps the child found under R.id.llNoData with
   * LayoutEmptyDataBinding.bind and stores the result.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyState;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the LinearLayout found under R.id.rightLayout.
   */
  @NonNull
  public final LinearLayout layoutSymbol;

  /**
   * Holds the RecyclerView found under R.id.rvList.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the TextView found under R.id.toolbarTitle.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Argument position, not parameter name, decides each field: btnBack becomes ivFilter and
   * btnRefresh becomes leftIcon.
   */
  public ActivityStrategySyncListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnRefresh,
      @NonNull LayoutEmptyDataBinding emptyStateAddAccount,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rightLayout,
      @NonNull RecyclerView rvStrategies, @NonNull View statusBarView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ivFilter = btnBack;
    this.leftIcon = btnRefresh;
    this.emptyState = emptyStateAddAccount;
    this.refreshLayout = refreshLayout;
    this.layoutSymbol = rightLayout;
    this.recyclerView = rvStrategies;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.titleText = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrategySyncListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrategySyncListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; when a parent is given,
    // it still supplies layout params.
    View root = inflater.inflate(R.layout.activity_strategy_sync_list, parent, false);
    // parent must be non-null when attachToParent is true, because it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrategySyncListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup first records its id so that a break out of this block can report which view was
    // missing.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.llNoData;
      View emptyStateAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateAddAccount == null) {
        break missingId;
      }
      // The wrapping runs as soon as llNoData is found, before the later ids are checked, so a
      // later miss still throws after this step.
      LayoutEmptyDataBinding binding_emptyStateAddAccount = LayoutEmptyDataBinding.bind(emptyStateAddAccount);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvStrategies = ViewBindings.findChildViewById(rootView, id);
      if (rvStrategies == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is some other type.
      return new ActivityStrategySyncListBinding((LinearLayout) rootView, btnBack, btnRefresh,
          binding_emptyStateAddAccount, refreshLayout, rightLayout, rvStrategies, statusBarView,
          toolbar, toolbarTitle);
    }
    // The message names the first id that failed; ids later in the sequence are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
