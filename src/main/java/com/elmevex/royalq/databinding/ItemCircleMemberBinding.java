/*
 * Binds the item_circle_member layout: a LinearLayout root with a circular avatar, a divider, an
 * image, an inner LinearLayout and two text views. inflate inflates the layout and delegates to
 * bind. bind resolves the six children in a fixed order and constructs the binding only when all
 * of them exist. Otherwise it throws a NullPointerException that carries the resource name of the
 * first id it could not find.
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

public final class ItemCircleMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments map to fields by position: nameText is stored as tvMute and detailText as tvName.
   * Callers of the constructor must therefore pass the fifth and sixth views in that order, as
   * bind does.
   */
  public ItemCircleMemberBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull View separator, @NonNull ImageView badge, @NonNull LinearLayout container,
      @NonNull TextView nameText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.civHead = avatar;
    this.divider = separator;
    this.ivEdit = badge;
    this.layoutContent = container;
    this.tvMute = nameText;
    this.tvName = detailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; the view is added to it afterwards and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleMemberBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block acts as an early exit. Any failed lookup breaks out with id still set to
    // the id it searched, and the code after the block turns that id into an error. Success
    // returns from inside the block, so the throw below never runs for a complete tree.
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

      id = 2131296860;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131297035;
      // The inner LinearLayout is looked up with its concrete type, so a view of another class
      // under this id fails at the assignment with ClassCastException.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131298096;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298097;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a LinearLayout. getRoot later returns
      // this same object.
      return new ItemCircleMemberBinding((LinearLayout) rootView, avatar, separator, badge,
          container, nameText, detailText);
    }
    // getResourceName can itself throw if id is not a known resource, which would replace the
    // missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
