/*
 * Binds the dialog_biometric_prompt layout. inflate creates the tree, bind finds an icon, a
 * message text and a cancel text under a LinearLayout root and throws naming the first one absent,
 * and the resulting holder exposes them as final fields. Callers use getRoot as the dialog content
 * and update the message or icon through the fields.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class DialogBiometricPromptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only stores the references; the checks that each view exists happen in bind, not here.
   */
  public DialogBiometricPromptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fingerprintIcon,
      @NonNull TextView messageText,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.fingerprintIcon = fingerprintIcon;
    this.messageText = messageText;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiometricPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiometricPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_biometric_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiometricPromptBinding bind(@NonNull View rootView) {
    int id;
    // Checks run fingerprintIcon, messageText, then tvCancel; if messageText is missing, id holds
    // R.id.messageText when the block is left, and the exception names that resource.
    missingId: {
      id = R.id.fingerprintIcon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // class.
      return new DialogBiometricPromptBinding((LinearLayout) rootView, fingerprintIcon, messageText, tvCancel);
    }
    // Only a break reaches this point, so id always names a view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
