/*
 * Binds an item whose ConstraintLayout root contains a BlurView from the blurview library and a
 * LinearLayout container. bind finds both by resource ID, the blur view first, and throws a
 * NullPointerException naming whichever one is missing. inflate builds the layout and hands its
 * root to bind.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

public final class ItemStrategyRobotBuildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LinearLayout layoutContainer;

  public ItemStrategyRobotBuildBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.blurView = blurView;
    // The constructor's layout argument, the second view bind finds, is stored as layoutContainer.
    this.layoutContainer = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent may be null only when attachToParent is false, because attaching calls
   * parent.addView directly after inflation.
   */
  @NonNull
  public static ItemStrategyRobotBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493372, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrategyRobotBuildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296382;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = 2131297034;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and runs only after both children were
      // found.
      return new ItemStrategyRobotBuildBinding((ConstraintLayout) rootView, blurView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
