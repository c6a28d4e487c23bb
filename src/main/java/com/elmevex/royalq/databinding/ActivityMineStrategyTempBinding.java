/*
 * Binds the views of the activity_mine_strategy_temp layout to final typed fields, so callers
 * reach each child without looking it up again. A caller either uses an inflate overload, which
 * inflates the layout and passes the new root to bind, or calls bind on a view already inflated
 * from that layout. bind looks up seven children by id in a fixed order. It either builds the
 * binding or throws with the name of the first id it could not find. After that the instance only
 * holds references, and getRoot returns the outer LinearLayout.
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
import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMineStrategyTempBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the ImageView found under R.id.imageView; the field name does not match that id.
   */
  @NonNull
  public final ImageView ivAdd;

  /**
   * Holds the LinearLayout found under R.id.mEmptyData.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the TextView found under R.id.titleText.
   */
  @NonNull
  public final TextView tvAddStrategy;

  public ActivityMineStrategyTempBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull View splitLine, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ivAdd = imageView;
    this.linearLayout = linearLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.splitLine = splitLine;
    this.toolbar = toolbar;
    this.tvAddStrategy = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineStrategyTempBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // keeps only the attributes it declares itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineStrategyTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; the view is added just below, and only on request. Passing attachToParent as true
    // needs a non-null parent, because the addView call uses it.
    View root = inflater.inflate(R.layout.activity_mine_strategy_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineStrategyTempBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mEmptyData;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a LinearLayout; a root of any other
      // type fails here with ClassCastException.
      return new ActivityMineStrategyTempBinding((LinearLayout) rootView, imageView, linearLayout,
          refreshLayout, recyclerView, splitLine, toolbar, titleText);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // refreshLayout is absent, the imageView and mEmptyData checks pass and id holds
    // R.id.refreshLayout, so the message ends with a name such as <package>:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
