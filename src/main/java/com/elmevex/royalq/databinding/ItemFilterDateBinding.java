/*
 * Binds item_filter_date, a LinearLayout with an end-date and a start-date TextView, into typed
 * fields. bind finds end_date before start_date and throws a NullPointerException naming the first
 * one absent; inflate supplies it a newly inflated, detached root.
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

public final class ItemFilterDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView startDate;

  /**
   * The constructor takes endDate before startDate, matching the lookup order in bind.
   */
  public ItemFilterDateBinding(@NonNull LinearLayout rootView, @NonNull TextView endDate,
      @NonNull TextView startDate) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; parent is then only touched when
    // attachToParent is true, so it may be null otherwise.
    View root = inflater.inflate(R.layout.item_filter_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root other than LinearLayout throws
      // ClassCastException here.
      return new ItemFilterDateBinding((LinearLayout) rootView, endDate, startDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
