/*
 * Gives typed access to a layout with a LinearLayout root, an EditText exposed as edtRatio, and
 * three text views exposed as tvCancel, tvConfirm and tvRemind. inflate inflates the layout
 * resource and passes it to bind, optionally attaching it to a parent first. bind resolves the
 * four ids in order and throws a NullPointerException naming the first one it cannot find.
 * Otherwise it returns a binding whose fields are all non-null.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFirstStartLossBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtRatio;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRemind;

  /**
   * lossEdit becomes edtRatio, and the three texts fill tvCancel, tvConfirm and tvRemind in that
   * order. The order must match bind, because a mix-up among the TextViews would not be caught at
   * compile time.
   */
  public DialogFirstStartLossBinding(@NonNull LinearLayout rootView, @NonNull EditText lossEdit,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.edtRatio = lossEdit;
    this.tvCancel = firstText;
    this.tvConfirm = secondText;
    this.tvRemind = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstStartLossBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root's layout parameters are not based on
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstStartLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps the view from being added twice; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(2131493124, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstStartLossBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The same id value is read into edtRatio by DialogFirstStartPriceBinding.
      id = 2131296654;
      EditText lossEdit = ViewBindings.findChildViewById(rootView, id);
      if (lossEdit == null) {
        break missingId;
      }

      // Each failed lookup breaks out with id set to that lookup's id, so the message names the
      // first absent view.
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

      id = 2131298230;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout.
      return new DialogFirstStartLossBinding((LinearLayout) rootView, lossEdit, firstText,
          secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
