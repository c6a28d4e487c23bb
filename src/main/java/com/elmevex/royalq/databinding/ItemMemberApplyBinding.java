/*
 * Wraps the item_member_apply layout: a LinearLayout root with six TextViews, a divider View and a
 * CircleImageView head image. inflate creates the tree, and bind looks up the eight children by ID
 * in alphabetical field order before building the binding. The civHead view must be the
 * CircleImageView class from the de.hdodenhof circleimageview library, since bind assigns the
 * lookup result to that type. A missing ID makes bind throw a NullPointerException naming it.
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
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMemberApplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  /**
   * Typed as the library's CircleImageView, so callers can use its API without casting.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvReject;

  /**
   * Copies references only; the constructor neither looks up nor checks any of the views.
   */
  public ItemMemberApplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionText,
      @NonNull CircleImageView civHead,
      @NonNull View divider,
      @NonNull TextView statusText,
      @NonNull TextView timeText,
      @NonNull TextView titleText,
      @NonNull TextView tvPass,
      @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.civHead = civHead;
    this.divider = divider;
    this.statusText = statusText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.tvPass = tvPass;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, shapes the root's layout params, but attach is deferred to the
    // explicit addView so that the layout root is returned. A null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_member_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberApplyBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before it is looked up, so a break leaves the ID of the first absent
    // view.
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.civHead;
      // A view with ID civHead that is not a CircleImageView fails this typed assignment with a
      // ClassCastException.
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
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

      id = R.id.tvPass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemMemberApplyBinding((LinearLayout) rootView, actionText, civHead, divider, statusText, timeText, titleText, tvPass, tvReject);
    }
    // Example: with tvPass present but tvReject absent, id is R.id.tvReject and the message ends
    // with id/tvReject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
