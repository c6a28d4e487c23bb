/*
 * Inflates a layout with a LinearLayout root and binds four required views found under it. These
 * are an included empty-data layout wrapped in its own binding, a RecyclerView, a refresh
 * container and a TextView. inflate creates the tree, and bind resolves and checks the views
 * before the constructor stores them. getRoot then hands back the root for the caller to display.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySecurityLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyDataBinding emptyDataBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvReadAll;

  public ActivitySecurityLogBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyDataBinding,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvReadAll) {
    this.rootView = rootView;
    this.emptyDataBinding = emptyDataBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvReadAll = tvReadAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_security_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyDataBinding;
      // The view found under R.id.emptyDataBinding is handed whole to LayoutEmptyDataBinding.bind.
      // A null here breaks out before that call, so it never receives null.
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

      // tvReadAll is the last lookup, so its absence is reported only when the three earlier views
      // are all present.
      id = R.id.tvReadAll;
      TextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      return new ActivitySecurityLogBinding((LinearLayout) rootView, emptyDataBinding, recyclerView, refreshLayout, tvReadAll);
    }
    // Example: a tree lacking refreshLayout stops with id equal to R.id.refreshLayout. The
    // exception text is then the fixed prefix plus that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
