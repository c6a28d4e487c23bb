/*
 * Inflates a fixed layout resource and collects three required views found under its LinearLayout
 * root into final fields. One of the three is wrapped as a nested binding for an included layout.
 * Callers either use inflate, which inflates the tree and hands the new root to bind, or call bind
 * on a view they already hold. bind looks each id up in a fixed order and throws at the first
 * absent one, so a returned instance never holds a missing view.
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
import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMemberApplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyDataBinding emptyDataBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityMemberApplyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyDataBinding,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyDataBinding = emptyDataBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; parent only supplies layout parameters, and the
    // explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_member_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberApplyBinding bind(@NonNull View rootView) {
    // id always holds the identifier of the lookup in progress, so after a break it names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.emptyDataBinding;
      View emptyDataBindingRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataBindingRoot == null) {
        break missingId;
      }
      LayoutEmptyDataBinding emptyDataBinding = LayoutEmptyDataBinding.bind(emptyDataBindingRoot);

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

      return new ActivityMemberApplyBinding((LinearLayout) rootView, emptyDataBinding, recyclerView, refreshLayout);
    }
    // Example: with no recyclerView in the tree, the break leaves id at R.id.recyclerView, and the
    // message ends with its full name in the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
