/*
 * Gives typed access to a layout with a LinearLayout root, an EditText for content and two text
 * views, one of which is exposed as tvSend. The views are taken from an inflated layout resource
 * through inflate, or from a view the caller passes to bind. bind resolves the children in a fixed
 * order and stops at the first missing id, throwing a NullPointerException that names it. A
 * returned binding has all fields non-null.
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

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView tvSend;

  /**
   * The parameter names differ from the field names: commentEdit goes to edtContent and secondText
   * goes to tvSend. Keep the order in step with bind.
   */
  public DialogCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText commentEdit,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.edtContent = commentEdit;
    this.firstText = firstText;
    this.tvSend = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; it is attached below when attachToParent is true,
    // and then it must not be null.
    View root = inflater.inflate(2131493118, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // This same id value is the one DialogEditBinding reads into its edtContent field.
      id = 2131296611;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      // The lookups run in order, so if both this view and the next are absent, only this id is
      // reported.
      id = 2131297878;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131298265;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, the cast throws instead of a binding being returned.
      return new DialogCommentBinding((LinearLayout) rootView, commentEdit, firstText, secondText);
    }
    // getResourceName turns the failing numeric id into its resource name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
