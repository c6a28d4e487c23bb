/*
 * Binds the seven text views of the item_notice_history_time layout, including price and trigger
 * fields as well as date and time. inflate creates the tree detached, attaches it to the parent
 * only on request, and always finishes by calling bind. bind resolves the children one id at a
 * time, in ascending id order. It builds the binding only if all seven are found; otherwise it
 * throws a NullPointerException naming the first missing view. The resulting object is a set of
 * final references whose root is a LinearLayout.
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

public final class ItemNoticeHistoryTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvTriggerAmount;

  @NonNull
  public final TextView tvTriggerPrice;

  /**
   * The seven text arguments fill, in order, tvDate, tvLastPrice, tvTime, tvTitle, tvTrade,
   * tvTriggerAmount and tvTriggerPrice, matching bind's lookup order.
   */
  public ItemNoticeHistoryTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7) {
    this.rootView = rootView;
    this.tvDate = text1;
    this.tvLastPrice = text2;
    this.tvTime = text3;
    this.tvTitle = text4;
    this.tvTrade = text5;
    this.tvTriggerAmount = text6;
    this.tvTriggerPrice = text7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeHistoryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment so that the explicit addView below is the only place the view joins
    // parent.
    View root = inflater.inflate(R.layout.item_notice_history_time, parent, false);
    // This path dereferences parent, so a null parent is allowed only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeHistoryTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are sequential and each one overwrites id first. For example, if the view for
    // tvLastPrice is missing, id equals 2131298038 when control leaves the block, and later ids
    // are never searched.
    missingId: {
      id = 2131297927;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298038;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131298340;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131298348;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131298361;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131298369;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131298370;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new ItemNoticeHistoryTimeBinding((LinearLayout) rootView, text1, text2, text3, text4,
          text5, text6, text7);
    }
    // The id left by the failed lookup is resolved to its resource name so the error message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
