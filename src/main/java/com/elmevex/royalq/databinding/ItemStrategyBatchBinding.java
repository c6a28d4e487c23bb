/*
 * Exposes a LinearLayout root through getRoot; with no constructor or factory declared, the root
 * is whatever value has been assigned to the public field.
 */
package com.elmevex.royalq.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemStrategyBatchBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
