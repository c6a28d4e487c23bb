/*
 * Keeps direct references to the views of the item_article_preview_text layout so callers can fill
 * a list item without repeated lookups. The two inflate overloads build the layout and pass its
 * top view to bind, and bind can also be called on a view that is already inflated. bind finds
 * each child by id in field order, then either constructs the binding or throws an exception
 * naming the first id it could not find. Every field is final, so one binding stays tied to one
 * view tree.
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
import com.elmevex.royalq.widget.NoScrollGridView;

public final class ItemArticlePreviewTextBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to LinearLayout,
   * so a view of any other class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView time;

  public ItemArticlePreviewTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar,
      @NonNull TextView content,
      @NonNull View divider,
      @NonNull NoScrollGridView gridView,
      @NonNull ImageView image,
      @NonNull TextView likes,
      @NonNull TextView nickname,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.divider = divider;
    this.gridView = gridView;
    this.image = image;
    this.likes = likes;
    this.nickname = nickname;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlePreviewTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlePreviewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params that suit the
    // parent's type, and the explicit addView below does the attaching, so the root returned is
    // always the layout's own top view.
    View root = inflater.inflate(R.layout.item_article_preview_text, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlePreviewTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a break leaves this block, id still
    // holds the id that was missing and the message below can name it.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches only below rootView; a view that has this id but a different
      // class makes the assignment throw ClassCastException.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gridView;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemArticlePreviewTextBinding((LinearLayout) rootView, avatar, content, divider, gridView, image, likes, nickname, time);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; if avatar is
    // present but content is not, the message ends in id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
