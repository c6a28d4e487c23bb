/*
 * Wraps one item_comment_me row: an avatar, a separator, an inner LinearLayout and five text views
 * below a LinearLayout root. inflate inflates the layout and delegates to bind. bind is the single
 * place that resolves children. It walks eight ids in order and constructs the binding only when
 * each lookup succeeds; otherwise it reports the first missing view by resource name through a
 * NullPointerException.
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

public final class ItemCommentMeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView likeText;

  /**
   * Parameters map to fields by position: avatar goes to civHead and replyText to tvReply. Passing
   * views in a different order would bind them to the wrong fields.
   */
  public ItemCommentMeBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull View separator, @NonNull LinearLayout container, @NonNull TextView nameText,
      @NonNull TextView dateText, @NonNull TextView contentText, @NonNull TextView replyText,
      @NonNull TextView likeText) {
    this.rootView = rootView;
    this.civHead = avatar;
    this.separator = separator;
    this.container = container;
    this.nameText = nameText;
    this.dateText = dateText;
    this.contentText = contentText;
    this.tvReply = replyText;
    this.likeText = likeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the inflated root itself rather than parent,
    // which is what bind needs to search beneath.
    View root = inflater.inflate(R.layout.item_comment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentMeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // With eight sequential lookups, the break carries out whichever id failed first. If only the
    // like text is absent, all seven earlier views are found and id holds the eighth id when the
    // block is left.
    missingId: {
      id = 2131296472;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296572;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131297154;
      // Looked up as a LinearLayout, so a different widget class under this id throws
      // ClassCastException at this assignment.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297889;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297890;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298097;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131298237;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = 2131298340;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      // All eight lookups passed. The root cast to LinearLayout is what getRoot returns from here
      // on.
      return new ItemCommentMeBinding((LinearLayout) rootView, avatar, separator, container,
          nameText, dateText, contentText, replyText, likeText);
    }
    // The error path runs only after a break, so it always describes a view that was searched for
    // and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
