/*
 * Binds the item_chart_time layout, whose root is itself a TextView, so bind does no child
 * lookups. bind casts the root once and stores it in both fields, so rootView and tvItem are the
 * same object.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmevex.royalq.R;

public final class ItemChartTimeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvItem;

  public ItemChartTimeBinding(@NonNull TextView rootView, @NonNull TextView rootText) {
    this.rootView = rootView;
    this.tvItem = rootText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chart_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartTimeBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than passing through, because the
    // cast below lets null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView rootText = (TextView) rootView;

    return new ItemChartTimeBinding(rootText, rootText);
  }
}
