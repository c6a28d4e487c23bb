/*
 * Wraps the activity_instructor_list layout's EditText, RecyclerView, SmartRefreshLayout, TextView
 * and included empty-data section in typed final fields. Both inflate overloads end in bind, so
 * callers get either a fully populated instance or an exception naming the first absent id.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInstructorListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  @NonNull
  public final RecyclerView list;

  /**
   * Declared as the SmartRefreshLayout library class. If the layout uses another class under
   * R.id.refreshLayout, bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvLanguage;

  public ActivityInstructorListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch,
      @NonNull LayoutEmptyDataBinding emptyData,
      @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.emptyData = emptyData;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so bind receives the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_instructor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructorListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order edtSearch, emptyData, list, refreshLayout, tvLanguage. If list is
    // absent, id still equals R.id.list when the break fires, and the exception names that id.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.emptyData;
      View emptyDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataRoot == null) {
        break missingId;
      }
      // The nested binding validates the inner views of the include and may itself throw.
      LayoutEmptyDataBinding emptyData = LayoutEmptyDataBinding.bind(emptyDataRoot);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      // Requires a LinearLayout root, otherwise ClassCastException after all lookups succeed.
      return new ActivityInstructorListBinding((LinearLayout) rootView, edtSearch, emptyData, list, refreshLayout, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
