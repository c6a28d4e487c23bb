/*
 * Gives typed access to a layout with a LinearLayout root and five text views, exposed as
 * tvCancel, tvConfirm, thirdText, tvRemind and tvTitle. inflate inflates the layout resource and
 * passes it to bind, attaching it to a parent first when asked. bind checks the five ids in order
 * and stops at the first that is missing, throwing a NullPointerException with that id's resource
 * name. A binding is returned only when every view was found.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogExpireBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTitle;

  /**
   * All five parameters are TextViews mapped by position, so a wrong argument order still compiles
   * but puts views in the wrong fields; it must follow bind's lookup order.
   */
  public DialogExpireBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.tvCancel = firstText;
    this.tvConfirm = secondText;
    this.thirdText = thirdText;
    this.tvRemind = fourthText;
    this.tvTitle = fifthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters; attaching is the separate step below.
    View root = inflater.inflate(2131493123, parent, false);
    // If attachToParent is true and parent is null, this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpireBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was not found.
    missingId: {
      id = 2131297857;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297882;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // If both this view and tvRemind's view are missing, only this id appears in the message,
      // because the lookups stop at the first failure.
      id = 2131298084;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131298230;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131298348;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogExpireBinding((LinearLayout) rootView, firstText, secondText, thirdText,
          fourthText, fifthText);
    }
    // Only the first missing id is named, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
