/*
 * Gives the announcement layout's views typed final fields: a refreshable list, a tab strip, a
 * toolbar with its header text, and an included empty-data layout. inflate builds
 * R.layout.activity_announce and hands the root to bind. bind checks each id in turn and either
 * builds the binding or throws with the resource name of the first missing view.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAnnounceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The included empty-data layout, kept as its own binding so its children are reachable through
   * it.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyState;

  /**
   * A SmartRefreshLayout from the scwang refresh library, which bind finds under
   * R.id.refresh_layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Resolved from the shared R.id.recycler_view id.
   */
  @NonNull
  public final RecyclerView announceList;

  @NonNull
  public final View divider;

  /**
   * Resolved from R.id.announce_tab_layout, not R.id.tab_layout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Resolved from R.id.header_text.
   */
  @NonNull
  public final TextView titleText;

  public ActivityAnnounceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyState, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView announceList, @NonNull View divider, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.refreshLayout = refreshLayout;
    this.announceList = announceList;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the parent's layout params while still
    // handing bind the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_announce, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnounceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out here with id still naming the missing view, so the constructor is
    // skipped.
    missingId: {
      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The empty-state view is wrapped in its own binding immediately, before refresh_layout is
      // checked.
      LayoutEmptyDataBinding binding_emptyState = LayoutEmptyDataBinding.bind(emptyState);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView announceList = ViewBindings.findChildViewById(rootView, id);
      if (announceList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.announce_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Otherwise ClassCastException follows
      // after all lookups pass.
      return new ActivityAnnounceBinding((LinearLayout) rootView, binding_emptyState, refreshLayout,
          announceList, divider, tabLayout, toolbar, titleText);
    }
    // Only reached on a break. If, say, every view but header_text resolves, the message names
    // header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
