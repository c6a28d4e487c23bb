/*
 * Binds a LinearLayout-rooted screen holding a nested empty-state layout, a SmartRefreshLayout, a
 * RecyclerView, a status bar view and a toolbar. inflate inflates a fixed layout resource and
 * passes its root to bind. bind finds each child by id in order and then either constructs the
 * binding or throws with the name of the first id not found.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCommentMeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a child binding rather than a view, built by LayoutEmptyDataBinding.bind over the root
   * of the included layout.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * divider is stored as statusBar; the other parameters keep their names.
   */
  public ActivityCommentMeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull View divider, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyData = emptyData;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.statusBar = divider;
    this.toolBar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(2131492942, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297054;
      View emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }
      // The nested binding's bind runs as soon as its root view is found, before the remaining
      // lookups in this method.
      LayoutEmptyDataBinding binding_emptyData = LayoutEmptyDataBinding.bind(emptyData);

      id = 2131297160;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297548;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      // Casting the root to LinearLayout succeeds only if the layout's top element is one.
      return new ActivityCommentMeBinding((LinearLayout) rootView, binding_emptyData, refreshLayout,
          recyclerView, divider, toolbar);
    }
    // After a break, id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
