/*
 * Binds the item_pop_check layout, a check image beside a label, to typed fields. inflate builds
 * the row and forwards it to bind. bind looks up checkImage and then labelText. It throws a
 * NullPointerException that names the first one missing, and otherwise casts the root to
 * LinearLayout and builds the holder.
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

public final class ItemPopCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView checkText;

  public ItemPopCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkImage,
      @NonNull TextView checkText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.checkText = checkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params for the root but leaves attaching to
    // the explicit addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pop_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // The label is read from the shared labelText id, the same id the attach-row bindings use
      // for their text.
      id = R.id.labelText;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      return new ItemPopCheckBinding((LinearLayout) rootView, checkImage, checkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
