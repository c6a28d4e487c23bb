/*
 * Binds the item_float_ticker_manage layout, a LinearLayout root holding three ImageViews (ivMove,
 * ivRemove, ivToTop) and the TextView tvSymbol. inflate creates the views, attaches the root only
 * on request, and calls bind. bind resolves the four children in that order and throws a
 * NullPointerException naming the first absent ID. All fields are final, and the binding keeps no
 * other state.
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

public final class ItemFloatTickerManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final TextView tvSymbol;

  /**
   * The three ImageView parameters share a type, so passing ivRemove where ivToTop belongs still
   * compiles. bind supplies them in declaration order.
   */
  public ItemFloatTickerManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMove,
      @NonNull ImageView ivRemove,
      @NonNull ImageView ivToTop,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.ivMove = ivMove;
    this.ivRemove = ivRemove;
    this.ivToTop = ivToTop;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatTickerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatTickerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout params here. When attachToParent is false, nothing is
    // added to parent; when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_float_ticker_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatTickerManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it names exactly the child that
      // was not found. For example, if ivMove is present and ivRemove is absent, the message names
      // ivRemove.
      id = R.id.ivMove;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivToTop;
      ImageView ivToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Reaching this line means every lookup above succeeded, so the constructor gets four
      // non-null views.
      return new ItemFloatTickerManageBinding((LinearLayout) rootView, ivMove, ivRemove, ivToTop, tvSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
