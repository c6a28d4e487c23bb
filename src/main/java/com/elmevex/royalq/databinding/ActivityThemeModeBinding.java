/*
 * Gives typed access to the activity_theme_mode layout: three image views, three linear layouts,
 * the content view and the toolbar under a LinearLayout root. inflate creates the tree unattached,
 * adds it to a parent only when asked, and hands the root to bind. bind finds each child by id in
 * a fixed order and builds the holder, or throws naming the first one missing.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityThemeModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final LinearLayout layoutDay;

  @NonNull
  public final LinearLayout layoutNight;

  @NonNull
  public final LinearLayout layoutSystem;

  @NonNull
  public final View contentView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Fields and layout ids differ in name: iconFirst to iconThird come from themeIconFirst to
   * themeIconThird, and layoutDay, layoutNight and layoutSystem receive optionFirst, optionSecond
   * and optionThird in that order.
   */
  public ActivityThemeModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull LinearLayout optionFirst, @NonNull LinearLayout optionSecond,
      @NonNull LinearLayout optionThird, @NonNull View contentView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.layoutDay = optionFirst;
    this.layoutNight = optionSecond;
    this.layoutSystem = optionThird;
    this.contentView = contentView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attachment to the check below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_theme_mode, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeModeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The image views are looked up under themeIcon ids while the fields and locals drop that
      // prefix.
      id = R.id.themeIconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.themeIconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.themeIconThird;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      // A view with one of these option ids that is not a LinearLayout would fail the typed
      // assignment with a ClassCastException.
      id = R.id.optionFirst;
      LinearLayout optionFirst = ViewBindings.findChildViewById(rootView, id);
      if (optionFirst == null) {
        break missingId;
      }

      id = R.id.optionSecond;
      LinearLayout optionSecond = ViewBindings.findChildViewById(rootView, id);
      if (optionSecond == null) {
        break missingId;
      }

      id = R.id.optionThird;
      LinearLayout optionThird = ViewBindings.findChildViewById(rootView, id);
      if (optionThird == null) {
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

      return new ActivityThemeModeBinding((LinearLayout) rootView, iconFirst, iconSecond, iconThird,
          optionFirst, optionSecond, optionThird, contentView, toolbar);
    }
    // Only a break reaches here; for a tree lacking only the toolbar, id is R.id.toolbar and the
    // thrown message names it as package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
