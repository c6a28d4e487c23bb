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

/**
 * Binding for the inviter layout. Its eight child views are all required, and their order is the
 * order of the constructor arguments.
 */
public final class FragmentInviterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView die;

  @NonNull
  public final TextView in;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * Views of the same type sit next to each other here, so reordering these arguments still
   * compiles but silently swaps views.
   */
  public FragmentInviterBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView die,
      @NonNull TextView in, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.image = image;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.die = die;
    this.in = in;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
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
    // Inflated detached first, then added to the parent only when attachToParent is set. A null
    // parent is only valid when that flag is false.
    View root = inflater.inflate(2131493165, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviterBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the exception can report which view is missing.
    int id;
    missingId: {
      id = 2131296835;
      // The field called image takes this id, and imageView takes the next one. The names do not
      // follow the order of the ids.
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

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentInviterBinding((LinearLayout) rootView, image, imageView, imageView2, die,
          in, textView10, textView11, textView12);
    }
    // Resolves the int id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
