/*
 * Binds the R.layout.dialog_real_name_remind tree, whose LinearLayout root must contain two text
 * views, and exposes them as tvCancel and tvConfirm. inflate creates the tree, and bind finds both
 * children by literal id. bind then returns a binding or throws with the resource name of the
 * first id it could not find.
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

import com.elmevex.royalq.R;

public final class DialogRealNameRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Order matters here: firstTextView becomes tvCancel and secondTextView becomes tvConfirm.
   * Swapping the arguments silently swaps the two references.
   */
  public DialogRealNameRemindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.tvCancel = firstTextView;
    this.tvConfirm = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and only added when attachToParent is true; bind then works
    // on that root either way.
    View root = inflater.inflate(R.layout.dialog_real_name_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are absent, only this first id is reported, because the block breaks at the
      // first null.
      id = 2131297857;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131297882;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new DialogRealNameRemindBinding((LinearLayout) rootView, firstTextView,
          secondTextView);
    }
    // The name comes from the root's own Resources, so it resolves against the package the layout
    // was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
