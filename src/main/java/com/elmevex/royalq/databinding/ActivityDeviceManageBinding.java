/*
 * Binds a layout holding a delete icon, an included empty-data section, a refreshable list, a
 * status bar view and a toolbar. inflate builds the tree from a fixed layout id and hands the root
 * to bind. bind finds the children in a fixed order, wraps the included section in its own
 * LayoutEmptyDataBinding, and throws naming the first view it cannot find. The constructor only
 * stores what bind collected.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 设备管理
 */
public final class ActivityDeviceManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * This field is a nested binding rather than a raw view, so callers reach the included section's
   * own children through it.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Parameters map to fields by position; imageView becomes ivDelete and layoutEmptyData becomes
   * layoutEmpty.
   */
  public ActivityDeviceManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LayoutEmptyDataBinding layoutEmptyData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull View topWirePlate, @NonNull MaterialToolbar topbar) {
    this.rootView = rootView;
    this.ivDelete = imageView;
    this.layoutEmpty = layoutEmptyData;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.statusBar = topWirePlate;
    this.toolBar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attachment is done by hand so bind always gets the inflated
    // root, and a true flag needs a non-null parent.
    View root = inflater.inflate(2131492948, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Reaching the code after this block means one lookup returned null, and id then holds that
    // lookup's id.
    missingId: {
      id = 2131296850;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297054;
      // The included section is first found as a plain View and checked for null like the others,
      // before it is wrapped.
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // The found view is passed to LayoutEmptyDataBinding.bind, and the resulting binding, not
      // the view itself, goes to the constructor.
      LayoutEmptyDataBinding binding_layoutEmptyData = LayoutEmptyDataBinding.bind(layoutEmptyData);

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
      View topWirePlate = ViewBindings.findChildViewById(rootView, id);
      if (topWirePlate == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the argument order must follow the constructor's
      // parameter order.
      return new ActivityDeviceManageBinding((LinearLayout) rootView, imageView,
          binding_layoutEmptyData, refreshLayout, recyclerView, topWirePlate, topbar);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
