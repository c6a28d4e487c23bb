/*
 * Wraps a plain View as the binding root; getRoot returns the public, non-final rootView field as
 * assigned.
 */
package com.elmevex.royalq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutQrScanCustomBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
