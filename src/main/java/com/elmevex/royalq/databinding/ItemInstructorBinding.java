/*
 * Gives typed access to the views of the item_instructor layout: a LinearLayout root holding a
 * CircleImageView, an ImageView and three TextViews. Both inflate overloads end in bind, which
 * searches for each child by resource ID in a fixed order and constructs the holder only when all
 * five are found. A missing child stops the search and raises an exception naming that ID. A
 * layout edit that drops or renames one of these views therefore fails at bind time rather than
 * later, when a field is used.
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
import com.elmevex.royalq.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemInstructorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvMemNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRate;

  public ItemInstructorBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHead,
      @NonNull ImageView ivAdd,
      @NonNull TextView tvMemNum,
      @NonNull TextView tvNickname,
      @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.ivAdd = ivAdd;
    this.tvMemNum = tvMemNum;
    this.tvNickname = tvNickname;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the root get no LayoutParams from a container;
    // prefer the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies LayoutParams. Attaching by hand
    // below keeps the layout root, not the parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.item_instructor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civHead;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tvMemNum;
      TextView tvMemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemNum == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      return new ItemInstructorBinding((LinearLayout) rootView, civHead, ivAdd, tvMemNum, tvNickname, tvRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
