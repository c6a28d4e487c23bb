/*
 * Wraps the item_notice_history_single_time layout, which has the same four text views as the
 * single variant plus a leading tvDate. Creation always ends in bind: inflate produces an
 * unattached root, optionally adds it to the given parent, then binds it. bind searches for five
 * children in a fixed order and stops at the first absent one. It then reports that view's
 * resource name in a NullPointerException. The binding holds only final view references, and the
 * root LinearLayout is what getRoot returns.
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

public final class ItemNoticeHistorySingleTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvTriggerSingle;

  /**
   * The five text views map in order to tvDate, tvTime, tvTitle, tvTrade and tvTriggerSingle;
   * swapping arguments would silently bind the wrong views.
   */
  public ItemNoticeHistorySingleTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5) {
    this.rootView = rootView;
    this.tvDate = text1;
    this.tvTime = text2;
    this.tvTitle = text3;
    this.tvTrade = text4;
    this.tvTriggerSingle = text5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeHistorySingleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that layout params come from parent but attachment stays
    // under the caller's control.
    View root = inflater.inflate(R.layout.item_notice_history_single_time, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; a null parent with attachToParent true throws when
      // addView is called.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeHistorySingleTimeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit, and id keeps the last id tried.
    // For example, if tvTitle's view is absent, id is 2131298348 at the break, and the message
    // names that resource.
    missingId: {
      id = 2131297927;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298340;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131298348;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131298361;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131298375;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException here
      // rather than returning a binding.
      return new ItemNoticeHistorySingleTimeBinding((LinearLayout) rootView, text1, text2, text3,
          text4, text5);
    }
    // getResourceName runs only when a required child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
