/*
 * Binds the market strategy layout, whose root is a SmartRefreshLayout. bind finds three children
 * by numeric ID (a LinearLayout held as constraintLayout, a RecyclerView and a TextView), then a
 * LinearLayout through R.id.linearLayout. It builds the binding only if all are present. The
 * refresh layout is not looked up: it is the root itself, so rootView and refreshLayout refer to
 * the same object.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmevex.royalq.R;

public final class FragmentMarketStrategyBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView. bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCreateRobot;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Parameter order differs from field order: refreshLayout comes third and gameList fourth. bind
   * passes its arguments in this parameter order.
   */
  public FragmentMarketStrategyBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView gameList, @NonNull TextView textView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.recyclerView = gameList;
    this.refreshLayout = refreshLayout;
    this.tvCreateRobot = textView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so root is the layout itself. It is added to parent afterwards only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(2131493166, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketStrategyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297054;
      LinearLayout constraintLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297054);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root doubles as the refresh layout. This cast throws ClassCastException before the
      // remaining lookups run if the inflated root is not a SmartRefreshLayout, and it never takes
      // the missing-ID path.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = 2131297548;
      RecyclerView gameList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131297548);
      if (gameList == null) {
        break missingId;
      }

      id = 2131297921;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131297921);
      if (textView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // Generic lookup: the LinearLayout type is inferred from the assignment, so a view of
      // another class under this ID throws ClassCastException here.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      // Casts rootView again for the rootView field, so refreshLayout and rootView hold the same
      // object.
      return new FragmentMarketStrategyBinding((SmartRefreshLayout) rootView, constraintLayout,
          refreshLayout, gameList, textView, linearLayout);
    }
    // The reported ID is the first missing one in lookup order: constraintLayout, the
    // RecyclerView, the TextView, then linearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
