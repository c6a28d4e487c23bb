/*
 * Binds the views of the activity_team_bill layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which finds the recycler view, content view, toolbar and pager
 * beneath it and stores them with the root in an immutable holder. Callers either inflate a fresh
 * tree or bind one that already exists, then use getRoot to place the LinearLayout root on screen.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityTeamBillBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View contentView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 pager;

  public ActivityTeamBillBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View contentView,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.contentView = contentView;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent is given, so the inflated tree gets no parent layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, only supplies layout
    // params, and attaching is done below on request.
    View root = inflater.inflate(R.layout.activity_team_bill, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, as addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamBillBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root fails this cast after all four lookups
      // have succeeded.
      return new ActivityTeamBillBinding((LinearLayout) rootView, recyclerView, contentView,
          toolbar, pager);
    }
    // Reached only by a break, so id holds the first absent child; with no toolbar, for instance,
    // id is R.id.toolbar and the message ends in its name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
