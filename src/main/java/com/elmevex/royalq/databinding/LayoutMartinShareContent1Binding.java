/*
 * Binds a share-card view tree rooted at a RelativeLayout. The static bind method looks up
 * seventeen descendant views by resource ID in a fixed order and stops at the first one it cannot
 * find. It builds the holder only after that, so a returned instance has every field filled. The
 * root itself fills both rootView and headerLayout. The fields are final, so a binding never
 * changes which views it points to, and callers read or update the views through them.
 */
package com.elmevex.royalq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMartinShareContent1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Refers to the same object as rootView, because bind passes the cast root in both positions.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutPositionSide;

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
   * Assigns by position only. The parameter names do not match the fields: the ninth argument
   * lands in tvAvgPrice, the tenth in tvAvgPriceTitle, and so on. Callers must follow the field
   * order, not the names.
   */
  public LayoutMartinShareContent1Binding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull TextView nameText, @NonNull TextView levelText,
      @NonNull TextView codeText, @NonNull TextView phoneText, @NonNull TextView addressText,
      @NonNull TextView timeText, @NonNull TextView priceText, @NonNull TextView countText,
      @NonNull TextView statusText, @NonNull TextView remarkText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.civHead = avatarImage;
    this.ivExchange = imageLeft;
    this.ivQrcode = imageRight;
    this.headerLayout = headerLayout;
    this.layoutContent = infoLayout;
    this.layoutPositionSide = contentLayout;
    this.layoutShareSlogan = footerLayout;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMartinShareContent1Binding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the code after the labelled block can name the
    // view that was not found.
    int id;
    // Any lookup that returns null breaks out of this block to the throw below. The return inside
    // is reached only when every lookup succeeds.
    missingId: {
      id = 2131296472;
      // findChildViewById returns null when no descendant has this ID. Its result is cast to the
      // variable's type, so a view of another class with this ID raises ClassCastException
      // instead.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296865;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = 2131296926;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout raises
      // ClassCastException here, after the first three lookups have passed.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = 2131297035;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131297142;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297173;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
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

      // headerLayout appears as the first and the fifth argument, which makes rootView and
      // headerLayout the same view.
      return new LayoutMartinShareContent1Binding(headerLayout, avatarImage, imageLeft,
          imageRight, headerLayout, infoLayout, contentLayout, footerLayout, nameText, levelText,
          codeText, phoneText, addressText, timeText, priceText, countText, statusText, remarkText,
          totalText);
    }
    // Reached only through a break, where id still holds the failed lookup's ID. getResourceName
    // turns that ID into its resource name and throws Resources.NotFoundException if the ID has no
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception instead of a partial binding, so no field of a
    // returned instance is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
