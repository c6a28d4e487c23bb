/*
 * Holds the views of one row of the item_circle_rank layout: an avatar, a separator and three text
 * views under a LinearLayout root. Callers either inflate a new row or bind an existing view tree.
 * Both paths end in bind, which checks the five required children one after another and gives up
 * at the first one that is absent.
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

public final class ItemCircleRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  /**
   * The avatar parameter is stored as civHead; all other arguments land in fields of the same
   * name.
   */
  public ItemCircleRankBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull View separator, @NonNull TextView rankText, @NonNull TextView nameText,
      @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.civHead = avatar;
    this.separator = separator;
    this.rankText = rankText;
    this.nameText = nameText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the new root,
    // while the decision to add it stays with attachToParent.
    View root = inflater.inflate(R.layout.item_circle_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleRankBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run avatar, separator, rank, name, score. If the rank text is missing, for example,
    // the block is left after three lookups, and id still holds the third id for the message.
    missingId: {
      id = 2131296472;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296572;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131297889;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = 2131298097;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298110;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root must be a LinearLayout for
      // the cast to succeed.
      return new ItemCircleRankBinding((LinearLayout) rootView, avatar, separator, rankText,
          nameText, scoreText);
    }
    // Only reachable by breaking out of the block, so id always names a view that was searched for
    // and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
