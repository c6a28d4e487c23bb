/*
 * Wraps the item_pop_attach_image layout: a row holding an attach view, an image and a label.
 * inflate builds the row and passes the root to bind. bind resolves the three children in order,
 * and the first one absent from the tree aborts the call with a NullPointerException that names
 * its resource. On success the constructor just stores the references, and getRoot returns the
 * root cast to LinearLayout.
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

public final class ItemPopAttachImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View attachView;

  @NonNull
  public final ImageView attachImage;

  @NonNull
  public final TextView attachText;

  public ItemPopAttachImageBinding(@NonNull LinearLayout rootView, @NonNull View attachView,
      @NonNull ImageView attachImage, @NonNull TextView attachText) {
    this.rootView = rootView;
    this.attachView = attachView;
    this.attachImage = attachImage;
    this.attachText = attachText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopAttachImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_attach_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopAttachImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachView;
      View attachView = ViewBindings.findChildViewById(rootView, id);
      if (attachView == null) {
        break missingId;
      }

      // The image field comes from the iconImage id and the text field from labelText, so the
      // field names differ from the layout ids they are read from.
      id = R.id.iconImage;
      ImageView attachImage = ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView attachText = ViewBindings.findChildViewById(rootView, id);
      if (attachText == null) {
        break missingId;
      }

      return new ItemPopAttachImageBinding((LinearLayout) rootView, attachView, attachImage,
          attachText);
    }
    // id still holds the lookup that broke out of the block. For example, a missing labelText
    // reports labelText even though the two earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
