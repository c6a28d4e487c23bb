/*
 * Binds an item with a LinearLayout root, an icon, a content LinearLayout and three text views.
 * bind looks them up in the order icon, content layout, asset text, message text, name text, and
 * throws naming the first one that is absent; inflate creates the layout and then calls bind. The
 * icon, message and name lookups use the same ID values that ItemStrategyRobotBinding uses for
 * ivIcon, tvMessage and tvName.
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

public final class ItemStrategyRobotTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  /**
   * Maps positional arguments to fields by order: textFirst goes to tvAsset, textSecond to
   * tvMessage and textThird to tvName.
   */
  public ItemStrategyRobotTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layout, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull TextView textThird) {
    this.rootView = rootView;
    this.ivIcon = image;
    this.layoutContent = layout;
    this.tvAsset = textFirst;
    this.tvMessage = textSecond;
    this.tvName = textThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches the view itself; attaching happens afterwards through
   * parent.addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemStrategyRobotTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493373, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrategyRobotTitleBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves the block with id set to that view's ID; for example, a
    // missing content layout leaves id at the second value, and the message names it.
    missingId: {
      id = 2131296883;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297035;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131297833;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131298084;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131298097;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      return new ItemStrategyRobotTitleBinding((LinearLayout) rootView, image, layout, textFirst,
          textSecond, textThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
