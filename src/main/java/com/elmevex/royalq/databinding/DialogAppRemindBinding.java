/*
 * Binds the dialog_app_remind layout, which has the same icon, confirm, message and title views as
 * the confirm dialog plus a checkbox and no cancel text. inflate creates the tree, bind checks
 * each required child in name order and throws on the first one that is absent, and the resulting
 * holder exposes the views as final fields with the LinearLayout root available from getRoot.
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

public final class DialogAppRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox dontRemindCheckBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views without validation; instances built here bypass the missing-view check
   * that bind performs.
   */
  public DialogAppRemindBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dontRemindCheckBox,
      @NonNull ImageView ivClose,
      @NonNull ImageView rightIcon,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dontRemindCheckBox = dontRemindCheckBox;
    this.ivClose = ivClose;
    this.rightIcon = rightIcon;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; with attachToParent true the parent must be
    // non-null, because addView below dereferences it.
    View root = inflater.inflate(R.layout.dialog_app_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dontRemindCheckBox is checked first, so if it is missing it is reported even when later
      // views are missing too.
      id = R.id.dontRemindCheckBox;
      // The type comes from the variable, so a view under this id that is not a CheckBox throws
      // ClassCastException instead of producing the missing-id message.
      CheckBox dontRemindCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dontRemindCheckBox == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogAppRemindBinding((LinearLayout) rootView, dontRemindCheckBox, ivClose, rightIcon, tvConfirm, tvMessage, tvTitle);
    }
    // Reached only by a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
