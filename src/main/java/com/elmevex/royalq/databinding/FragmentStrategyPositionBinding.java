/*
 * Gives typed access to the views of the fragment_strategy_position layout. These include a
 * RecyclerView inside a SmartRefreshLayout, a banner area, balance controls, and an error area.
 * The inflate methods build the tree and pass its root to bind. Bind finds each required child in
 * a fixed order and returns an instance only when all twenty-two are present; otherwise it throws,
 * naming the first missing ID. Several children are held as plain View, so the layout may use any
 * view class for them.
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

public final class FragmentStrategyPositionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class with this ID satisfies bind, but only View methods
   * are reachable without a cast.
   */
  @NonNull
  public final View apiBannerHost;

  @NonNull
  public final LinearLayout apiBannerLayout;

  @NonNull
  public final TextView apiBannerText;

  @NonNull
  public final TextView balanceLabel;

  /**
   * Kept as plain View like apiBannerHost and filterAnchor, so bind checks only that a view with
   * this ID exists, not its class.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View filterAnchor;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView ivBalanceEyes;

  @NonNull
  public final ImageView ivBalanceRefresh;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivStrategySet;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the scwang SmartRefreshLayout, so the element with this ID must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView strategyText;

  @NonNull
  public final TextView tvApiBind;

  @NonNull
  public final TextView tvCreateRobot;

  @NonNull
  public final TextView tvStatus;

  /**
   * The last three views come after tvStatus in both the constructor and bind; because many
   * arguments share a type, swapping two TextView arguments would still compile but bind the wrong
   * views.
   */
  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorText;

  public FragmentStrategyPositionBinding(@NonNull LinearLayout rootView,
      @NonNull View apiBannerHost,
      @NonNull LinearLayout apiBannerLayout,
      @NonNull TextView apiBannerText,
      @NonNull TextView balanceLabel,
      @NonNull View emptyView,
      @NonNull View filterAnchor,
      @NonNull TextView headerText,
      @NonNull ImageView ivBalanceEyes,
      @NonNull ImageView ivBalanceRefresh,
      @NonNull ImageView ivCoin,
      @NonNull ImageView ivFilter,
      @NonNull ImageView ivSearch,
      @NonNull ImageView ivStrategySet,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView strategyText,
      @NonNull TextView tvApiBind,
      @NonNull TextView tvCreateRobot,
      @NonNull TextView tvStatus,
      @NonNull LinearLayout balanceContainer,
      @NonNull LinearLayout errorContainer,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.apiBannerHost = apiBannerHost;
    this.apiBannerLayout = apiBannerLayout;
    this.apiBannerText = apiBannerText;
    this.balanceLabel = balanceLabel;
    this.emptyView = emptyView;
    this.filterAnchor = filterAnchor;
    this.headerText = headerText;
    this.ivBalanceEyes = ivBalanceEyes;
    this.ivBalanceRefresh = ivBalanceRefresh;
    this.ivCoin = ivCoin;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.ivStrategySet = ivStrategySet;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.strategyText = strategyText;
    this.tvApiBind = tvApiBind;
    this.tvCreateRobot = tvCreateRobot;
    this.tvStatus = tvStatus;
    this.balanceContainer = balanceContainer;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategyPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned tree is detached and takes no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrategyPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the call returns the inflated root, not parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_strategy_position, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrategyPositionBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so its last value, the ID that failed, is still readable
    // after a break.
    int id;
    missingId: {
      // Lookups run in constructor order; the first absent view ends the search, so gaps further
      // down are reported only after earlier ones are present.
      id = R.id.apiBannerHost;
      View apiBannerHost = ViewBindings.findChildViewById(rootView, id);
      if (apiBannerHost == null) {
        break missingId;
      }

      id = R.id.apiBannerLayout;
      LinearLayout apiBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (apiBannerLayout == null) {
        break missingId;
      }

      id = R.id.apiBannerText;
      TextView apiBannerText = ViewBindings.findChildViewById(rootView, id);
      if (apiBannerText == null) {
        break missingId;
      }

      id = R.id.balanceLabel;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filterAnchor;
      View filterAnchor = ViewBindings.findChildViewById(rootView, id);
      if (filterAnchor == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.ivBalanceEyes;
      ImageView ivBalanceEyes = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceEyes == null) {
        break missingId;
      }

      id = R.id.ivBalanceRefresh;
      ImageView ivBalanceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceRefresh == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivStrategySet;
      ImageView ivStrategySet = ViewBindings.findChildViewById(rootView, id);
      if (ivStrategySet == null) {
        break missingId;
      }

      // A view found under this ID but not a RecyclerView fails at this assignment with
      // ClassCastException rather than through the missing-view path.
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

      id = R.id.strategyText;
      TextView strategyText = ViewBindings.findChildViewById(rootView, id);
      if (strategyText == null) {
        break missingId;
      }

      id = R.id.tvApiBind;
      TextView tvApiBind = ViewBindings.findChildViewById(rootView, id);
      if (tvApiBind == null) {
        break missingId;
      }

      id = R.id.tvCreateRobot;
      TextView tvCreateRobot = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRobot == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.balanceContainer;
      LinearLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; arguments are positional and must match the
      // constructor order exactly.
      return new FragmentStrategyPositionBinding((LinearLayout) rootView, apiBannerHost, apiBannerLayout, apiBannerText, balanceLabel, emptyView, filterAnchor, headerText, ivBalanceEyes, ivBalanceRefresh, ivCoin, ivFilter, ivSearch, ivStrategySet, recyclerView, refreshLayout, strategyText, tvApiBind, tvCreateRobot, tvStatus, balanceContainer, errorContainer, errorText);
    }
    // For example, a missing errorText yields a message ending in com.elmevex.royalq:id/errorText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
