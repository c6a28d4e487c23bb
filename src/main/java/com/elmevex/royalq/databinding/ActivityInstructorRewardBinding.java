/*
 * Wraps the views of the activity_instructor_reward layout so that callers reach them through
 * typed fields instead of repeated id lookups. Both inflate overloads end in bind, and bind can
 * also be called directly on a view that is already inflated. bind resolves five required children
 * in a fixed order and wraps the emptyData child in its own LayoutEmptyDataBinding. Only when
 * every lookup has succeeded does it construct the instance, so a binding returned by bind holds a
 * non-null value in every field. getRoot hands back the same LinearLayout that bind received.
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

public final class ActivityInstructorRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is a nested binding rather than a view: bind finds the included layout's root by id
   * and passes it to LayoutEmptyDataBinding.bind.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ActivityInstructorRewardBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyData,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.emptyData = emptyData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructorRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructorRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams for that parent,
    // while attachToRoot stays false and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_instructor_reward, parent, false);
    // If attachToParent is true, parent must not be null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructorRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the first null lookup breaks out with id naming
    // exactly the missing view, and later views are not searched. Example: if the recyclerView is
    // absent, emptyData has already been bound, id equals R.id.recyclerView, and the message names
    // recyclerView.
    missingId: {
      id = R.id.emptyData;
      View emptyDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataRoot == null) {
        break missingId;
      }
      LayoutEmptyDataBinding emptyData = LayoutEmptyDataBinding.bind(emptyDataRoot);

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

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityInstructorRewardBinding((LinearLayout) rootView, emptyData, recyclerView, refreshLayout, subtitleText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // identifies the view as it is named in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
