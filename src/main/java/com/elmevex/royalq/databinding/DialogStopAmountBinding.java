/*
 * Binds the R.layout.dialog_stop_amount tree, a LinearLayout root holding an edit field, two text
 * views and two images, to typed final fields. inflate builds the tree and passes the root to
 * bind. bind resolves the five children in order and throws on the first it cannot find, so a
 * returned binding has every field set.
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

public final class DialogStopAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the edit field under 2131296605, an id distinct from the edit fields of the profile and
   * report dialogs.
   */
  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Holds the view under 2131298348, the id that DialogPriceNoticeBinding stores as thirdTextView
   * and DialogProfileBinding as secondTextView.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * Positional mapping: editText becomes edtAmount, firstTextView becomes tvConfirm and
   * secondTextView becomes tvTitle.
   */
  public DialogStopAmountBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ImageView imageView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.edtAmount = editText;
    this.imageView = imageView;
    this.tvConfirm = firstTextView;
    this.tvTitle = secondTextView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always sees the layout's own root; attaching
    // happens only through the explicit addView.
    View root = inflater.inflate(R.layout.dialog_stop_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout without this edit field reports its id even if other views are
      // also absent.
      id = 2131296605;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297882;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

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
      return new DialogStopAmountBinding((LinearLayout) rootView, editText, imageView, firstTextView,
          secondTextView, ivClose);
    }
    // The exception names the first missing id only; after fixing it, a later lookup may still
    // fail on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
