/*
 * Binds the item_circle_joined layout, whose LinearLayout root contains ivHead, spacerView and two
 * TextViews. Callers get it either through inflate, which builds the views and then calls bind, or
 * by calling bind directly on an existing view. bind checks the four children in the order ivHead,
 * spacerView, textView1, textView2. It throws a NullPointerException naming the first one missing;
 * otherwise it passes all of them to the constructor.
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

public final class ItemCircleJoinedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying this ID.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public ItemCircleJoinedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHead,
      @NonNull View spacerView,
      @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.spacerView = spacerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent's layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to work out layout params. Adding the root to parent is done separately
    // below, so the value passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.item_circle_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleJoinedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ItemCircleJoinedBinding((LinearLayout) rootView, ivHead, spacerView, textView1, textView2);
    }
    // Reached only through break. id then holds the last ID assigned, which is the one whose
    // lookup failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
