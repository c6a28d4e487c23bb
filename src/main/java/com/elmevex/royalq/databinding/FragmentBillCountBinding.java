/*
 * Binds the fragment_bill_count layout, rooted at a SmartRefreshLayout, and exposes a scroll view,
 * a nested empty-data binding, a RecyclerView and a text view. bind checks the children in order
 * and builds the nested binding as soon as its view is found. It reuses the root as the refresh
 * layout and throws, naming the first missing id, if any lookup returns null.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBillCountBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LayoutEmptyDataBinding emptyDataView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGetStart;

  /**
   * bind supplies the root for both rootView and refreshLayout, and summaryText ends up in
   * tvGetStart.
   */
  public FragmentBillCountBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull LayoutEmptyDataBinding emptyDataView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.emptyDataView = emptyDataView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvGetStart = summaryText;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_bill_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = 2131297054;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297057;
      // Fetched as a plain View because only the nested binding's bind uses it. That call runs
      // before the RecyclerView and text view lookups.
      View emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_emptyDataView = LayoutEmptyDataBinding.bind(emptyDataView);

      // The root is the refresh layout, so this step cannot take the missing-view path. A root of
      // another type throws ClassCastException here instead.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = 2131297548;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297993;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      return new FragmentBillCountBinding(refreshLayout, scrollView, binding_emptyDataView,
          refreshLayout, recyclerView, summaryText);
    }
    // Reached only through a break, because the block otherwise returns; id then names the lookup
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
