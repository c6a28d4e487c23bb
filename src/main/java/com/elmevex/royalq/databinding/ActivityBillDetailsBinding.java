/*
 * Binds a RelativeLayout-rooted screen and fourteen required children to final fields for direct
 * use, including a tab strip, a toolbar, a ViewPager2 and five text views. inflate loads the
 * layout without attaching, optionally adds it to a parent, and passes the root to bind. bind
 * checks every child by id in order and either returns a complete binding or throws for the first
 * id it cannot find. Nothing changes after construction.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBillDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final View statusBar;

  @NonNull
  public final View statusBar1;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final AppCompatTextView tvProfitDay;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Mapping is positional: secondImage fills ivShare, firstContainer fills layoutShare, the two
   * dividers fill statusBar and statusBar1, and firstText fills tvProfitDay, while the rest keep
   * their parameter names. Keep the argument order in bind in step with this list when adding or
   * removing a view.
   */
  public ActivityBillDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull LinearLayout firstContainer, @NonNull LinearLayout secondContainer,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull TabLayout tabs,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView firstText,
      @NonNull TextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.ivShare = secondImage;
    this.layoutShare = firstContainer;
    this.secondContainer = secondContainer;
    this.statusBar = firstDivider;
    this.statusBar1 = secondDivider;
    this.tabs = tabs;
    this.toolBar = toolbar;
    this.tvProfitDay = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because with true it would return the
    // parent, and bind needs the layout's own root.
    View root = inflater.inflate(2131492928, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the same order as the constructor parameters, and the first one that returns
    // null decides which id the exception names.
    missingId: {
      id = 2131296926;
      // Null here means no view below rootView carries this id; a view of a different class would
      // instead throw ClassCastException on assignment.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296943;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297169;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = 2131297173;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = 2131297686;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131297687;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // This tabs id differs from the one ActivityBillBinding looks up, so a root inflated for
      // that binding fails here even though most of the other ids match.
      id = 2131297708;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298177;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131298178;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131298195;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131298196;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131298348;
      // fifthText is typed as plain TextView, so any TextView subclass with this id is accepted.
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131298463;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups return a view; the RelativeLayout cast is the last
      // point that can fail.
      return new ActivityBillDetailsBinding((RelativeLayout) rootView, firstImage, secondImage,
          firstContainer, secondContainer, firstDivider, secondDivider, tabs, toolbar, firstText,
          secondText, thirdText, fourthText, fifthText, pager);
    }
    // The message uses the resource name of the id recorded before the failing lookup, so it
    // identifies the missing view without a debugger.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never partly built: either every field is filled or this unchecked exception
    // propagates to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
