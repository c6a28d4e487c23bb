/*
 * Turns the fragment_withdraw_chain layout into a handle with an ImageView and a RecyclerView
 * under a LinearLayout root. inflate builds the tree and calls bind, which looks up both ids in
 * order and throws naming the first one that is missing.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class FragmentWithdrawChainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.ivClose. Only the reference is held here, and no click handling is attached.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentWithdrawChainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawChainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until the view is placed
    // in some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdraw_chain, parent, false);
    // A true attachToParent needs a non-null parent. The view is inflated with attach set to false
    // and then added, so the parent still sets up its LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawChainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first. If both views are absent, the error names ivClose, not recyclerView.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null. rootView must be a LinearLayout for this
      // cast.
      return new FragmentWithdrawChainBinding((LinearLayout) rootView, ivClose, recyclerView);
    }
    // id still holds the failing lookup, and getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
