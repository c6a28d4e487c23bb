/*
 * Binds the activity_notice_set layout's split line, toolbar, one TextView and one ImageView to
 * final fields under a LinearLayout root. The inflate overloads inflate the layout, attach it only
 * when asked, and pass the root to bind. bind resolves the children in order and throws with the
 * name of the first id not found.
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

public final class ActivityNoticeSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Filled from R.id.noticeValueFour.
   */
  @NonNull
  public final TextView tvTelegram;

  /**
   * Filled in bind from an integer id literal rather than a named R.id constant.
   */
  @NonNull
  public final ImageView ivPriceNotice;

  public ActivityNoticeSetBinding(@NonNull LinearLayout rootView,
      @NonNull View splitLine, @NonNull MaterialToolbar toolbar, @NonNull TextView valueFour,
      @NonNull ImageView ivPriceNotice) {
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.toolbar = toolbar;
    this.tvTelegram = valueFour;
    this.ivPriceNotice = ivPriceNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the add below happens only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.noticeValueFour;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      // If no resource has this number, the getResourceName call on the failure path throws
      // Resources.NotFoundException rather than the NullPointerException below.
      id = 2131296921;
      ImageView ivPriceNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceNotice == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityNoticeSetBinding((LinearLayout) rootView, splitLine, toolbar,
          valueFour, ivPriceNotice);
    }
    // For example, if noticeValueFour is missing, splitLine and toolbar have already been found,
    // and id holds R.id.noticeValueFour for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
