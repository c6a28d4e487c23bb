/*
 * Connects a layout inflated from one fixed resource to typed references for its views: a
 * NestedScrollView root and fourteen children that the layout must contain. Callers either use one
 * of the two inflate overloads, which both end in bind, or call bind directly on a tree they
 * inflated themselves. bind looks up every child by a fixed id in a fixed order and builds the
 * object only when all fourteen are found. The first missing child aborts the whole bind with an
 * exception naming its id. After construction the public final fields act as a read-only map from
 * names to views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.widget.NoScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineSyncBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final NoScrollGridView gridView;

  /**
   * Filled from the constructor's firstImage argument, which bind takes from the third lookup.
   */
  @NonNull
  public final ImageView ivContactOwner;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Filled from the constructor's fifthText argument.
   */
  @NonNull
  public final TextView tvSyncStatus;

  @NonNull
  public final TextView sixthText;

  /**
   * Stores each argument unchanged and matches arguments to fields by position. Several
   * neighbouring arguments share a type, such as the six TextViews, so swapping two of them would
   * still compile. The order here must therefore match the order bind passes them in.
   */
  public FragmentMineSyncBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView avatarImage, @NonNull NoScrollGridView gridView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.civHead = avatarImage;
    this.gridView = gridView;
    this.ivContactOwner = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.tvSyncStatus = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view that bind received and cast, so the root and the looked-up children
    // always belong to one tree.
    return rootView;
  }

  @NonNull
  public static FragmentMineSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated tree gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, because LayoutInflater would
    // otherwise return the parent instead of the inflated root, and bind needs the layout's own
    // top view. Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(2131493172, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSyncBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, id holds the one that was not found.
    int id;
    // Each break missingId jumps past the return to the throw below, so the constructor runs only
    // when every lookup has succeeded.
    missingId: {
      // Lookups run in this order, and when several views are missing only the first in this
      // sequence is reported. For example, if the avatar is found but the grid is not, id is left
      // at the grid's id and no later lookup runs.
      id = 2131296472;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296741;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131296842;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296912;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297019;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131297048;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131297054;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131297522;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298097;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131298182;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131298288;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131298304;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131298318;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131298340;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView. Any other root type throws
      // ClassCastException here, after all children were already found.
      return new FragmentMineSyncBinding((NestedScrollView) rootView, avatarImage, gridView,
          firstImage, secondImage, firstLayout, secondLayout, thirdLayout, recyclerView, firstText,
          secondText, thirdText, fourthText, fifthText, sixthText);
    }
    // Reached only through a break. Turns the numeric id stored at the failed lookup back into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
