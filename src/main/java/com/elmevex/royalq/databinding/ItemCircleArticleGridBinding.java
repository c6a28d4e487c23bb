/*
 * Gives typed access to the LinearLayout root and twelve required child views of the
 * item_circle_article_grid layout. inflate builds the tree from that layout, adds it to a parent
 * only on request, and passes it to bind. bind resolves each id in declaration order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find. The
 * field set and lookup order are the same as in the image and text article bindings; only the
 * layout resource differs.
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
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCircleArticleGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof library. The layout element with id civHead must
   * be that class, or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  /**
   * Keeps the references exactly as passed. Eight parameters are TextView, so a swapped pair in
   * the call from bind would still compile but bind the wrong views.
   */
  public ItemCircleArticleGridBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHead,
      @NonNull NoScrollGridView gridView,
      @NonNull ImageView ivAction,
      @NonNull ImageView ivImage,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView textView5,
      @NonNull TextView textView6,
      @NonNull TextView textView8,
      @NonNull TextView tvComment,
      @NonNull TextView tvLike,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.gridView = gridView;
    this.ivAction = ivAction;
    this.ivImage = ivImage;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleArticleGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout parameters and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleArticleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout parameters. Attachment, when asked for, is
    // done by the addView below so that root is the item and not the parent.
    View root = inflater.inflate(R.layout.item_circle_article_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleArticleGridBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the failed lookup, skipping the return.
    missingId: {
      id = R.id.civHead;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.gridView;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Only the ids checked here are required; views under other ids in the layout do not affect
      // bind.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Every local is non-null once this line is reached. rootView must itself be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ItemCircleArticleGridBinding((LinearLayout) rootView, civHead, gridView, ivAction, ivImage, textView2, textView3, textView5, textView6, textView8, tvComment, tvLike, tvShare);
    }
    // The message carries the full resource name, for example one ending in :id/tvLike when the
    // tvLike lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
