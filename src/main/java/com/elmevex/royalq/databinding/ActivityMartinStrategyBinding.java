/*
 * Inflates the activity_martin_strategy layout and binds its two images, separator, tab strip,
 * toolbar and ViewPager2 into final fields. inflate passes the inflated root to bind, and bind
 * passes the found views to the constructor. The first ID that cannot be found stops bind with a
 * NullPointerException naming it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.elmevex.royalq.R;

public final class ActivityMartinStrategyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The first image, found under R.id.leftImage, is stored as ivLog, and the second, from
   * R.id.rightImage, as ivOrder. Both are ImageViews, so swapping these arguments compiles but
   * exchanges the two views.
   */
  public ActivityMartinStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull View separatorView, @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivLog = firstImage;
    this.ivOrder = secondImage;
    this.separatorView = separatorView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMartinStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMartinStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root. Passing the
    // parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_martin_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMartinStrategyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and a null result breaks out of this block to the throw. id
    // keeps the ID that failed, e.g. R.id.rightImage if only that view is absent.
    missingId: {
      id = R.id.leftImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view under this ID that is not a ViewPager2 fails with ClassCastException at this
      // assignment, not with the missing-view error.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout needs the layout's root to be that class, or ClassCastException
      // is thrown here.
      return new ActivityMartinStrategyBinding((LinearLayout) rootView, firstImage, secondImage,
          separatorView, tabLayout, toolbar, viewPager);
    }
    // getResourceName converts the failed numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
