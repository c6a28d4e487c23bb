/*
 * Gives typed access to a LinearLayout root with an EditText, two image views and three text
 * views. Callers get the binding either through inflate, which inflates the layout resource and
 * passes it to bind, or by calling bind on a view they inflated themselves. bind looks up six ids
 * in a fixed order and builds the binding only if all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEditClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView thirdText;

  /**
   * The arguments are mapped by position: the first and second images go to ivClose and
   * ivEditClear, and the first two texts go to tvCancel and tvConfirm. Swapping same-typed
   * arguments would compile and bind the wrong views.
   */
  public DialogEditBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEdit,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.edtContent = inputEdit;
    this.ivClose = firstImage;
    this.ivEditClear = secondImage;
    this.tvCancel = firstText;
    this.tvConfirm = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the view is attached separately below.
    View root = inflater.inflate(2131493121, parent, false);
    // When attachToParent is true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block lets any failed lookup exit with break while id keeps the failing value.
    // For example, if the clear image is missing, id is 2131296861 when control reaches the throw.
    missingId: {
      id = 2131296611;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      // This id is also the one DialogBottomCheckBinding reads into its ivClose field.
      id = 2131296835;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296861;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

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

      // This last id is also used for the textView field in DialogBottomCheckBinding and for
      // tvTitle in DialogExpireBinding.
      id = 2131298348;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new DialogEditBinding((LinearLayout) rootView, inputEdit, firstImage, secondImage,
          firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
