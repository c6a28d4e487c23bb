/*
 * Binds the star bill screen, whose LinearLayout root holds a title text, a Material TabLayout and
 * a ViewPager2. bind looks up the three views by id in that order and returns a holder only when
 * all three are found. inflate builds the tree and routes it through bind. Linking the tabs to the
 * pager's pages is not done here.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elmevex.royalq.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStarBillBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns the views without checking them. bind is the route that confirms each one exists under
   * the root.
   */
  public ActivityStarBillBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout,
      @NonNull TextView titleText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind searches from it. An addView with a null parent
    // fails when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_star_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarBillBinding bind(@NonNull View rootView) {
    // Because id is set before each lookup, a missing viewPager with a present tabLayout and
    // titleText yields an error naming viewPager.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityStarBillBinding((LinearLayout) rootView, tabLayout, titleText, viewPager);
    }
    // getResourceName converts the failed int id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
