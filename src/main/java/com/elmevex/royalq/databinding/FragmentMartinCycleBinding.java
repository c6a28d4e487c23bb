/*
 * Gives typed access to the fragment_martin_cycle layout: a general view, an image view, a
 * RecyclerView, a SmartRefreshLayout and four text views under a LinearLayout root. The inflate
 * overloads inflate the layout and pass the root to bind, which finds each child by ID in a fixed
 * order and then builds the instance. A missing ID ends the bind with a NullPointerException
 * naming the first absent view, so no instance holds a partial set of references. getRoot returns
 * the outer layout.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMartinCycleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as plain View, so bind matches any view class under this ID; callers must cast for
   * class-specific methods.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from the scwang refresh library; it is bound separately from
   * recyclerView, and both are found from the root whether or not one is nested in the other.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCycleCount;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Stores the references as given; the non-null promise is met when the arguments come from bind.
   */
  public FragmentMartinCycleBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyView,
      @NonNull ImageView ivExchange,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView totalText,
      @NonNull TextView tvAmountTitle,
      @NonNull TextView tvCycleCount,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivExchange = ivExchange;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.totalText = totalText;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCycleCount = tvCycleCount;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMartinCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are created from the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMartinCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; with attachToRoot false, inflate returns the layout
    // root that bind casts.
    View root = inflater.inflate(R.layout.fragment_martin_cycle, parent, false);
    // Attaching here keeps the returned binding rooted at the inflated layout; a null parent with
    // a true flag throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMartinCycleBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in field order, each breaking out on null. If refreshLayout and tvSymbol are
    // both missing, the error names refreshLayout because it is checked first.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivExchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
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

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvCycleCount;
      TextView tvCycleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleCount == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Reached only when all eight lookups pass; the root must also be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentMartinCycleBinding((LinearLayout) rootView, emptyView, ivExchange, recyclerView, refreshLayout, totalText, tvAmountTitle, tvCycleCount, tvSymbol);
    }
    // On the failure path the stored id becomes a "package:id/name" string such as one ending in
    // ":id/tvCycleCount", and the message is built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
