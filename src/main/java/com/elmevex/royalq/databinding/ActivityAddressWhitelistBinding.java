/*
 * Gives the address-whitelist layout's views typed final fields, so callers avoid repeated
 * lookups. inflate builds R.layout.activity_address_whitelist and passes the root to bind, or a
 * caller can hand bind a root it already has. bind resolves every required child by id in a fixed
 * order and calls the constructor only once all of them are found. Otherwise it throws with the
 * resource name of the first missing id. getRoot then exposes the LinearLayout root.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityAddressWhitelistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView helpIcon;

  /**
   * A nested binding for the included empty-data layout, not a raw View, so that layout's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyState;

  /**
   * bind finds this view under R.id.recycler_view, not under an id that matches the field name.
   */
  @NonNull
  public final RecyclerView whitelistList;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView ivDelete;

  /**
   * A second RecyclerView, separate from whitelistList. Its id in bind is an integer literal
   * rather than an R.id constant.
   */
  @NonNull
  public final RecyclerView ivWhitelist;

  @NonNull
  public final ImageView ivWhitelistAdd;

  @NonNull
  public final ImageView ivWhitelistRemove;

  @NonNull
  public final TextView tvCheckAll;

  /**
   * Only stores its arguments. Every existence check happens in bind, so this constructor does no
   * lookups of its own.
   */
  public ActivityAddressWhitelistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView addIcon, @NonNull ImageView clearIcon,
      @NonNull ImageView helpIcon, @NonNull LayoutEmptyDataBinding emptyState,
      @NonNull RecyclerView whitelistList, @NonNull View divider,
      @NonNull MaterialToolbar toolbar,
      @NonNull ImageView ivDelete,
      @NonNull RecyclerView ivWhitelist,
      @NonNull ImageView ivWhitelistAdd,
      @NonNull ImageView ivWhitelistRemove,
      @NonNull TextView tvCheckAll) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.addIcon = addIcon;
    this.clearIcon = clearIcon;
    this.helpIcon = helpIcon;
    this.emptyState = emptyState;
    this.whitelistList = whitelistList;
    this.divider = divider;
    this.toolbar = toolbar;
    this.ivDelete = ivDelete;
    this.ivWhitelist = ivWhitelist;
    this.ivWhitelistAdd = ivWhitelistAdd;
    this.ivWhitelistRemove = ivWhitelistRemove;
    this.tvCheckAll = tvCheckAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to generate the root's layout params from.
   */
  @NonNull
  public static ActivityAddressWhitelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressWhitelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller wants to attach, so a given parent still supplies layout
    // params. Passing true would make inflate return the parent instead of the layout root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_address_whitelist, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressWhitelistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // This labeled block is the single failure exit. A null lookup breaks out with id still
    // holding that view's id, which skips the constructor call.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding as soon as it is found, before the
      // remaining lookups run.
      LayoutEmptyDataBinding binding_emptyState = LayoutEmptyDataBinding.bind(emptyState);

      id = R.id.recycler_view;
      RecyclerView whitelistList = ViewBindings.findChildViewById(rootView, id);
      if (whitelistList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here on the ids are integer literals rather than R.id constants. They are looked up
      // and reported in the same way.
      id = 2131296850;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }
      id = 2131296975;
      RecyclerView ivWhitelist = ViewBindings.findChildViewById(rootView, id);
      if (ivWhitelist == null) {
        break missingId;
      }
      id = 2131296976;
      ImageView ivWhitelistAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivWhitelistAdd == null) {
        break missingId;
      }
      id = 2131296978;
      ImageView ivWhitelistRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivWhitelistRemove == null) {
        break missingId;
      }
      id = 2131297866;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException even after every lookup has succeeded.
      return new ActivityAddressWhitelistBinding((LinearLayout) rootView, backIcon, addIcon,
          clearIcon, helpIcon, binding_emptyState, whitelistList, divider, toolbar, ivDelete, ivWhitelist, ivWhitelistAdd, ivWhitelistRemove, tvCheckAll);
    }
    // Reached only through a break. For example, if back_icon resolves but add_icon does not, id
    // holds R.id.add_icon and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
