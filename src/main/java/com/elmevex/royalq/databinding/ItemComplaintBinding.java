/*
 * getRoot returns the public, non-final root field. No constructor, inflate or bind sets it, so it
 * holds only what is assigned from outside.
 */
package com.elmevex.royalq.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemComplaintBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;


  /**
   * Returns the field as it stands, with no check that it has been assigned.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
