/*
 * Keeps direct references to the views of the item_article_comment layout. These include a
 * CircleImageView from the hdodenhof library, an inner LinearLayout and a RecyclerView. A layout
 * can be inflated through the inflate methods, or an inflated tree passed to bind. bind looks up
 * eight children by id in a fixed order and builds the holder only if all are present; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemArticleCommentBinding implements ViewBinding {
  /**
   * bind casts the passed view to this LinearLayout type, so the layout's root must match.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the library's CircleImageView, so the view with id civHead must be that class for the
   * field to hold it.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * A RecyclerView nested below the root. This holder only references it; nothing here sets up its
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvLike;

  /**
   * Assigns all views unchecked. bind is the path that confirms they exist.
   */
  public ItemArticleCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHead,
      @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView textView1,
      @NonNull TextView textView2,
      @NonNull TextView textView4,
      @NonNull TextView textView5,
      @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself reaches bind. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_article_comment, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so the error path can name the view that was absent.
    int id;
    // The first null lookup breaks to the error path, and later ids are not checked.
    missingId: {
      id = R.id.civHead;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Example: if recyclerView is missing, civHead and layoutContent pass, id becomes
      // R.id.recyclerView, and the block breaks here.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemArticleCommentBinding((LinearLayout) rootView, civHead, layoutContent, recyclerView, textView1, textView2, textView4, textView5, tvLike);
    }
    // Turns the failing id into a full name of the form package:id/entry, used after the fixed
    // prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
