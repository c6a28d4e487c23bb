/*
 * Binds the item_exchange_api layout, a ConstraintLayout root with four ImageViews, two
 * RelativeLayouts and one TextView, into typed public fields. inflate creates the tree detached
 * and optionally adds it to parent, then bind resolves each child by ID in declaration order. The
 * first lookup that returns null stops the search and turns into a NullPointerException carrying
 * that ID's resource name; otherwise every view is passed to the constructor.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.R;

public final class ItemExchangeApiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView apiIcon1;

  @NonNull
  public final ImageView apiIcon2;

  @NonNull
  public final ImageView apiIcon3;

  @NonNull
  public final ImageView apiIcon4;

  @NonNull
  public final RelativeLayout apiParent1;

  @NonNull
  public final RelativeLayout apiParent2;

  @NonNull
  public final TextView apiState;

  public ItemExchangeApiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView apiIcon1,
      @NonNull ImageView apiIcon2, @NonNull ImageView apiIcon3, @NonNull ImageView apiIcon4,
      @NonNull RelativeLayout apiParent1, @NonNull RelativeLayout apiParent2,
      @NonNull TextView apiState) {
    this.rootView = rootView;
    this.apiIcon1 = apiIcon1;
    this.apiIcon2 = apiIcon2;
    this.apiIcon3 = apiIcon3;
    this.apiIcon4 = apiIcon4;
    this.apiParent1 = apiParent1;
    this.apiParent2 = apiParent2;
    this.apiState = apiState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, not parent; parent must be non-null
    // when attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.item_exchange_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeApiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so the break leaves id on the first ID not found and
    // the message below names it; with api_icon1 present and exchange_icon2 absent, the message
    // names exchange_icon2.
    missingId: {
      id = R.id.api_icon1;
      ImageView apiIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (apiIcon1 == null) {
        break missingId;
      }

      // apiIcon2 is looked up under exchange_icon2, not an api_icon ID.
      id = R.id.exchange_icon2;
      ImageView apiIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (apiIcon2 == null) {
        break missingId;
      }

      id = R.id.api_icon3;
      ImageView apiIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (apiIcon3 == null) {
        break missingId;
      }

      id = R.id.api_icon4;
      ImageView apiIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (apiIcon4 == null) {
        break missingId;
      }

      id = R.id.api_parent1;
      RelativeLayout apiParent1 = ViewBindings.findChildViewById(rootView, id);
      if (apiParent1 == null) {
        break missingId;
      }

      id = R.id.api_parent2;
      RelativeLayout apiParent2 = ViewBindings.findChildViewById(rootView, id);
      if (apiParent2 == null) {
        break missingId;
      }

      // apiState comes from exchange_state.
      id = R.id.exchange_state;
      TextView apiState = ViewBindings.findChildViewById(rootView, id);
      if (apiState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemExchangeApiBinding((ConstraintLayout) rootView, apiIcon1, apiIcon2, apiIcon3,
          apiIcon4, apiParent1, apiParent2, apiState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
