/*
 * Binds a RelativeLayout-rooted layout whose children are a NestedScrollView, a LinearLayout, a
 * RecyclerView and a TextView. inflate builds the tree and calls bind. bind looks the children up
 * by id in that order, returns a binding only when all four exist, and otherwise throws naming the
 * first missing id.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStarStrategySymbolBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView layoutEmpty;

  @NonNull
  public final LinearLayout layoutRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSyncStatus;

  /**
   * Matches arguments by position: scrollView fills layoutEmpty, contentLayout fills
   * layoutRecycler and titleText fills tvSyncStatus.
   */
  public FragmentStarStrategySymbolBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layoutEmpty = scrollView;
    this.layoutRecycler = contentLayout;
    this.recyclerView = recyclerView;
    this.tvSyncStatus = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarStrategySymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarStrategySymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(2131493178, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarStrategySymbolBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      // The view under this id is typed as a NestedScrollView, so the layout must use that class
      // for it. A different class throws ClassCastException here instead of taking the missing-id
      // path.
      id = 2131297054;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297159;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297548;
      // Checked after the two layouts, so if it is missing along with them, only the earliest
      // missing id is named.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298318;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentStarStrategySymbolBinding((RelativeLayout) rootView, scrollView,
          contentLayout, recyclerView, titleText);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
