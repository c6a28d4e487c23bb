/*
 * Binds the activity_mobile_auth layout's ImageView, split line, toolbar and three TextViews to
 * final fields under a LinearLayout root. The inflate overloads create the view tree and pass it
 * to bind; bind can also be called on an existing root from that layout. Each lookup must succeed
 * in order. The first one that returns null ends the search and raises an exception naming that
 * id.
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
import com.elmevex.royalq.R;

public final class ActivityMobileAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the ImageView found under R.id.authImageView.
   */
  @NonNull
  public final ImageView ivSmsStatus;

  @NonNull
  public final View splitLine;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the TextView found under R.id.authValueOne.
   */
  @NonNull
  public final TextView apiTestConfigHeader;

  /**
   * Holds the TextView found under R.id.authValueTwo.
   */
  @NonNull
  public final TextView apiTestReportTitle;

  /**
   * Holds the TextView found under R.id.authValueZero.
   */
  @NonNull
  public final TextView tvChangeMobile;

  /**
   * The three TextView arguments are stored in the order valueOne, valueTwo, valueZero, matching
   * apiTestConfigHeader, apiTestReportTitle and tvChangeMobile.
   */
  public ActivityMobileAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull View splitLine, @NonNull MaterialToolbar toolbar, @NonNull TextView valueOne,
      @NonNull TextView valueTwo, @NonNull TextView valueZero) {
    this.rootView = rootView;
    this.ivSmsStatus = imageView;
    this.splitLine = splitLine;
    this.toolbar = toolbar;
    this.apiTestConfigHeader = valueOne;
    this.apiTestReportTitle = valueTwo;
    this.tvChangeMobile = valueZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_mobile_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.authImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.authValueOne;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.authValueTwo;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.authValueZero;
      TextView valueZero = ViewBindings.findChildViewById(rootView, id);
      if (valueZero == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view exception.
      return new ActivityMobileAuthBinding((LinearLayout) rootView, imageView, splitLine, toolbar,
          valueOne, valueTwo, valueZero);
    }
    // Runs only after a break. For example, if authValueTwo is absent, id holds R.id.authValueTwo
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
