/*
 * Turns the fragment_strategy_robot layout into a typed handle. inflate builds the view tree, bind
 * finds the one required child below the root and pairs it with the root, and getRoot returns that
 * root for the caller to display.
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
import com.elmevex.royalq.R;

public final class FragmentStrategyRobotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the RecyclerView found under R.id.b. The view with that id must be a RecyclerView or a
   * subclass, because bind assigns the lookup result to this type.
   */
  @NonNull
  public final RecyclerView b;

  public FragmentStrategyRobotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView b) {
    this.rootView = rootView;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategyRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrategyRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_strategy_robot, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The view is inflated with attach set to
      // false and added here, so the parent is still used to build its layout parameters.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrategyRobotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b;
      RecyclerView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      return new FragmentStrategyRobotBinding((LinearLayout) rootView, b);
    }
    // Reached only by a break, so id still holds the one id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
