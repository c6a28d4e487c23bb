/*
 * Binds a LinearLayout-rooted layout that holds a checkbox, an image, two text views and a
 * WebView. inflate feeds the new tree to bind. bind looks up five children by id, reuses the root
 * itself as contentLayout, and throws naming the first missing id.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRiskRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Matches arguments by position: imageView fills ivClose, firstText fills tvConfirm and
   * secondText fills tvTitle. bind passes the same object as both rootView and contentLayout.
   */
  public FragmentRiskRemindBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivClose = imageView;
    this.contentLayout = contentLayout;
    this.tvConfirm = firstText;
    this.tvTitle = secondText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRiskRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiskRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that bind gets the layout's own root. With true, LayoutInflater would return
    // the parent instead.
    View root = inflater.inflate(2131493174, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiskRemindBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when more than one child is missing.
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

      // Does no lookup: contentLayout is the root cast to LinearLayout, so it can never take the
      // missing-id path. The contentLayout and rootView fields end up holding the same view.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131297882;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131298348;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131298471;
      // The WebView is looked up last, so a layout without it fails only after the four earlier
      // children were found.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentRiskRemindBinding((LinearLayout) rootView, checkBox, imageView,
          contentLayout, firstText, secondText, webView);
    }
    // Converts the id from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
