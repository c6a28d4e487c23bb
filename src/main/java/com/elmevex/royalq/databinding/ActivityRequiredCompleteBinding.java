/*
 * Binds an inflated layout rooted at a LinearLayout to an ImageView, the statusBar view, a
 * MaterialToolbar and two TextViews. inflate passes the layout root to bind. bind resolves the
 * five child ids in order and throws a NullPointerException naming the first one missing.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityRequiredCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDoubt;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvChooseCircle;

  @NonNull
  public final TextView tvCreateOwner;

  /**
   * Arguments map by position: textView1 becomes tvChooseCircle and textView2 becomes
   * tvCreateOwner, so bind must pass them in that order.
   */
  public ActivityRequiredCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull View line, @NonNull MaterialToolbar toolbar,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.ivDoubt = imageView;
    this.statusBar = line;
    this.toolBar = toolbar;
    this.tvChooseCircle = textView1;
    this.tvCreateOwner = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequiredCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequiredCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // casts; a requested attach needs a non-null parent.
    View root = inflater.inflate(2131493009, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequiredCompleteBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, break leaves id at the missing view's id for the message after the
    // block.
    missingId: {
      id = 2131296858;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297686;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297867;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297919;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityRequiredCompleteBinding((LinearLayout) rootView, imageView, line, toolbar,
          textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
