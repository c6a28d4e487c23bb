/*
 * Binds a simpler card page with a QR image, a nested LinearLayout and two text views under a
 * LinearLayout root. inflate creates the tree detached, attaches it to parent only on request,
 * then binds it. bind resolves the four children in order. It throws a NullPointerException with
 * the resource name of the first one absent, or constructs the binding from them.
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

public final class ItemPageCard2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwnerName;

  /**
   * image becomes ivQrcode, contentLayout becomes layoutShare, and text1 and text2 become tvName
   * and tvOwnerName.
   */
  public ItemPageCard2Binding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout contentLayout, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.ivQrcode = image;
    this.layoutShare = contentLayout;
    this.tvName = text1;
    this.tvOwnerName = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment happens only through the conditional addView below.
    View root = inflater.inflate(R.layout.item_page_card2, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageCard2Binding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup, so after a break it identifies the missing view.
    // All four ids must resolve for a binding to be returned.
    missingId: {
      id = 2131296926;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297169;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131298097;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298135;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root class throws ClassCastException.
      return new ItemPageCard2Binding((LinearLayout) rootView, image, contentLayout, text1, text2);
    }
    // Reached only when a required child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
