/*
 * Exposes a public, reassignable TextView through getRoot, which returns whatever the field
 * currently holds.
 */
package com.elmevex.royalq.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSymbolFilterBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
