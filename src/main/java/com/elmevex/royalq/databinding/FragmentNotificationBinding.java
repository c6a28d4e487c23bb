/*
 * Binds a layout with a RelativeLayout root that holds an included empty-state layout and a
 * RecyclerView. inflate builds the view tree and hands it to bind. bind finds both children by id,
 * wraps the included one in its own LayoutEmptyDataBinding, and throws naming the first id it
 * cannot find.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutEmptyDataBinding emptyDataBinding;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyDataBinding, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyDataBinding = emptyDataBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that bind receives the inflated root, not the parent. Attaching, when
    // requested, happens separately below.
    View root = inflater.inflate(2131493173, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      id = 2131297054;
      // The include is looked up as a plain View, because its id marks the root of the included
      // layout. The nested binding is built only once that view is known to be present.
      View emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }
      // Built before the RecyclerView lookup, so it is simply discarded if that lookup fails.
      LayoutEmptyDataBinding binding_emptyData = LayoutEmptyDataBinding.bind(emptyData);

      id = 2131297548;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentNotificationBinding((RelativeLayout) rootView, binding_emptyData,
          recyclerView);
    }
    // The message names whichever of the two ids was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
