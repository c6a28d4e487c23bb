/*
 * Wraps the item_bill_symbol row, a LinearLayout root holding a round avatar image and two text
 * views. inflate creates the row detached, optionally adds it to parent, and then bind finds the
 * avatar and both texts under the root in that order. A missing view makes bind throw a
 * NullPointerException naming that view's resource, so a returned binding has all three children.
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

public final class ItemBillSymbolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public ItemBillSymbolBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false, so this call returns the row itself. The add below runs only when
    // attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bill_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillSymbolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar is looked up first, so a layout missing both the avatar and a text reports the
      // avatar.
      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131298170;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298313;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // some other view type.
      return new ItemBillSymbolBinding((LinearLayout) rootView, avatarImage, text1, text2);
    }
    // id is whichever of the three lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
