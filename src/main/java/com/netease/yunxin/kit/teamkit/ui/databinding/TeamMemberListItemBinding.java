/*
 * Binds the team_member_list_item layout, rooted in a ConstraintLayout, to final references for
 * one avatar view and two text views. The inflate overloads inflate the root detached, add it to
 * the parent only when asked, and then call bind. bind can also be given a view already inflated
 * from this layout; it looks up each child by id and builds the object only when all of them are
 * found.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

public final class TeamMemberListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactAvatarView cavUserIcon;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvUserName;

  private TeamMemberListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactAvatarView cavUserIcon, @NonNull TextView tvIdentify,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cavUserIcon = cavUserIcon;
    this.tvIdentify = tvIdentify;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind expects, while parent
    // still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.team_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.cavUserIcon;
      ContactAvatarView cavUserIcon = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no descendant below the root carries the id.
      if (cavUserIcon == null) {
        break missingId;
      }

      id = R.id.tvIdentify;
      TextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new TeamMemberListItemBinding((ConstraintLayout) rootView, cavUserIcon, tvIdentify,
          tvUserName);
    }
    // The full resource name is reported, so a missing tvIdentify gives a message ending in
    // ":id/tvIdentify".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
