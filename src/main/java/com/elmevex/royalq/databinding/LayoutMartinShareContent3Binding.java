/*
 * Binds a share-card view tree rooted at a LinearLayout. It uses the same fourteen lookups, ID
 * order and field mapping as LayoutMartinShareContent2Binding, so the two classes bind identically
 * and differ only in type name. bind walks the IDs in order, breaks out at the first missing view,
 * and constructs the holder only once all of them are found. The root itself also serves as
 * topLayout.
 */
package com.elmevex.royalq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMartinShareContent3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Same object as rootView, because bind passes the cast root in both positions.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout layoutShareSlogan;

  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvAvgPriceTitle;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPositionSide;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvProfitTitle;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the arguments by position. For example, the sixth argument, nameText, becomes
   * tvAvgPrice, and the last, totalText, becomes tvTime.
   */
  public LayoutMartinShareContent3Binding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout,
      @NonNull TextView nameText, @NonNull TextView levelText, @NonNull TextView codeText,
      @NonNull TextView phoneText, @NonNull TextView addressText, @NonNull TextView timeText,
      @NonNull TextView priceText, @NonNull TextView countText, @NonNull TextView statusText,
      @NonNull TextView remarkText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.civHead = avatarImage;
    this.ivQrcode = badgeImage;
    this.topLayout = topLayout;
    this.layoutShareSlogan = bottomLayout;
    this.tvAvgPrice = nameText;
    this.tvAvgPriceTitle = levelText;
    this.tvInviteCode = codeText;
    this.tvNickname = phoneText;
    this.tvPositionSide = addressText;
    this.tvPrice = timeText;
    this.tvPriceTitle = priceText;
    this.tvProfitRate = countText;
    this.tvProfitTitle = statusText;
    this.tvSymbol = remarkText;
    this.tvTime = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMartinShareContent3Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that could not be found.
    int id;
    // Leaving by break means a lookup failed; falling through to the return means all fourteen
    // succeeded.
    missingId: {
      id = 2131296472;
      // findChildViewById returns null when no descendant carries this ID. Its result is cast to
      // CircleImageView, so a view of a different class with this ID throws ClassCastException.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296926;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a LinearLayout throws
      // ClassCastException, but only after the first two lookups succeed.
      LinearLayout topLayout = (LinearLayout) rootView;

      id = 2131297173;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131297838;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297841;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = 2131298024;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = 2131298109;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131298156;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131298160;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131298167;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131298182;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131298189;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131298313;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = 2131298340;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // topLayout fills both the rootView and the topLayout positions.
      return new LayoutMartinShareContent3Binding(topLayout, avatarImage, badgeImage,
          topLayout, bottomLayout, nameText, levelText, codeText, phoneText, addressText, timeText,
          priceText, countText, statusText, remarkText, totalText);
    }
    // Reached only by break. getResourceName maps the failed ID to its resource name and throws
    // Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never see a partly filled binding: either every field is set or this exception
    // propagates.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
