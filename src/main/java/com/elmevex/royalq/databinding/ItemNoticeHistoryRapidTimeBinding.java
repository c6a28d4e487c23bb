/*
 * Wraps the item_notice_history_rapid_time layout in an object with a typed final field for the
 * root LinearLayout and for each of fourteen TextView children. Either inflate overload creates
 * the view tree and hands it to bind. bind finds every child by id in a fixed sequence, and it
 * builds the binding only after all fourteen have been found. bind can also be given a tree that
 * was inflated elsewhere from this layout, such as a recycled list row.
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

public final class ItemNoticeHistoryRapidTimeBinding implements ViewBinding {
  /**
   * This field is filled by casting bind's argument to LinearLayout, so the layout's top element
   * must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView typeText;

  /**
   * Copies references only. NonNull here is an annotation and not a run-time check, so a direct
   * caller that skips bind is responsible for passing real views.
   */
  public ItemNoticeHistoryRapidTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText,
      @NonNull TextView dateText,
      @NonNull TextView remarkText,
      @NonNull TextView text1,
      @NonNull TextView text2,
      @NonNull TextView text3,
      @NonNull TextView text4,
      @NonNull TextView text5,
      @NonNull TextView text6,
      @NonNull TextView text7,
      @NonNull TextView timeText,
      @NonNull TextView titleText,
      @NonNull TextView tvTrade,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.dateText = dateText;
    this.remarkText = remarkText;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.timeText = timeText;
    this.titleText = titleText;
    this.tvTrade = tvTrade;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, which leaves the inflater nothing to create layout parameters from, so the
   * root's layout_ attributes are not applied.
   */
  @NonNull
  public static ItemNoticeHistoryRapidTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeHistoryRapidTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the inflater returns the layout's root
    // and not the parent. Passing parent still lets the root's layout parameters match the
    // container type.
    View root = inflater.inflate(R.layout.item_notice_history_rapid_time, parent, false);
    // Attaching calls addView on parent directly, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeHistoryRapidTimeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that failed,
    // and every lookup after it is skipped. For example, if both timeText and typeText were
    // absent, the error would report timeText, because it is searched first.
    missingId: {
      id = R.id.contentText;
      // The search starts at the root's children and goes down through the subtree, and the root
      // itself is not compared. A view found here that is not a TextView throws a
      // ClassCastException at this assignment, because the result type is inferred from the
      // variable.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTrade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new ItemNoticeHistoryRapidTimeBinding((LinearLayout) rootView, contentText, dateText, remarkText, text1, text2, text3, text4, text5, text6, text7, timeText, titleText, tvTrade, typeText);
    }
    // The failed numeric id is turned into a readable package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
