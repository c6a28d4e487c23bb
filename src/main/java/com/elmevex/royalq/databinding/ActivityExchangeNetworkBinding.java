/*
 * Binds a layout made of a list, a status bar view and a toolbar. inflate creates it from a fixed
 * layout id and passes the root to bind, which checks the three children in order and throws
 * naming the first missing one. Once all are found, the constructor stores the references.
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

import com.google.android.material.appbar.MaterialToolbar;

/**
 * 交易所网络
 */
public final class ActivityExchangeNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  public ActivityExchangeNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View topWirePlate,
      @NonNull MaterialToolbar topbar) {
    this.rootView = rootView;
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
  public static ActivityExchangeNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned binding wraps the inflated root; if attachToParent is
    // true, the parent must be non-null.
    View root = inflater.inflate(2131492951, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out with id still naming it; the return inside the block is reached
    // only when all three lookups succeed.
    missingId: {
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

      // Casts the root to LinearLayout, so a layout with a different root type fails here.
      return new ActivityExchangeNetworkBinding((LinearLayout) rootView, recyclerView, topWirePlate,
          topbar);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
