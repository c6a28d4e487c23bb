/*
 * Binds a LinearLayout-rooted list screen with a nested empty-state layout, a RecyclerView, a
 * status bar view, a toolbar and a confirm text view. inflate inflates a fixed layout resource and
 * passes the root to bind. bind resolves each child by id in order and then either constructs the
 * binding or throws naming the first absent id.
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

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCurrencyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding created by LayoutEmptyDataBinding.bind from the included view, not the
   * view itself.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * divider becomes statusBar and textView becomes tvConfirm; the rest keep their names.
   */
  public ActivityCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyData, @NonNull RecyclerView recyclerView,
      @NonNull View divider, @NonNull MaterialToolbar toolbar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.emptyData = emptyData;
    this.recyclerView = recyclerView;
    this.statusBar = divider;
    this.toolBar = toolbar;
    this.tvConfirm = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the layout root; attaching is done separately below.
    View root = inflater.inflate(2131492945, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297054;
      View emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }
      // The nested bind runs immediately after its root view is found, before the recycler, status
      // bar, toolbar and text view are searched.
      LayoutEmptyDataBinding binding_emptyData = LayoutEmptyDataBinding.bind(emptyData);

      id = 2131297548;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297686;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same id backs tvConfirm in ActivityCreateCircleBinding.
      id = 2131297882;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityCurrencyBinding((LinearLayout) rootView, binding_emptyData, recyclerView,
          divider, toolbar, textView);
    }
    // id still holds the last id tried, so the message names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
