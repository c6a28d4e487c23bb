/*
 * Binds a share page whose RelativeLayout root holds one image found by id. The root is exposed
 * both as rootView and as contentLayout. inflate creates the page detached, optionally attaches
 * it, and calls bind. bind fails with a NullPointerException naming the image's resource if that
 * view is absent.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.R;

public final class ItemPageMartinShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * This refers to the same object as rootView, set in bind from the root rather than found by id.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  public ItemPageMartinShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.image = image;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageMartinShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that only the explicit addView below can attach it.
    View root = inflater.inflate(R.layout.item_page_martin_share, parent, false);
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageMartinShareBinding bind(@NonNull View rootView) {
    int id;
    // Only the image needs a lookup, so it is the only way to reach the error path below.
    missingId: {
      id = 2131296963;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Both casts require the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemPageMartinShareBinding((RelativeLayout) rootView, image, contentLayout);
    }
    // id here is always the image's id, since that is the only lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
