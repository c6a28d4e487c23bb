/*
 * Binds the item_comment_tag_star layout. It looks up the same two ids as ItemCommentTagBinding: a
 * separator and a text view under a LinearLayout root. Only the inflated layout differs. bind
 * returns the binding when both children exist and otherwise throws a NullPointerException with
 * the missing view's resource name.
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

public final class ItemCommentTagStarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvTag;

  /**
   * Arguments are stored by position: separator into divider and tagText into tvTag.
   */
  public ItemCommentTagStarBinding(@NonNull LinearLayout rootView, @NonNull View separator,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.divider = separator;
    this.tvTag = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentTagStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false yields the root view itself with params from
    // parent; it is added below only when requested.
    View root = inflater.inflate(R.layout.item_comment_tag_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTagStarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The order matters for error reporting. A layout lacking both views reports the separator's
    // id, because the break happens before the second lookup.
    missingId: {
      id = 2131296572;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131298320;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout for this cast.
      return new ItemCommentTagStarBinding((LinearLayout) rootView, separator, tagText);
    }
    // Reached only via a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
