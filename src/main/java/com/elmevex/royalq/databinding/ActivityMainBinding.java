/*
 * Binds the activity_main layout: a FrameLayout content area and an included navigation layout
 * under a LinearLayout root. The inflate overloads inflate the layout and delegate to bind, which
 * finds the content frame, then the navigation root, and wraps the navigation root in a
 * LayoutNavigationMainBinding. The binding is constructed only when both are present; otherwise
 * bind throws a NullPointerException naming the missing id.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * This field is a nested binding, so the navigation layout's own views are reached through it
   * rather than through this class.
   */
  @NonNull
  public final LayoutNavigationMainBinding navigation;

  public ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame,
      @NonNull LayoutNavigationMainBinding navigation) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but the root is attached only by the addView below, and
    // only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // contentFrame is searched first, so when both children are missing the message names
    // contentFrame.
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.navigation;
      View navigationRoot = ViewBindings.findChildViewById(rootView, id);
      if (navigationRoot == null) {
        break missingId;
      }
      // The included layout is bound only after its root has been found, so
      // LayoutNavigationMainBinding.bind never receives null from this method.
      LayoutNavigationMainBinding navigation = LayoutNavigationMainBinding.bind(navigationRoot);

      // The cast requires the root to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, contentFrame, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
