/*
 * Holds direct references to the twelve views of the item_posts_text layout: a LinearLayout root
 * plus eleven views beneath it, so callers reach them without repeated lookups. Both inflate
 * overloads build a root view and hand it to bind. bind looks up every child by ID and only then
 * calls the private constructor, so an instance never exists with a view left unset. The fields
 * are final and set once, and the binding keeps no other state.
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

public final class ItemPostsTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEssence;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way in, and it passes only views it has already found non-null.
   */
  private ItemPostsTextBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHead,
      @NonNull View divider,
      @NonNull ImageView ivAction,
      @NonNull TextView tvComment,
      @NonNull TextView tvContent,
      @NonNull TextView tvEssence,
      @NonNull TextView tvLike,
      @NonNull TextView tvMore,
      @NonNull TextView tvName,
      @NonNull TextView tvShare,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.divider = divider;
    this.ivAction = ivAction;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvEssence = tvEssence;
    this.tvLike = tvLike;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates a detached tree, so the root's layout
    // params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build fitting layout
    // params, while adding to the parent is left to the explicit check below.
    View root = inflater.inflate(R.layout.item_posts_text, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, which holds for
      // the one-argument overload because it always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostsTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on any break id still holds the ID that failed. For
    // example, if every view before tvMore is found and tvMore is absent, the block exits with id
    // equal to R.id.tvMore, and the exception names that resource.
    missingId: {
      id = R.id.civHead;
      // Lookups run in this fixed order and stop at the first null, so only the first missing view
      // is reported even when several are absent.
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEssence;
      TextView tvEssence = ViewBindings.findChildViewById(rootView, id);
      if (tvEssence == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemPostsTextBinding((LinearLayout) rootView, civHead, divider, ivAction, tvComment, tvContent, tvEssence, tvLike, tvMore, tvName, tvShare, tvTime);
    }
    // Turns the numeric ID into its full resource name, so the error message reads as a layout ID
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
