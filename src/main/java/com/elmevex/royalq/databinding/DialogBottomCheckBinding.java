/*
 * Gives typed access to one inflated layout whose root is a LinearLayout holding a close image, an
 * MHRecyclerView list and a text view. A caller either calls inflate, which inflates the layout
 * resource and passes the result to bind, or hands an already inflated view straight to bind. bind
 * finds each required child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. A binding built by bind therefore holds no null views.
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

import com.elmevex.royalq.widget.MHRecyclerView;

public final class DialogBottomCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MHRecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Stores the views exactly as given and checks nothing; the image argument becomes ivClose. Code
   * that calls this directly instead of going through bind must supply non-null views itself.
   */
  public DialogBottomCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull MHRecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivClose = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. false
    // keeps the inflater from attaching the view, because the step below attaches it when asked;
    // doing both would add the view twice.
    View root = inflater.inflate(2131493116, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when the block is left by break it still holds
      // the id that failed.
      id = 2131296835;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297548;
      MHRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298348;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogBottomCheckBinding((LinearLayout) rootView, imageView, recyclerView,
          textView);
    }
    // This is reached only through a break, and getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
