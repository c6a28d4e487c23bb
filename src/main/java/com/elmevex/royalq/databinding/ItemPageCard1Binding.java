/*
 * Binds the views of a card page: a circular avatar from the CircleImageView library, two image
 * views, a nested LinearLayout and three text views, all under a LinearLayout root. inflate builds
 * the tree detached, optionally adds it to parent, and always delegates to bind. bind resolves all
 * seven children in a fixed sequence. It throws a NullPointerException naming the first missing
 * one, or else passes them positionally to the constructor. The constructor assigns them to fields
 * whose declared order differs from the parameter order.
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

public final class ItemPageCard1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * civHead must be a CircleImageView, so the view found under its id has to be that class or a
   * subclass.
   */
  @NonNull
  public final CircleImageView civHead;

  /**
   * layoutShare is a LinearLayout nested inside the root, distinct from rootView.
   */
  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * The mapping is positional: avatar to civHead, image1 to ivHead, image2 to ivQrcode,
   * contentLayout to layoutShare, then text1, text2 and text3 to tvId, tvName and tvShareTitle.
   */
  public ItemPageCard1Binding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull LinearLayout contentLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.civHead = avatar;
    this.ivHead = image1;
    this.ivQrcode = image2;
    this.layoutShare = contentLayout;
    this.tvId = text1;
    this.tvName = text2;
    this.tvShareTitle = text3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that the explicit addView below is the only attachment.
    View root = inflater.inflate(R.layout.item_page_card1, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageCard1Binding bind(@NonNull View rootView) {
    int id;
    // There are seven sequential lookups, and each one overwrites id before searching. If, say,
    // the avatar is missing, id stays 2131296472 and none of the later views are searched.
    missingId: {
      id = 2131296472;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296879;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131296926;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131297169;
      // The nested container is found by id like the other children; it must be a LinearLayout or
      // the assignment throws ClassCastException.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131298008;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298097;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131298270;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws here.
      return new ItemPageCard1Binding((LinearLayout) rootView, avatar, image1, image2,
          contentLayout, text1, text2, text3);
    }
    // Converts the id of the missing child into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
