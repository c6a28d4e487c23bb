/*
 * Binds the item_comment_tag layout: a LinearLayout root with a separator and one text view.
 * inflate inflates and then binds. bind checks the separator first and the tag text second, and
 * throws a NullPointerException naming the first one missing.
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

public final class ItemCommentTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvTag;

  /**
   * The separator argument is stored as divider and tagText as tvTag.
   */
  public ItemCommentTagBinding(@NonNull LinearLayout rootView, @NonNull View separator,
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
  public static ItemCommentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; adding the view waits for the attachToParent check,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTagBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If the separator is missing, the tag text is never searched and id still holds the first id.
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

      // The cast requires a LinearLayout root; the two children found above fill divider and
      // tvTag.
      return new ItemCommentTagBinding((LinearLayout) rootView, separator, tagText);
    }
    // Turns the failing id into its resource name, so the message says which required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
