/*
 * Exposes a LinearLayout as the binding root; getRoot returns the current value of the public,
 * non-final rootView field.
 */
package com.elmevex.royalq.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopChartTimeBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
