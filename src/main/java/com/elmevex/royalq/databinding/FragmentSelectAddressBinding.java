/*
 * Binds a LinearLayout-rooted layout with a close image, an included empty-state layout, an
 * MHRecyclerView list and three text views. inflate builds the tree and calls bind. bind finds six
 * children by id in a fixed order, wraps the include in LayoutEmptyDataBinding, and throws naming
 * the first id it cannot resolve.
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

import com.elmevex.royalq.widget.MHRecyclerView;

public final class FragmentSelectAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LayoutEmptyDataBinding layoutEmpty;

  @NonNull
  public final MHRecyclerView addressList;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView thirdText;

  /**
   * Matches arguments by position: imageView fills ivClose, emptyDataBinding fills layoutEmpty,
   * firstText fills tvAddAddress and secondText fills tvConfirm. The three TextView arguments
   * share a type, so a swap would compile without error.
   */
  public FragmentSelectAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LayoutEmptyDataBinding emptyDataBinding,
      @NonNull MHRecyclerView addressList, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.ivClose = imageView;
    this.layoutEmpty = emptyDataBinding;
    this.addressList = addressList;
    this.tvAddAddress = firstText;
    this.tvConfirm = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(2131493175, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      // When several children are missing, only the first in this lookup sequence is named in the
      // exception.
      id = 2131296835;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297054;
      // The include is found as a plain View by its id and wrapped only after the null check
      // passes.
      View emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_emptyData = LayoutEmptyDataBinding.bind(emptyData);

      id = 2131297548;
      // findChildViewById is generic, so the assignment casts to MHRecyclerView. A view of another
      // class under this id fails with ClassCastException here instead of taking the missing-id
      // path.
      MHRecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = 2131297796;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297882;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131298392;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The arguments follow the constructor's positional
      // order.
      return new FragmentSelectAddressBinding((LinearLayout) rootView, imageView,
          binding_emptyData, addressList, firstText, secondText, thirdText);
    }
    // Turns the last id assigned before the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
