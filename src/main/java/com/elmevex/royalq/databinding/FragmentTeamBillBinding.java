/*
 * Turns the fragment_team_bill layout into a handle with eight children, one of them a nested
 * binding for an included layout. inflate builds the tree and calls bind. bind resolves the ids in
 * order, wraps the included view in its own binding, and throws at the first view that cannot be
 * found.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTeamBillBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a plain view but a LayoutEmptyDataBinding built from the view under R.id.emptyData, so its
   * inner views are reached through it.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  @NonNull
  public final LinearLayout layoutToday;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from the scwang smart refresh library. The element at R.id.refreshLayout
   * must be of that type or a subclass, or the assignment in bind throws.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * First of four TextViews of the same type. Mixing up their constructor order compiles without
   * any error.
   */
  @NonNull
  public final TextView tvBalanceConverted;

  @NonNull
  public final TextView tvBalanceToday;

  @NonNull
  public final TextView tvProfitConverted;

  @NonNull
  public final TextView tvProfitToday;

  /**
   * Arguments are positional and match the order of the call in bind: root, emptyData,
   * layoutToday, recyclerView, refreshLayout, then the four TextViews.
   */
  public FragmentTeamBillBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyData,
      @NonNull LinearLayout layoutToday,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvBalanceConverted,
      @NonNull TextView tvBalanceToday,
      @NonNull TextView tvProfitConverted,
      @NonNull TextView tvProfitToday) {
    this.rootView = rootView;
    this.emptyData = emptyData;
    this.layoutToday = layoutToday;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvBalanceConverted = tvBalanceConverted;
    this.tvBalanceToday = tvBalanceToday;
    this.tvProfitConverted = tvProfitConverted;
    this.tvProfitToday = tvProfitToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are ignored until some container adds the view.
   */
  @NonNull
  public static FragmentTeamBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_bill, parent, false);
    // A true attachToParent needs a non-null parent. Inflating with attach set to false and adding
    // here still lets the parent shape the root's LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, as an untyped View. Only its presence is checked here, and the nested
      // bind call checks what is inside it.
      id = R.id.emptyData;
      View emptyDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataRoot == null) {
        break missingId;
      }
      // Any exception from LayoutEmptyDataBinding.bind passes straight out of this method. It does
      // not go through the missingId handler below.
      LayoutEmptyDataBinding emptyData = LayoutEmptyDataBinding.bind(emptyDataRoot);

      id = R.id.layoutToday;
      LinearLayout layoutToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutToday == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvBalanceConverted;
      TextView tvBalanceConverted = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceConverted == null) {
        break missingId;
      }

      id = R.id.tvBalanceToday;
      TextView tvBalanceToday = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceToday == null) {
        break missingId;
      }

      id = R.id.tvProfitConverted;
      TextView tvProfitConverted = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitConverted == null) {
        break missingId;
      }

      id = R.id.tvProfitToday;
      TextView tvProfitToday = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitToday == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. rootView must be a LinearLayout for this
      // cast.
      return new FragmentTeamBillBinding((LinearLayout) rootView, emptyData, layoutToday, recyclerView, refreshLayout, tvBalanceConverted, tvBalanceToday, tvProfitConverted, tvProfitToday);
    }
    // id holds the id that failed, for example R.id.refreshLayout when the first three lookups
    // succeeded and the fourth did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
