/*
 * Binds the item_robot_select_build layout, whose root is a ConstraintLayout. inflate builds the
 * tree and bind finds a BlurView and a LinearLayout beneath the root, then stores all three. The
 * holder only exposes the BlurView; nothing here sets it up. A missing child makes bind throw with
 * that child's resource name.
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

import com.elmevex.royalq.R;

import eightbitlab.com.blurview.BlurView;

public final class ItemRobotSelectBuildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * The contentLayout argument is stored as layoutContainer.
   */
  public ItemRobotSelectBuildBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.layoutContainer = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobotSelectBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the item root for bind; addView then needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_robot_select_build, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobotSelectBuildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131296382;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = 2131297034;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast here is to ConstraintLayout, unlike the LinearLayout roots of the other item
      // bindings.
      return new ItemRobotSelectBuildBinding((ConstraintLayout) rootView, blurView,
          contentLayout);
    }
    // If the BlurView is found but the LinearLayout lookup returns null, id holds the second value
    // and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
