/*
 * Binds one item_deposit_chain row: a separator, two images, an inner LinearLayout and three text
 * views under a LinearLayout root. inflate inflates the layout and calls bind. bind walks seven
 * ids in order and builds the binding only if every lookup finds its view. Otherwise it throws a
 * NullPointerException that carries the resource name of the first missing one. The constructor
 * then moves the views into fields whose names differ from its parameters.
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

import com.elmevex.royalq.R;

public final class ItemDepositChainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvMinAmount;

  @NonNull
  public final TextView tvPause;

  /**
   * Parameters map to fields by position: separator goes to divider, iconEnd to ivNext, container
   * to layoutContent, titleText to tvChainName, amountText to tvMinAmount and statusText to
   * tvPause. Reordering arguments would bind views to the wrong fields.
   */
  public ItemDepositChainBinding(@NonNull LinearLayout rootView, @NonNull View separator,
      @NonNull ImageView iconStart, @NonNull ImageView iconEnd, @NonNull LinearLayout container,
      @NonNull TextView titleText, @NonNull TextView amountText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.divider = separator;
    this.iconStart = iconStart;
    this.ivNext = iconEnd;
    this.layoutContent = container;
    this.tvChainName = titleText;
    this.tvMinAmount = amountText;
    this.tvPause = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds the layout params from parent but leaves the view detached
    // until the check below.
    View root = inflater.inflate(R.layout.item_deposit_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositChainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Seven lookups run in sequence, and the first null breaks out with id unchanged. For example,
    // with every view present except the status text, the block exits at the seventh step and id
    // holds the seventh id searched.
    missingId: {
      id = 2131296572;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131296883;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = 2131296905;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = 2131297035;
      // Typed as LinearLayout, so a view of another class with this id fails here with
      // ClassCastException rather than at use.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297862;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298087;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131298143;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Every required view was found. The root is cast to LinearLayout, which getRoot returns
      // from then on.
      return new ItemDepositChainBinding((LinearLayout) rootView, separator, iconStart, iconEnd,
          container, titleText, amountText, statusText);
    }
    // Only a break reaches here, so the message always names a view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
