/*
 * Gives typed access to the children of one inflated post item layout. inflate builds the tree and
 * passes its root, which must be a LinearLayout, to bind. bind resolves twelve children by id in
 * ascending order and either returns a binding or throws naming the first id it could not find. It
 * shares every id and field name with ItemPostsImageBinding except gvPicture, where that class has
 * ivImage instead.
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

import com.elmevex.royalq.widget.NoScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPostsGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  /**
   * Typed as plain View, so any view class at this id is accepted; only its absence makes bind
   * fail.
   */
  @NonNull
  public final View divider;

  /**
   * The looked-up child is cast to NoScrollGridView, so the view with this id must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gvPicture;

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
   * Mapping is by position only: thumbnailImage fills ivAction, titleText fills tvComment, and the
   * last argument, contentText, fills tvTime. Eight TextView parameters share one type, so
   * reordering them compiles but swaps views.
   */
  public ItemPostsGridBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull View divider,
      @NonNull NoScrollGridView gridView, @NonNull ImageView thumbnailImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView likeCountText, @NonNull TextView commentCountText,
      @NonNull TextView shareCountText, @NonNull TextView dateText, @NonNull TextView authorText,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.civHead = avatarImage;
    this.divider = divider;
    this.gvPicture = gridView;
    this.ivAction = thumbnailImage;
    this.tvComment = titleText;
    this.tvContent = subtitleText;
    this.tvEssence = likeCountText;
    this.tvLike = commentCountText;
    this.tvMore = shareCountText;
    this.tvName = dateText;
    this.tvShare = authorText;
    this.tvTime = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent only sets layout parameters for the unattached root; when attachToParent is true it
   * must be non-null, because the root is then added to it.
   */
  @NonNull
  public static ItemPostsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493346, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent child in ascending id order ends the search. For example, with the avatar and
   * tvTime both missing, only the avatar's id is reported. A child of the wrong class throws
   * ClassCastException instead.
   */
  @NonNull
  public static ItemPostsGridBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child is reported by name below.
    int id;
    missingId: {
      id = 2131296472;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296572;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296743;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131296799;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131297877;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297889;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297957;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = 2131298046;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = 2131298093;
      TextView shareCountText = ViewBindings.findChildViewById(rootView, id);
      if (shareCountText == null) {
        break missingId;
      }

      id = 2131298097;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298269;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131298340;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view; the root cast is the one point that
      // still requires a LinearLayout.
      return new ItemPostsGridBinding((LinearLayout) rootView, avatarImage, divider, gridView,
          thumbnailImage, titleText, subtitleText, likeCountText, commentCountText, shareCountText,
          dateText, authorText, contentText);
    }
    // id still holds the failed lookup's value, and getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
