/*
 * Binds a layout rooted at a ConstraintLayout that holds an ImageView, a LinearLayout and a
 * RecyclerView, addressing them through R constants rather than raw numbers. Both inflate
 * overloads lead into bind, which resolves the three children in order. bind throws a
 * NullPointerException naming the first one that is missing, and otherwise returns a binding with
 * all fields set.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class LayoutFloatTickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutFloatTickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivZoom,
      @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivZoom = ivZoom;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatTickerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so it never reaches addView, and the root gets
    // no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is added below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_float_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatTickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivZoom, layoutContent, recyclerView. If layoutContent is absent, recyclerView is
    // never searched and the message names layoutContent.
    missingId: {
      id = R.id.ivZoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutFloatTickerBinding((ConstraintLayout) rootView, ivZoom, layoutContent, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
