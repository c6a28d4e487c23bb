/*
 * Binds a layout resource whose LinearLayout root must contain eleven identified views: two
 * ImageViews, three LinearLayouts and six TextViews. Both inflate overloads end in bind. bind
 * checks the ids in a fixed order and either returns a holder with every reference filled or
 * throws naming the first gap. The instance shares no state beyond these references, all of which
 * point into the single tree passed to bind.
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
import com.elmevex.royalq.R;

/**
 * A holder only: it reads no data and sets no listeners, so all behaviour for these views lives in
 * the code that uses the fields.
 */
public final class ActivitySecurityLogDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  /**
   * The six TextView parameters and the two ImageView parameters each share a type, so only the
   * argument order in bind keeps text1 through text6 and imageView1 and imageView2 matched to
   * their own views.
   */
  public ActivitySecurityLogDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1,
      @NonNull ImageView imageView2,
      @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2,
      @NonNull LinearLayout layoutService,
      @NonNull TextView text1,
      @NonNull TextView text2,
      @NonNull TextView text3,
      @NonNull TextView text4,
      @NonNull TextView text5,
      @NonNull TextView text6) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutService = layoutService;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. Passing false there and calling addView
    // afterwards means the root is attached at most once.
    View root = inflater.inflate(R.layout.activity_security_log_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityLogDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup: if the tree has no imageView1, the method stops here and none of
      // the later ids is checked.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layoutService;
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      // text1 to text6 are checked in numeric order, so when several are missing, the
      // lowest-numbered one is reported.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout; bind checks only the views found under
      // it by id, never the root's type.
      return new ActivitySecurityLogDetailsBinding((LinearLayout) rootView, imageView1, imageView2, layout1, layout2, layoutService, text1, text2, text3, text4, text5, text6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
