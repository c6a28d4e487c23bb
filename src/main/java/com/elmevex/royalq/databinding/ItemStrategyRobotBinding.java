/*
 * Binds a small item whose LinearLayout root holds an icon and two text views, and exposes them as
 * final fields. inflate builds the layout and passes its root to bind. bind finds the icon and
 * both texts by resource ID and throws, naming the first one that is absent. The layout field and
 * rootView refer to the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStrategyRobotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  public ItemStrategyRobotBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layout, @NonNull TextView textFirst, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.ivIcon = image;
    this.layout = layout;
    this.tvMessage = textFirst;
    this.tvName = textSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the layout's own root is returned, then attaches it only on
   * request; with attachToParent true, a null parent fails at addView.
   */
  @NonNull
  public static ItemStrategyRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493371, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrategyRobotBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the lookup in progress, so breaking out of this block leads straight
    // to the message naming that view.
    missingId: {
      id = 2131296883;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root view itself doubles as the layout field
      LinearLayout layout = (LinearLayout) rootView;

      id = 2131298084;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131298097;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, once above for layout and once here; a root of
      // another type throws a ClassCastException at the first cast, after only the icon lookup has
      // run.
      return new ItemStrategyRobotBinding((LinearLayout) rootView, image, layout, textFirst,
          textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
