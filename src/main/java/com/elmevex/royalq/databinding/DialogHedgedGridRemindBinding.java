/*
 * Binds a dialog layout with ID 2131493128. Inflate builds the tree, and bind looks up a check
 * box, an image view and two text views among the root's children. Unlike the other bindings here,
 * llContent is not looked up but taken from the root, so rootView and llContent are the same
 * LinearLayout.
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

public final class DialogHedgedGridRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDetail;

  /**
   * Arguments are stored by position: imageView becomes ivClose, textView1 tvConfirm and textView2
   * tvDetail.
   */
  public DialogHedgedGridRemindBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView, @NonNull LinearLayout llContent, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivClose = imageView;
    this.llContent = llContent;
    this.tvConfirm = textView1;
    this.tvDetail = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHedgedGridRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHedgedGridRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent for layout params only. addView then attaches
    // the root on request, which needs a non-null parent.
    View root = inflater.inflate(2131493128, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHedgedGridRemindBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131296422;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131296835;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root, so the content
      // layout is the root cast directly. This cast fails with ClassCastException unless the root
      // is a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      // 2131297882 is bound as tvConfirm here, as in every other binding in this document that has
      // a tvConfirm field.
      id = 2131297882;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297937;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DialogHedgedGridRemindBinding((LinearLayout) rootView, checkBox, imageView,
          llContent, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
