/*
 * getRoot returns whatever the public, non-final root field holds. The class has no constructor,
 * inflate or bind, so any value is assigned from outside.
 */
package com.elmevex.royalq.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCircleRankTopBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;


  /**
   * No check is made here, so the result is only as set as the root field is at the time of the
   * call.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
