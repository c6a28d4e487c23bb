/*
 * Gives typed access to a layout with a LinearLayout root, three image views and a text view that
 * is exposed as tvConfirm. inflate inflates the layout resource and hands it to bind, attaching it
 * to a parent first if asked. bind checks the four ids in order and returns a binding only when
 * all of them resolve. A missing view ends with a NullPointerException naming the first id that
 * failed.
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

public final class DialogCountDisplayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView tvConfirm;

  /**
   * countText is stored in tvConfirm. Because the three image parameters share a type, passing
   * them in a different order still compiles but swaps the views.
   */
  public DialogCountDisplayBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull TextView countText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.tvConfirm = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false so it is not attached twice; the explicit addView below
    // does the attaching.
    View root = inflater.inflate(2131493119, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountDisplayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // If any lookup returns null, break jumps past the return to the error code, and id still
    // holds the id that was just tried.
    missingId: {
      id = 2131296851;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296856;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The three image ids are checked one after another. For example, if the second image is
      // absent, the message names 2131296856's resource, and the third image is never looked up.
      id = 2131296920;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // The same id value is read as tvConfirm in several other dialog bindings.
      id = 2131297882;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogCountDisplayBinding((LinearLayout) rootView, firstImage, secondImage,
          thirdImage, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
