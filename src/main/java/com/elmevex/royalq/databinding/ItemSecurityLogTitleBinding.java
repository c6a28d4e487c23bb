/*
 * Binds the item_security_log_title layout. It makes the same icon, time and title lookups as the
 * security log item plus one more TextView, checked second and stored as tvDate. inflate builds
 * the tree and hands the root to bind, which throws on the first missing view and names its
 * resource.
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

public final class ItemSecurityLogTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument names differ from field names: titleText fills tvDate, timeText fills tvTime and
   * levelText fills tvTitle.
   */
  public ItemSecurityLogTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView levelText) {
    this.rootView = rootView;
    this.ivUnread = iconImage;
    this.tvDate = titleText;
    this.tvTime = timeText;
    this.tvTitle = levelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecurityLogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the item root for bind; addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_security_log_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecurityLogTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131296967;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This lookup sits between the icon and time lookups, so a missing date view is reported
      // ahead of a missing time or title view.
      id = 2131297927;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298340;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131298348;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed.
      return new ItemSecurityLogTitleBinding((LinearLayout) rootView, iconImage, titleText,
          timeText, levelText);
    }
    // Example: with the icon and date views present and the time view absent, id holds the third
    // value when the block is left, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
