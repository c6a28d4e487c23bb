/*
 * Holds typed references to the four text views of the item_notice_history_single layout, so
 * callers can avoid repeated view lookups. inflate builds the view tree without attaching it, adds
 * it to the parent only when asked, and then passes the root to bind. bind looks up each child by
 * its numeric id in a fixed order. It either returns a filled instance or throws, naming the first
 * id it could not find. All fields are final and set once in the constructor.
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

public final class ItemNoticeHistorySingleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvTriggerSingle;

  /**
   * Arguments are positional: text1 becomes tvTime, text2 tvTitle, text3 tvTrade and text4
   * tvTriggerSingle, the same order in which bind finds them.
   */
  public ItemNoticeHistorySingleBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.tvTime = text1;
    this.tvTitle = text2;
    this.tvTrade = text3;
    this.tvTriggerSingle = text4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeHistorySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still letting parent supply
    // layout params, so the view is added at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.item_notice_history_single, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeHistorySingleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it still holds the id of the view that was
    // missing, and one error path serves every lookup.
    missingId: {
      id = 2131298340;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298348;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131298361;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131298375;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with a
      // ClassCastException.
      return new ItemNoticeHistorySingleBinding((LinearLayout) rootView, text1, text2, text3, text4);
    }
    // This is reached only after a lookup returned null; getResourceName turns the numeric id into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
