/*
 * Binds the fragment_exchange_api layout to typed fields: two image views, two text views and a
 * RecyclerView under a LinearLayout root. inflate creates the view tree and passes it to bind,
 * which finds each child by ID in field order and builds the instance only if all five exist.
 * getRoot returns the outer layout for the caller to display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class FragmentExchangeApiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView ivDoubt;

  /**
   * Only the view reference is held here; adapter and layout manager are left for the caller to
   * set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondText;

  public FragmentExchangeApiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstImage,
      @NonNull TextView firstText,
      @NonNull ImageView ivDoubt,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.ivDoubt = ivDoubt;
    this.recyclerView = recyclerView;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeApiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to create LayoutParams; attachToRoot is false so the
    // returned view is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_exchange_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeApiBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps to the throw with id still set to that view's ID, so a layout
    // lacking firstText and secondText reports firstText only.
    missingId: {
      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ivDoubt;
      ImageView ivDoubt = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other class throws ClassCastException here.
      return new FragmentExchangeApiBinding((LinearLayout) rootView, firstImage, firstText, ivDoubt, recyclerView, secondText);
    }
    // Converts the numeric ID into its "package:type/entry" name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
