/*
 * Binds the item_circle_head layout: a LinearLayout root holding a CircleImageView from the
 * hdodenhof circleimageview library and a nested LinearLayout, contentLayout. inflate produces the
 * view tree and delegates to bind. bind resolves civHead first and contentLayout second, so if
 * both are absent the error names civHead. Each binding is immutable and holds nothing beyond
 * these three references.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCircleHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final LinearLayout contentLayout;

  public ItemCircleHeadBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHead,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civHead;
      // The generic lookup result is assigned to a CircleImageView variable. If the view with this
      // ID has another class, the assignment throws ClassCastException before the null check is
      // reached.
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast succeeds only when the view handed to bind is a LinearLayout. It runs after
      // both lookups, so a missing child is reported before a wrong root class.
      return new ItemCircleHeadBinding((LinearLayout) rootView, civHead, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
