/*
 * Binds the item_select_chain layout: inflate builds the tree and bind finds five required views
 * below the LinearLayout root, namely a plain divider View, two ImageViews, an inner LinearLayout
 * and a TextView. They are checked in a fixed order, and the first one missing ends bind with an
 * exception naming its resource.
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

public final class ItemSelectChainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView nameText;

  /**
   * rightImage is stored as ivNext and contentLayout as layoutContent; the other arguments keep
   * their names.
   */
  public ItemSelectChainBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.leftImage = leftImage;
    this.ivNext = rightImage;
    this.layoutContent = contentLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the item root; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_select_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectChainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131296572;
      // dividerView is typed as plain View, so a view of any class with this id satisfies the
      // lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131296883;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131296905;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131297035;
      // The inner LinearLayout is a separate child found by id, apart from the root LinearLayout.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297862;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups pass.
      return new ItemSelectChainBinding((LinearLayout) rootView, dividerView, leftImage, rightImage,
          contentLayout, nameText);
    }
    // If the first four lookups succeed and nameText is null, id holds the fifth value and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
