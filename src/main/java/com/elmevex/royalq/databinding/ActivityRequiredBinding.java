/*
 * Binds the views of one inflated layout, rooted at a RelativeLayout, into final fields, including
 * two separate ViewPager2 instances. inflate loads the layout and passes its root to bind. bind
 * resolves twelve child ids in order and either builds the binding or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityRequiredBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final View viewLineStep1;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View view3;

  /**
   * Arguments are stored by position. The third and fourth ImageView arguments become ivClose and
   * ivReturn, line becomes statusBar, and view1 becomes viewLineStep1. bind must keep this order,
   * because same-typed arguments can be swapped without a compile error.
   */
  public ActivityRequiredBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull View line, @NonNull MaterialToolbar toolbar,
      @NonNull View view1, @NonNull View view2, @NonNull ViewPager2 viewPager2,
      @NonNull ViewPager2 pager,
      @NonNull View view3) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.ivClose = imageView3;
    this.ivReturn = imageView4;
    this.imageView5 = imageView5;
    this.statusBar = line;
    this.toolBar = toolbar;
    this.viewLineStep1 = view1;
    this.view2 = view2;
    // viewpager and pager come from two different ids and are distinct ViewPager2 instances.
    this.viewpager = viewPager2;
    this.pager = pager;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not parent, reaches bind. Attaching is
    // then done by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(2131493008, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequiredBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id still set to that lookup's id, which the code
    // after the block turns into a resource name.
    missingId: {
      id = 2131296800;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296811;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131296835;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // This is the same id that the register binding stores as ivReturn. Lookups run only under
      // this rootView, so reusing an id across layouts does not clash.
      id = 2131296934;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131296973;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131297686;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298451;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = 2131298452;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = 2131298463;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Named R.id constants go through the same null-and-break check as the numeric ids.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }
      // The cast requires the bound root to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityRequiredBinding((RelativeLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, imageView5, line, toolbar, view1, view2, viewPager2, pager, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
