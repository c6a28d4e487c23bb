/*
 * Binds the R.layout.dialog_profile tree, a LinearLayout root holding an edit field, two images
 * and two text views, to typed final fields. inflate builds the tree and defers to bind. bind
 * resolves the five children in order and throws on the first one it cannot find, so a returned
 * binding has every field set.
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

import com.elmevex.royalq.R;

public final class DialogProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Parameter and field names differ: editText is stored as edtContent and firstTextView as
   * tvConfirm. Arguments must be passed in declared order, not matched by name.
   */
  public DialogProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ImageView imageView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.edtContent = editText;
    this.imageView = imageView;
    this.tvConfirm = firstTextView;
    this.secondTextView = secondTextView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets that parent's layout params
    // but bind still receives the root. attachToParent then adds it explicitly.
    View root = inflater.inflate(R.layout.dialog_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit field is looked up first, so a layout lacking it reports this id even when later
      // views are missing too.
      id = 2131296611;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The view under 2131297882 ends up in tvConfirm; the other bindings here that have a
      // tvConfirm field fill it from the same id.
      id = 2131297882;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // This id, 2131298348, is also the one DialogPriceNoticeBinding binds as thirdTextView.
      id = 2131298348;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131296835;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      return new DialogProfileBinding((LinearLayout) rootView, editText, imageView, firstTextView,
          secondTextView, ivClose);
    }
    // Only a break reaches here, with id still set to the lookup that returned null, which the
    // exception message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
