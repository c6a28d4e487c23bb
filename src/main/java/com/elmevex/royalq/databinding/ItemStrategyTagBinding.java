/*
 * Binds an item whose root is itself a single TextView, so no child lookup happens, and rootView
 * and textSecond hold the same view.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemStrategyTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textSecond;

  public ItemStrategyTagBinding(@NonNull TextView rootView, @NonNull TextView textFirst) {
    this.rootView = rootView;
    this.textSecond = textFirst;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrategyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493375, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrategyTagBinding bind(@NonNull View rootView) {
    // Unlike the binders that look up children, this bind checks the root for null itself and
    // fails with the message "rootView"; a root that is not a TextView throws a ClassCastException
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new ItemStrategyTagBinding((TextView) rootView, textView);
  }
}
