/*
 * Binds a navigation bar rooted at a LinearLayout. The fields form five sets sharing a suffix
 * (Circle, Home, Message, Mine, Strategy), each with an ll container, an iv icon and a tv label,
 * plus one more icon held in ivUnreadMsg. bind looks up sixteen descendant views by resource ID in
 * icon, container, label order and stops at the first missing one. It casts the root only when it
 * builds the holder.
 */
package com.elmevex.royalq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNavigationMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuCircle;

  @NonNull
  public final ImageView ivMenuHome;

  @NonNull
  public final ImageView ivMenuMessage;

  @NonNull
  public final ImageView ivMenuMine;

  @NonNull
  public final ImageView ivMenuStrategy;

  @NonNull
  public final ImageView ivUnreadMsg;

  @NonNull
  public final LinearLayout llMenuCircle;

  @NonNull
  public final LinearLayout llMenuHome;

  /**
   * Unlike the other four ll fields, this one is a RelativeLayout. Code that handles all tab
   * containers together needs a common type such as ViewGroup.
   */
  @NonNull
  public final RelativeLayout llMenuMessage;

  @NonNull
  public final LinearLayout llMenuMine;

  @NonNull
  public final LinearLayout llMenuStrategy;

  @NonNull
  public final TextView tvMenuCircle;

  @NonNull
  public final TextView tvMenuHome;

  @NonNull
  public final TextView tvMenuMessage;

  @NonNull
  public final TextView tvMenuMine;

  @NonNull
  public final TextView tvMenuStrategy;

  /**
   * Assigns by position, not by name: firstIcon goes to ivMenuCircle, sixthIcon to ivUnreadMsg and
   * centerTab to llMenuMessage. Callers must pass views in field declaration order.
   */
  public LayoutNavigationMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon,
      @NonNull ImageView fifthIcon, @NonNull ImageView sixthIcon,
      @NonNull LinearLayout firstTab, @NonNull LinearLayout secondTab,
      @NonNull RelativeLayout centerTab, @NonNull LinearLayout fourthTab,
      @NonNull LinearLayout fifthTab, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel) {
    this.rootView = rootView;
    this.ivMenuCircle = firstIcon;
    this.ivMenuHome = secondIcon;
    this.ivMenuMessage = thirdIcon;
    this.ivMenuMine = fourthIcon;
    this.ivMenuStrategy = fifthIcon;
    this.ivUnreadMsg = sixthIcon;
    this.llMenuCircle = firstTab;
    this.llMenuHome = secondTab;
    this.llMenuMessage = centerTab;
    this.llMenuMine = fourthTab;
    this.llMenuStrategy = fifthTab;
    this.tvMenuCircle = firstLabel;
    this.tvMenuHome = secondLabel;
    this.tvMenuMessage = thirdLabel;
    this.tvMenuMine = fourthLabel;
    this.tvMenuStrategy = fifthLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationMainBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup for the error message.
    int id;
    // A null result from any lookup breaks to the throw. Getting past the last lookup means all
    // sixteen views were found.
    missingId: {
      id = 2131296894;
      // findChildViewById returns null when no descendant has this ID. The result is cast to
      // ImageView, so a view of another class under this ID throws ClassCastException.
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131296895;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131296896;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131296897;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = 2131296898;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = 2131296970;
      ImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = 2131297242;
      LinearLayout firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = 2131297243;
      LinearLayout secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = 2131297244;
      // Looked up as a RelativeLayout. If this ID belongs to a different container class, the cast
      // fails even though the view exists.
      RelativeLayout centerTab = ViewBindings.findChildViewById(rootView, id);
      if (centerTab == null) {
        break missingId;
      }

      id = 2131297245;
      LinearLayout fourthTab = ViewBindings.findChildViewById(rootView, id);
      if (fourthTab == null) {
        break missingId;
      }

      id = 2131297246;
      LinearLayout fifthTab = ViewBindings.findChildViewById(rootView, id);
      if (fifthTab == null) {
        break missingId;
      }

      id = 2131298079;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131298080;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131298081;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131298082;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131298083;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a missing child is reported before a root that
      // is not a LinearLayout.
      return new LayoutNavigationMainBinding((LinearLayout) rootView, firstIcon, secondIcon,
          thirdIcon, fourthIcon, fifthIcon, sixthIcon, firstTab, secondTab, centerTab, fourthTab,
          fifthTab, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel);
    }
    // id still holds the failed ID. getResourceName converts it to the resource name and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every field of a returned instance is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
