/*
 * Wraps the views of the activity_symbol_select layout in one binding object whose fields are all
 * final, including a nested binding for the empty-data child. The inflate overloads inflate the
 * layout unattached, optionally add it to a parent, and then call bind. bind looks up nine
 * children in a fixed order and throws with the name of the first one missing. Two RecyclerViews
 * and three TextViews take field names unrelated to their ids, so the argument order in the
 * constructor is what links them.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivitySymbolSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  /**
   * Built in bind by passing the child under R.id.llNoData to LayoutEmptyDataBinding.bind.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyState;

  /**
   * Holds the RecyclerView found under R.id.rvSymbols.
   */
  @NonNull
  public final RecyclerView recyclerTicker;

  /**
   * Holds the RecyclerView found under R.id.rvSelected.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * tvChange24, tvLastPrice and tvName come from R.id.tvGroup3, tvThree and tvTime in that order.
   */
  @NonNull
  public final TextView tvChange24;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvName;

  /**
   * All three TextView parameters share a type, so swapping them in a call would swap their fields
   * without any error.
   */
  public ActivitySymbolSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LayoutEmptyDataBinding llNoData, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvSelected, @NonNull View statusBarView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvHeader, @NonNull TextView tvSelected,
      @NonNull TextView tvSelectedNum) {
    this.rootView = rootView;
    this.edtSearch = etSearch;
    this.emptyState = llNoData;
    this.recyclerTicker = rvList;
    this.recyclerView = rvSelected;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.tvChange24 = tvHeader;
    this.tvLastPrice = tvSelected;
    this.tvName = tvSelectedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySymbolSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymbolSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not parent, is what lets bind search the layout's own children.
    View root = inflater.inflate(R.layout.activity_symbol_select, parent, false);
    // parent must be non-null on this path, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymbolSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id always holds the lookup in progress, so a break out of this block reports the right name.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llNoData;
      View llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      // The nested binding is made right after llNoData is found and before the later lookups run.
      LayoutEmptyDataBinding binding_llNoData = LayoutEmptyDataBinding.bind(llNoData);

      // The local is named rvList but is looked up under R.id.rvSymbols.
      id = R.id.rvSymbols;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvSelected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGroup3;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type.
      return new ActivitySymbolSelectBinding((LinearLayout) rootView, etSearch, binding_llNoData,
          rvList, rvSelected, statusBarView, toolbar, tvHeader, tvSelected, tvSelectedNum);
    }
    // Only the first missing id is reported; lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
