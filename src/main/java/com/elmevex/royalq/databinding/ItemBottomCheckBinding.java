/*
 * Holds the views of the item_bottom_check row: a divider, an icon and one text view under a
 * LinearLayout root. inflate produces the detached row, adds it to parent only when asked, and
 * returns the result of bind. bind looks up the three children in order and either builds the
 * binding or throws, naming the first one missing.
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

public final class ItemBottomCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView text1;

  public ItemBottomCheckBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView iconImage, @NonNull TextView text1) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconImage = iconImage;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row itself because the inflater is told not to attach. Any attaching is done by
    // addView next, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_bottom_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When several views are missing, the lookup order decides which id the exception names:
      // divider first, then icon, then text.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296833;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131298034;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ItemBottomCheckBinding((LinearLayout) rootView, divider, iconImage, text1);
    }
    // Turns the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
