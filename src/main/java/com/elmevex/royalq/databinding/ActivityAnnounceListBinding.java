/*
 * Gives the announcement-list layout's views typed final fields: an included empty-data layout, a
 * SmartRefreshLayout around a RecyclerView, a divider, a toolbar and a header text. inflate builds
 * R.layout.activity_announce_list and passes the root to bind. bind resolves each id in order,
 * wraps the empty state in its own binding, and throws with the resource name of the first missing
 * view. The field set matches ActivityAnnounceBinding's, minus the TabLayout.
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
import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAnnounceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The included empty-data layout, held as a LayoutEmptyDataBinding rather than a raw View.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyState;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Resolved from the shared R.id.recycler_view id.
   */
  @NonNull
  public final RecyclerView announceList;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Resolved from R.id.header_text.
   */
  @NonNull
  public final TextView titleText;

  public ActivityAnnounceListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyState, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView announceList, @NonNull View divider,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.refreshLayout = refreshLayout;
    this.announceList = announceList;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnounceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false, so bind always gets the layout root.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_announce_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnounceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view's id.
    missingId: {
      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The empty-state view is wrapped in its binding before the later lookups run.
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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityAnnounceListBinding((LinearLayout) rootView, binding_emptyState,
          refreshLayout, announceList, divider, toolbar, titleText);
    }
    // Reached only through a break. For example, a missing toolbar leaves id at R.id.toolbar, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
