/*
 * getRoot hands back the public LinearLayout field's current value; nothing here inflates or looks
 * up views.
 */
package com.elmevex.royalq.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSymbolGridCheckBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
