/*
 * Wraps a public, reassignable AppCompatTextView field that getRoot returns exactly as it
 * currently stands.
 */
package com.elmevex.royalq.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemSymbolGridBinding implements ViewBinding {
  @NonNull
  public AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
