/*
 * Keeps references to the three text views of the item_assets_record layout and to its top
 * LinearLayout. inflate builds the layout and passes its root to bind, and bind finds amount, time
 * and typeLabel in that order. It returns a binding only when all three are present; otherwise it
 * throws NullPointerException naming the first id it missed.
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

public final class ItemAssetsRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView typeLabel;

  public ItemAssetsRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount,
      @NonNull TextView time,
      @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.amount = amount;
    this.time = time;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent only shapes its
    // layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_assets_record, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsRecordBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so a break leaves the failing id in place for the
    // message after the block.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise
      // ClassCastException is thrown here.
      return new ItemAssetsRecordBinding((LinearLayout) rootView, amount, time, typeLabel);
    }
    // If time is missing, for instance, id is R.id.time and the message ends with a name of the
    // form package:id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
