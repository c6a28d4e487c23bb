/*
 * Binds the batch strategy screen: a top bar with a filter icon, a content area with two lists, a
 * nested empty-data layout, and check-all and confirm texts, all beneath a LinearLayout root. bind
 * resolves eight ids in a fixed order. For layoutEmpty it first finds the included layout's root
 * as a plain View, then hands it to LayoutEmptyDataBinding.bind and stores that nested holder. Any
 * id that is not found ends binding with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class ActivityStrategyBatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Stores a nested binding rather than a view. The included layout's root and children are
   * reached through this object.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvQuote;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Takes eight bound parts plus the root in field order, one of them a nested binding. The two
   * RecyclerView arguments share a type, so swapping them still compiles.
   */
  public ActivityStrategyBatchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilter,
      @NonNull LinearLayout layoutContent,
      @NonNull LayoutEmptyDataBinding layoutEmpty,
      @NonNull LinearLayout layoutTop,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvQuote,
      @NonNull TextView tvCheckAll,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.rvQuote = rvQuote;
    this.tvCheckAll = tvCheckAll;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrategyBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrategyBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind receives this screen's root. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_strategy_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrategyBatchBinding bind(@NonNull View rootView) {
    // id is updated before every lookup. For example, if ivFilter and layoutContent are found but
    // the include root is not, the message names layoutEmpty and the remaining five lookups are
    // skipped.
    int id;
    missingId: {
      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      // Looked up as a plain View because the id marks the root of the included layout. Its
      // children are resolved by the nested bind, not here.
      View layoutEmptyRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyRoot == null) {
        break missingId;
      }
      // The nested bind is called only after the include root is found, so a missing include is
      // reported by this method under the layoutEmpty id.
      LayoutEmptyDataBinding layoutEmpty = LayoutEmptyDataBinding.bind(layoutEmptyRoot);

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvQuote;
      // recyclerView and rvQuote share a type and differ only by id. Each field is filled from its
      // own id.
      RecyclerView rvQuote = ViewBindings.findChildViewById(rootView, id);
      if (rvQuote == null) {
        break missingId;
      }

      id = R.id.tvCheckAll;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityStrategyBatchBinding((LinearLayout) rootView, ivFilter, layoutContent, layoutEmpty, layoutTop, recyclerView, rvQuote, tvCheckAll, tvConfirm);
    }
    // getResourceName turns whichever id failed into a package:id/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
