/*
 * Binds the star strategy home screen: a circular head image, name and description texts, and a
 * tab strip over a ViewPager2, all beneath one LinearLayout root. bind checks the five ids in a
 * fixed order and throws a NullPointerException for the first one that is absent. inflate inflates
 * the layout and calls bind, so both routes yield a fully populated holder.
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
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityStarStrategyHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The lookup result is assigned to a CircleImageView, so the view with this id must be that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the views in field order without validating them. bind is the checked way to build one.
   */
  public ActivityStarStrategyHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHead,
      @NonNull TextView descText,
      @NonNull TextView nameText,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.descText = descText;
    this.nameText = nameText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarStrategyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarStrategyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always searches from this layout's own root. Attaching
    // is done afterwards, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_star_strategy_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarStrategyHomeBinding bind(@NonNull View rootView) {
    // For example, if civHead, descText and nameText are found but tabLayout is not, id is
    // R.id.tabLayout at the break, so the message names tabLayout and viewPager is never looked
    // up.
    int id;
    missingId: {
      id = R.id.civHead;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new ActivityStarStrategyHomeBinding((LinearLayout) rootView, civHead, descText, nameText, tabLayout, viewPager);
    }
    // getResourceName resolves the failed id to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
