/*
 * Binds the activity_web_browser layout to typed fields, one of which is itself a nested binding
 * for a network-error sub-layout. inflate creates the tree unattached, optionally adds it to a
 * parent and calls bind. bind finds an image view, the error sub-layout, a progress bar, the
 * content view, the toolbar, the title text and a frame layout in that order. It wraps the error
 * view through LayoutNetErrorBinding.bind before moving on, and a missing child stops the chain
 * with an exception naming it.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityWebBrowserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LayoutNetErrorBinding layoutNetError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View contentView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout container;

  /**
   * ivRefresh, layoutNetError and container receive the views found under R.id.iconView,
   * R.id.netError and R.id.webContainer.
   */
  public ActivityWebBrowserBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull LayoutNetErrorBinding netError, @NonNull ProgressBar progressBar,
      @NonNull View contentView, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.ivRefresh = iconView;
    this.layoutNetError = netError;
    this.progressBar = progressBar;
    this.contentView = contentView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_browser, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBrowserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.netError;
      // Fetched as a plain View because it is handed straight to the nested binding rather than
      // stored itself.
      View netError = ViewBindings.findChildViewById(rootView, id);
      if (netError == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so its bind runs even if a later
      // child such as progressBar turns out to be absent.
      LayoutNetErrorBinding binding_netError = LayoutNetErrorBinding.bind(netError);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityWebBrowserBinding((LinearLayout) rootView, iconView, binding_netError,
          progressBar, contentView, toolbar, titleText, container);
    }
    // For example, a tree lacking only the webContainer frame leaves id at R.id.webContainer, and
    // the message names it as package:id/webContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
