/*
 * Wraps the views of the activity_instructor_student layout in typed fields. Both inflate
 * overloads inflate the layout and pass its root to bind, which is also the entry point for a view
 * that already exists. bind looks up contentLayout, emptyData, recyclerView, refreshLayout and
 * titleText in that order, wraps emptyData in a LayoutEmptyDataBinding, and constructs the binding
 * only after all five are found. A missing child stops bind with an exception, so no binding is
 * returned with a null field.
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

public final class ActivityInstructorStudentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is a LayoutEmptyDataBinding built over the included layout's root, so its own views are
   * reached through this object rather than through this class.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  public ActivityInstructorStudentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull LayoutEmptyDataBinding emptyData,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyData = emptyData;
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
  public static ActivityInstructorStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a parent and without attaching; the returned root still has
    // to be added to a window or parent by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructorStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply LayoutParams, while
    // the addView below controls whether the root actually joins it.
    View root = inflater.inflate(R.layout.activity_instructor_student, parent, false);
    // A true attachToParent combined with a null parent fails with a NullPointerException on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructorStudentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a shared failure path: every null check breaks to the same throw,
    // and id still holds the id that failed. Example: if contentLayout and titleText are both
    // absent, only contentLayout is reported, because it is searched first.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a layout whose root has a different type throws a
      // ClassCastException instead of returning a binding.
      return new ActivityInstructorStudentBinding((LinearLayout) rootView, contentLayout, emptyData, recyclerView, refreshLayout, titleText);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
