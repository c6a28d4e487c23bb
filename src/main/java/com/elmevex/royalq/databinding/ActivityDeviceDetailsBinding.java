/*
 * Binds a small layout made of an image, a refreshable list, a status bar view, a toolbar and a
 * text view. inflate builds the tree from a fixed layout id and passes its root to bind, which
 * finds each of the six children in order and throws naming the first missing one. Only when all
 * are found is the constructor called, and it just stores the references.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 设备详情
 */
public final class ActivityDeviceDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvDevice;

  /**
   * Arguments map to fields by position, not by name: topWirePlate becomes statusBar, topbar
   * becomes toolBar and wFamily becomes tvDevice.
   */
  public ActivityDeviceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull View topWirePlate,
      @NonNull MaterialToolbar topbar, @NonNull TextView wFamily) {
    this.rootView = rootView;
    this.ivDevice = imageView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.statusBar = topWirePlate;
    this.toolBar = topbar;
    this.tvDevice = wFamily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned binding always wraps the inflated root;
    // attaching, if asked, happens on the next line, and a true flag requires a non-null parent.
    View root = inflater.inflate(2131492947, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the failing lookup, which the code after the block turns into an
    // error message; the return inside the block is reached only if all six lookups succeed.
    missingId: {
      id = 2131296855;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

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

      // Several other bindings in this package look up their statusBar view with this same id.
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

      id = 2131297938;
      TextView wFamily = ViewBindings.findChildViewById(rootView, id);
      if (wFamily == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here.
      return new ActivityDeviceDetailsBinding((LinearLayout) rootView, imageView, refreshLayout,
          recyclerView, topWirePlate, topbar, wFamily);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
