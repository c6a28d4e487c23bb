/*
 * Binds the instructor comment list layout's views to fields, including a nested binding for an
 * embedded empty-data section. inflate inflates the layout and calls bind. bind resolves each
 * child by ID in order, breaking to a single error path that names the first missing ID. Success
 * yields a binding whose root is the given view cast to LinearLayout.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInstructorCommentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final LayoutEmptyDataBinding emptyDataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The ImageView parameter is stored as ivComment. The empty-data section arrives already wrapped
   * as a LayoutEmptyDataBinding, not as a raw view.
   */
  public ActivityInstructorCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LayoutEmptyDataBinding emptyDataLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView firstRecyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull View divider,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.ivComment = imageView;
    this.emptyDataLayout = emptyDataLayout;
    this.refreshLayout = refreshLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructorCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructorCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_instructor_comment_list, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructorCommentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view under image_icon becomes ivComment.
      id = R.id.image_icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The empty-data section is found under the scrollView ID. Its presence is checked here like
      // any other child before it is wrapped.
      View emptyDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataLayout == null) {
        break missingId;
      }
      // Only the nested binding is kept; no field holds the raw view. This call runs before the
      // later lookups, so it sees the section before those children are checked.
      LayoutEmptyDataBinding binding_emptyDataLayout = LayoutEmptyDataBinding.bind(emptyDataLayout);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The view under comment_recyclerView is stored as firstRecyclerView.
      id = R.id.comment_recyclerView;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.second_recyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityInstructorCommentListBinding((LinearLayout) rootView, imageView,
          binding_emptyDataLayout, refreshLayout, firstRecyclerView, secondRecyclerView, divider,
          toolbar);
    }
    // After a break, id holds the missing view's ID, and getResourceName turns it into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
