/*
 * Gives the announcement-detail layout's views typed final fields: a toolbar, a divider, three
 * text views and a WebView for the content. inflate builds R.layout.activity_announce_detail and
 * passes the root to bind. bind resolves all six ids in order and constructs the binding only when
 * every one is found, otherwise throwing with the first missing id's resource name. Unlike the
 * announcement list layouts, it holds no nested binding.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityAnnounceDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * bind finds this view under R.id.detail_title_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  /**
   * bind finds this view under R.id.header_text, the id that the announcement list bindings use
   * for their titleText field.
   */
  @NonNull
  public final TextView sourceText;

  /**
   * A WebView that bind finds under R.id.content_web_view.
   */
  @NonNull
  public final WebView contentWebView;

  public ActivityAnnounceDetailBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleText, @NonNull TextView dateText,
      @NonNull TextView sourceText, @NonNull WebView contentWebView) {
    this.rootView = rootView;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.contentWebView = contentWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives it directly. Attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_announce_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnounceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this block, so id holds the failing view's id for the error
    // message.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.detail_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.content_web_view;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityAnnounceDetailBinding((LinearLayout) rootView, divider, toolbar, titleText,
          dateText, sourceText, contentWebView);
    }
    // Example: if date_text is absent, the lookups stop there, so header_text and content_web_view
    // are never checked, and the message names date_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
