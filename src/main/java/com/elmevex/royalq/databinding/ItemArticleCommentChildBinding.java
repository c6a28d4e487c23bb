/*
 * Keeps references to the views of the item_article_comment_child layout: a CircleImageView from
 * the hdodenhof library and five text views under a LinearLayout root. Both inflate methods
 * delegate to bind, which finds the six children by id in order and builds the holder. If any is
 * absent, bind throws a NullPointerException naming it.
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

public final class ItemArticleCommentChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view with id civHead must be a CircleImageView, the declared type here.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView replies;

  @NonNull
  public final TextView tvLike;

  /**
   * Stores the references without checking them. bind has already confirmed each is non-null.
   */
  public ItemArticleCommentChildBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHead,
      @NonNull TextView content,
      @NonNull TextView likes,
      @NonNull TextView nickname,
      @NonNull TextView replies,
      @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.content = content;
    this.likes = likes;
    this.nickname = nickname;
    this.replies = replies;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_article_comment_child, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentChildBinding bind(@NonNull View rootView) {
    // Set before each lookup. After a break, it holds the id that was not found.
    int id;
    // A break from this block skips the return and goes straight to building the error message.
    missingId: {
      id = R.id.civHead;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.replies;
      TextView replies = ViewBindings.findChildViewById(rootView, id);
      if (replies == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // Reached only when all six children exist. The cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new ItemArticleCommentChildBinding((LinearLayout) rootView, civHead, content, likes, nickname, replies, tvLike);
    }
    // Example: a layout missing replies passes civHead, content, likes and nickname, and then
    // breaks with id = R.id.replies. The message ends with a name of the form package:id/replies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
