/*
 * Binds the item_remind_stare_edit layout. inflate builds the view tree and passes its root to
 * bind, which looks up three required children and stores them with the root in a holder of final
 * fields. bind throws as soon as one child is missing and names that child's resource, so it never
 * returns a partly filled holder.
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

public final class ItemRemindStareEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Fields take the arguments in bind's lookup order: leftImage goes to ivChecked, rightImage to
   * ivSwitch and titleText to tvSymbol.
   */
  public ItemRemindStareEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ivChecked = leftImage;
    this.ivSwitch = rightImage;
    this.tvSymbol = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindStareEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the new item root rather than the parent,
    // which is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_remind_stare_edit, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindStareEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131296833;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131296956;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131298313;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; a root of another
      // type throws ClassCastException here.
      return new ItemRemindStareEditBinding((LinearLayout) rootView, leftImage, rightImage,
          titleText);
    }
    // Example: if the first two lookups succeed and the third returns null, id still holds the
    // third value, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
