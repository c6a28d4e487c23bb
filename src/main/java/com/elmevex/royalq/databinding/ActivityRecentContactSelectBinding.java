/*
 * Binds the activity_recent_contact_select layout: a contact list, toolbar, confirm text, another
 * view and an embedded empty-data section. bind first finds the empty section's root and wraps it
 * with LayoutEmptyDataBinding.bind. It then checks the remaining four views in order. It returns
 * only when all are present and otherwise throws, naming the first id it failed to find.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityRecentContactSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a plain View, so the empty-state views are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyBinding;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Assigned by position: divider becomes statusBar and titleText becomes tvConfirm. emptyBinding
   * must already be a bound LayoutEmptyDataBinding, as bind provides.
   */
  public ActivityRecentContactSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyBinding, @NonNull RecyclerView listView,
      @NonNull View divider, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.emptyBinding = emptyBinding;
    this.listView = listView;
    this.statusBar = divider;
    this.toolBar = toolbar;
    this.tvConfirm = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentContactSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs. Attaching, if
    // requested, is done below.
    View root = inflater.inflate(R.layout.activity_recent_contact_select, parent, false);
    if (attachToParent) {
      // This step requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentContactSelectBinding bind(@NonNull View rootView) {
    // id keeps the value of the current lookup, so a break leaves the failing id for the message.
    int id;
    missingId: {
      // The empty-data section is looked up first, so if it is missing its id is reported before
      // the list is checked.
      id = 2131297054;
      View emptyBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyBinding == null) {
        break missingId;
      }
      // The found view is passed to LayoutEmptyDataBinding.bind, and that result, not the raw
      // view, goes into the constructor. id is not changed during this call.
      LayoutEmptyDataBinding binding_emptyBinding = LayoutEmptyDataBinding.bind(emptyBinding);

      id = 2131297548;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131297686;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297882;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded. The root must be a LinearLayout for the cast.
      return new ActivityRecentContactSelectBinding((LinearLayout) rootView, binding_emptyBinding,
          listView, divider, toolbar, titleText);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
