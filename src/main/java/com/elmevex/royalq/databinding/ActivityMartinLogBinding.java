/*
 * Inflates the activity_martin_log layout and exposes its required views as final fields. The
 * empty-data area is kept as a nested LayoutEmptyDataBinding, and the refresh container is a
 * SmartRefreshLayout. Calls flow from inflate to bind to the constructor. Any absent ID ends bind
 * with a NullPointerException naming that ID, so a half-filled binding is never returned.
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
import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMartinLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyDataBinding emptyDataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments are stored by position, and bind passes them in the order of its lookups. The
   * emptyDataLayout argument is the nested binding, not the raw view.
   */
  public ActivityMartinLogBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyDataLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull View separatorView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyDataLayout = emptyDataLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMartinLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMartinLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_martin_log, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMartinLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty-data view is checked first, so if it and the toolbar are both absent, the error
      // names emptyDataLayout.
      id = R.id.emptyDataLayout;
      View emptyDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, from the found view.
      LayoutEmptyDataBinding binding_emptyDataLayout = LayoutEmptyDataBinding.bind(emptyDataLayout);

      id = R.id.refreshLayout;
      // The declared type sets the cast. A view of another class under R.id.refreshLayout throws
      // ClassCastException here rather than breaking out.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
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

      // The root is cast to LinearLayout only after every lookup succeeds. A root of any other
      // class throws ClassCastException at this point.
      return new ActivityMartinLogBinding((LinearLayout) rootView, binding_emptyDataLayout,
          refreshLayout, recyclerView, separatorView, toolbar);
    }
    // Reached only through a break. id then holds the ID whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
