/*
 * Binds the activity_notice_history layout under a LinearLayout root. Its fields are an ImageView,
 * a nested LayoutEmptyDataBinding, a SmartRefreshLayout, a RecyclerView, a split line and a
 * toolbar. The inflate overloads build the view tree and then call bind. bind finds each child in
 * order, wraps the empty-data child in its own binding, and either builds the result or throws
 * naming the first missing id.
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

public final class ActivityNoticeHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the ImageView found under R.id.historyImageView.
   */
  @NonNull
  public final ImageView ivEdit;

  /**
   * A nested binding, built from the view under R.id.mEmptyData, that gives access to that child's
   * own views.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityNoticeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LayoutEmptyDataBinding mEmptyData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull View splitLine, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.ivEdit = imageView;
    this.emptyData = mEmptyData;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.splitLine = splitLine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached below when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.historyImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mEmptyData;
      // Looked up as a plain View, because only its presence is checked here before it is handed
      // to the nested binding.
      View mEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyData == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent mEmptyData is reported by this method's own
      // exception; whatever LayoutEmptyDataBinding.bind requires of its children is handled in
      // that method.
      LayoutEmptyDataBinding binding_mEmptyData = LayoutEmptyDataBinding.bind(mEmptyData);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout's root element to be a LinearLayout.
      return new ActivityNoticeHistoryBinding((LinearLayout) rootView, imageView, binding_mEmptyData,
          refreshLayout, recyclerView, splitLine, toolbar);
    }
    // For example, if recyclerView is absent, id holds R.id.recyclerView and its resource name is
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
