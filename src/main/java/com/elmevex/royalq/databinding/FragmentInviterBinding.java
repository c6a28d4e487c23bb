/*
 * Binds the inviter layout: a LinearLayout root, three ImageViews and eight TextViews. The inflate
 * overloads build the view tree and hand its root to bind. bind locates the eleven children in a
 * fixed order and stops at the first missing one with an exception that names its resource;
 * otherwise it passes them by position to the constructor. The last three lookups use named R.id
 * constants and the generic return of findChildViewById instead of numeric IDs and explicit casts,
 * and both forms perform the same kind of search.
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

public final class FragmentInviterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContactInstructor;

  @NonNull
  public final ImageView ivContactInviter;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmptyInstructor;

  @NonNull
  public final TextView tvGetInstructor;

  @NonNull
  public final TextView tvInstructor;

  @NonNull
  public final TextView tvInviter;

  /**
   * These three fields share their names with their constructor parameters and their R.id entries,
   * unlike the fields above, whose parameter names differ.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Assigns by position: image to ivClose, die to tvCancel, in to tvEmptyInstructor, textView10 to
   * tvGetInstructor, textView11 to tvInstructor and textView12 to tvInviter. All eight TextView
   * parameters share a type, so the order in bind's call must match exactly.
   */
  public FragmentInviterBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView die,
      @NonNull TextView in, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12,
      @NonNull TextView textView2,
      @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.ivClose = image;
    this.ivContactInstructor = imageView;
    this.ivContactInviter = imageView2;
    this.tvCancel = die;
    this.tvEmptyInstructor = in;
    this.tvGetInstructor = textView10;
    this.tvInstructor = textView11;
    this.tvInviter = textView12;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the returned view is the inflated root that bind expects. addView
    // runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131493165, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same ID serves the close image in FragmentInviteCodeBinding. Lookups are scoped to
      // rootView, so reusing an ID across layouts does not conflict.
      id = 2131296835;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, 2131296835);
      if (image == null) {
        break missingId;
      }

      id = 2131296840;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131296840);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296841;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296841);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297857;
      TextView die = (TextView) ViewBindings.findChildViewById(rootView, 2131297857);
      if (die == null) {
        break missingId;
      }

      id = 2131297953;
      TextView in = (TextView) ViewBindings.findChildViewById(rootView, 2131297953);
      if (in == null) {
        break missingId;
      }

      id = 2131297992;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, 2131297992);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131298016;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, 2131298016);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131298029;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, 2131298029);
      if (textView12 == null) {
        break missingId;
      }

      // id is assigned from the named constant and then passed to the lookup, so a failure here is
      // reported the same way as for the numeric IDs above.
      id = R.id.textView2;
      // findChildViewById is generic, so the target type is inferred from the variable. A view of
      // another class under this ID fails with ClassCastException at the assignment.
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeed. The root is cast to LinearLayout here.
      return new FragmentInviterBinding((LinearLayout) rootView, image, imageView, imageView2, die,
          in, textView10, textView11, textView12, textView2, textView4, textView5);
    }
    // Resolves the id of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
