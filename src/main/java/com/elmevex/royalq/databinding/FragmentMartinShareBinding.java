/*
 * Gives typed access to the views of the fragment_martin_share layout, so callers reach each child
 * without repeated lookups. Callers start with one of the inflate methods or with bind. Inflate
 * builds the view tree and passes its root to bind. Bind finds every required child by ID and
 * returns a filled instance, or throws with the first ID it could not find. Three child sections
 * are wrapped in their own binding classes, which bind creates from views found under the root.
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

public final class FragmentMartinShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final LayoutMartinShareContent1Binding layoutShareContent1;

  @NonNull
  public final LayoutMartinShareContent2Binding layoutShareContent2;

  @NonNull
  public final LayoutMartinShareContent3Binding layoutShareContent3;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewTop;

  public FragmentMartinShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutIndicator,
      @NonNull LayoutMartinShareContent1Binding layoutShareContent1,
      @NonNull LayoutMartinShareContent2Binding layoutShareContent2,
      @NonNull LayoutMartinShareContent3Binding layoutShareContent3,
      @NonNull TextView tvSave,
      @NonNull TextView tvShare,
      @NonNull View viewBottom,
      @NonNull ViewPager2 viewPager,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.layoutIndicator = layoutIndicator;
    this.layoutShareContent1 = layoutShareContent1;
    this.layoutShareContent2 = layoutShareContent2;
    this.layoutShareContent3 = layoutShareContent3;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.viewBottom = viewBottom;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMartinShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMartinShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters while the call still
    // returns the inflated root itself rather than parent, which is the view bind must start from.
    View root = inflater.inflate(R.layout.fragment_martin_share, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMartinShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the missing view; lookups run in a fixed order and the first absent view ends the
    // search.
    missingId: {
      id = R.id.layoutIndicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layoutShareContent1;
      View layoutShareContent1Root = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareContent1Root == null) {
        break missingId;
      }
      // The section's root is passed to its own binding's bind before the next lookup runs, so
      // that section is fully resolved before tvSave is searched for.
      LayoutMartinShareContent1Binding layoutShareContent1 = LayoutMartinShareContent1Binding.bind(layoutShareContent1Root);

      id = R.id.layoutShareContent2;
      View layoutShareContent2Root = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareContent2Root == null) {
        break missingId;
      }
      LayoutMartinShareContent2Binding layoutShareContent2 = LayoutMartinShareContent2Binding.bind(layoutShareContent2Root);

      id = R.id.layoutShareContent3;
      View layoutShareContent3Root = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareContent3Root == null) {
        break missingId;
      }
      LayoutMartinShareContent3Binding layoutShareContent3 = LayoutMartinShareContent3Binding.bind(layoutShareContent3Root);

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind succeeds only on a tree whose root is a
      // LinearLayout; any other root class throws ClassCastException here.
      return new FragmentMartinShareBinding((LinearLayout) rootView, layoutIndicator, layoutShareContent1, layoutShareContent2, layoutShareContent3, tvSave, tvShare, viewBottom, viewPager, viewTop);
    }
    // getResourceName returns the full package:type/entry name, so a missing tvSave yields a
    // message ending in com.elmevex.royalq:id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
