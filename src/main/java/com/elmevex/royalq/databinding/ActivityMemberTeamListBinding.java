/*
 * Inflates a layout whose LinearLayout root must contain eight required views, and exposes them as
 * final fields. The eight are an included empty-data layout, two LinearLayouts, three
 * RecyclerViews, a refresh container and one TextView. inflate produces the root and passes it to
 * bind. bind resolves every id before the single constructor call, so the fields are set once and
 * never reassigned.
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

public final class ActivityMemberTeamListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyDataBinding emptyDataBinding;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvLanguage;

  public ActivityMemberTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyDataBinding,
      @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.emptyDataBinding = emptyDataBinding;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.refreshLayout = refreshLayout;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_team_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberTeamListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyDataBinding;
      View emptyDataBindingRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataBindingRoot == null) {
        break missingId;
      }
      // The located root is passed to LayoutEmptyDataBinding.bind, and the nested binding it
      // returns is what gets stored. A null lookup breaks out before this call, so that method
      // never receives null.
      LayoutEmptyDataBinding emptyDataBinding = LayoutEmptyDataBinding.bind(emptyDataBindingRoot);

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The three RecyclerViews have separate ids and separate checks, so a layout that drops any
      // one of them fails here rather than later in use.
      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // rootView is cast only after all eight lookups succeed. A root of another type therefore
      // surfaces as a ClassCastException, not as the missing-view message.
      return new ActivityMemberTeamListBinding((LinearLayout) rootView, emptyDataBinding, linearLayout1, linearLayout2, recyclerView1, recyclerView2, recyclerView3, refreshLayout, tvLanguage);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
