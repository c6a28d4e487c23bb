/*
 * Binds the item_star_member layout: inflate builds the tree and bind finds a CircleImageView from
 * the circleimageview library, a plain divider View and three TextViews below the LinearLayout
 * root. The lookups run in a fixed order, and the first missing view ends bind with an exception
 * naming its resource. The holder keeps the root and all five children in final fields.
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

import com.elmevex.royalq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStarMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvNickname;

  /**
   * avatarImage is stored as civHead, dividerView as divider, nameText as tvName and timeText as
   * tvTime; tvNickname keeps its name.
   */
  public ItemStarMemberBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull View dividerView, @NonNull TextView nameText,
      @NonNull TextView timeText,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.civHead = avatarImage;
    this.divider = dividerView;
    this.tvName = nameText;
    this.tvTime = timeText;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the item root; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_star_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131296472;
      // The generic lookup result is assigned to CircleImageView, so a view of another class under
      // this id throws ClassCastException here instead of reaching the null check.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296572;
      // The divider is typed as plain View, so a view of any class with this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131298097;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298340;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131298109;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only once all five children are found.
      return new ItemStarMemberBinding((LinearLayout) rootView, avatarImage, dividerView, nameText,
          timeText, tvNickname);
    }
    // Example: if the avatar, divider and name views are found but the time view is not, id holds
    // the fourth value and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
