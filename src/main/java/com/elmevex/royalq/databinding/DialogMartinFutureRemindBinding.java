/*
 * Binds the dialog_martin_future_remind layout to four typed fields: a checkbox, an image view and
 * two text views under a LinearLayout root. inflate creates the view tree and passes it to bind,
 * which resolves the children in a fixed order and builds the instance. A layout lacking any of
 * the four IDs makes bind throw instead of returning a partial binding.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class DialogMartinFutureRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDetail;

  public DialogMartinFutureRemindBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox,
      @NonNull ImageView ivClose,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMartinFutureRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMartinFutureRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the result is the layout root; the attach, if asked for,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_martin_future_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMartinFutureRemindBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the exception; id still holds the ID that failed.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root must also be a LinearLayout or the
      // cast throws.
      return new DialogMartinFutureRemindBinding((LinearLayout) rootView, checkbox, ivClose, tvConfirm, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
