/*
 * Binds the publish permission screen: three radio buttons, the group that holds them, a separator
 * and a toolbar. inflate expands R.layout.activity_publish_permission and hands the root to bind.
 * bind checks the six children in order and throws a NullPointerException naming the first absent
 * one. Otherwise it builds a binding where every field is set.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityPublishPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from option1, the first lookup in bind.
   */
  @NonNull
  public final RadioButton rbAdmin;

  /**
   * Set from option2, the second lookup.
   */
  @NonNull
  public final RadioButton rbAll;

  /**
   * Set from option3, the third lookup. It is looked up before radioGroup.
   */
  @NonNull
  public final RadioButton rbOwner;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor maps option1, option2 and option3 onto rbAdmin, rbAll and rbOwner by position.
   * The three share a type, so swapping them at the call in bind would compile unnoticed.
   */
  public ActivityPublishPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton option1, @NonNull RadioButton option2, @NonNull RadioButton option3,
      @NonNull RadioGroup radioGroup, @NonNull View separator, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rbAdmin = option1;
    this.rbAll = option2;
    this.rbOwner = option3;
    this.radioGroup = radioGroup;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_publish_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that child, so the throw below names it and
    // later lookups are skipped.
    missingId: {
      id = 2131297459;
      RadioButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = 2131297461;
      RadioButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = 2131297478;
      RadioButton option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout for this cast to succeed.
      return new ActivityPublishPermissionBinding((LinearLayout) rootView, option1, option2,
          option3, radioGroup, separator, toolbar);
    }
    // For example, if all three radio buttons are present but radioGroup is absent, the message
    // carries the resource name of R.id.radioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
