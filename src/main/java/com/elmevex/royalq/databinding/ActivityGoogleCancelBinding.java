/*
 * Connects the activity_google_cancel layout to typed view references in the same way. inflate
 * builds the tree, and bind finds eleven required views and passes them with the root to the
 * constructor, which stores them in final fields. A missing view ends bind with a
 * NullPointerException naming that view, so a returned binding always has every field set.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityGoogleCancelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from second_edit_text, the same id the bind-screen binding reads for its edtGoogleCode.
   */
  @NonNull
  public final EditText edtGoogleCode;

  /**
   * Holds the view whose id is second_layout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * textLabel1 to textLabel4 take the views with ids text_label_9, text_label_11, text_label_16
   * and text_label_17, in that order, so a field's number does not match its id's.
   */
  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvSecurityUnavailable;

  @NonNull
  public final TextView tvUnBind;

  /**
   * Only stores its arguments, with no null check. Callers must keep this order, since eight
   * parameters are TextViews and a swap would compile unnoticed.
   */
  public ActivityGoogleCancelBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull LinearLayout layout, @NonNull View separatorView, @NonNull MaterialToolbar toolbar,
      @NonNull TextView textLabel1, @NonNull TextView textLabel2, @NonNull TextView textLabel3,
      @NonNull TextView textLabel4,
      @NonNull TextView tvPaste,
      @NonNull TextView tvSecurityUnavailable,
      @NonNull TextView tvUnBind) {
    this.rootView = rootView;
    this.edtGoogleCode = editText;
    this.layout = layout;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.tvPaste = tvPaste;
    this.tvSecurityUnavailable = tvSecurityUnavailable;
    this.tvUnBind = tvUnBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so that inflate returns the layout root rather than parent; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_google_cancel, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleCancelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The first missing view breaks out with id set to its id. Example: if the toolbar is absent,
    // id equals R.id.toolbar and the message names it.
    missingId: {
      id = R.id.second_edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_label_9;
      TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = R.id.text_label_11;
      TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R.id.text_label_16;
      TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel3 == null) {
        break missingId;
      }

      id = R.id.text_label_17;
      TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel4 == null) {
        break missingId;
      }

      // These three lookups use integer literals instead of R.id constants; a miss is still
      // reported by name below.
      id = 2131298142;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }
      id = 2131298260;
      TextView tvSecurityUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityUnavailable == null) {
        break missingId;
      }
      id = 2131298380;
      TextView tvUnBind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnBind == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityGoogleCancelBinding((LinearLayout) rootView, editText, layout,
          separatorView, toolbar, textLabel1, textLabel2, textLabel3, textLabel4, tvPaste, tvSecurityUnavailable, tvUnBind);
    }
    // Turns the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
