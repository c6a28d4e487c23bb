/*
 * Uses a single TextView as the binding root; getRoot returns the public, non-final rootView
 * field.
 */
package com.elmevex.royalq.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NimChatNotActivateBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
