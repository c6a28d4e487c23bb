/*
 * Gives typed access to the children of one inflated item layout. inflate builds the tree and
 * hands its root to bind, which resolves twenty-two children by id in ascending order, reuses the
 * root as contentLayout, and either returns a complete binding or throws naming the first absent
 * id. Each id it shares with ItemPositionSpotGridBinding fills a field of the same name there, for
 * example the id stored in tvDelisting. This class adds recyclerTag, tvCoverStatus, tvLoop,
 * tvMode, tvQty and tvQtyTitle, and has no tvProfitCount or tvProfitCountTitle.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are immutable holders: each final field is set once in the constructor, and a new tree
 * needs a new bind call.
 */
public final class ItemPositionSpotMartinBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; it is the same object held in contentLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivSync;

  /**
   * Filled with the root view itself rather than a looked-up child, so it can never be the id
   * named in the missing-view exception.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout layoutMarket;

  @NonNull
  public final TableLayout layoutPosition;

  @NonNull
  public final LinearLayout layoutPositionClose;

  /**
   * The binding only holds this view and sets no adapter or layout manager on it, so the caller
   * must supply both before any items can appear.
   */
  @NonNull
  public final RecyclerView recyclerTag;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvAvgPriceTitle;

  @NonNull
  public final TextView tvCoverStatus;

  @NonNull
  public final TextView tvDelisting;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLoop;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitClose;

  @NonNull
  public final TextView tvProfitTitle;

  @NonNull
  public final TextView tvProfitTitleClose;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Fields are filled by position, not by name: the eighth argument, listView, goes to
   * recyclerTag, timeText goes to tvCoverStatus, and captionText goes to tvSymbol. With sixteen
   * TextView parameters in a row, a reordering here or in bind's call compiles fine but puts views
   * in the wrong fields.
   */
  public ItemPositionSpotMartinBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView spotImage,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout detailsLayout,
      @NonNull TableLayout statsTable, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView listView, @NonNull TextView nameText, @NonNull TextView levelText,
      @NonNull TextView scoreText, @NonNull TextView rankText, @NonNull TextView timeText,
      @NonNull TextView dateText, @NonNull TextView distanceText, @NonNull TextView speedText,
      @NonNull TextView heightText, @NonNull TextView weightText, @NonNull TextView noteText,
      @NonNull TextView tagText, @NonNull TextView countText, @NonNull TextView extraText,
      @NonNull TextView footnoteText, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.ivIcon = avatarImage;
    this.ivSync = spotImage;
    this.contentLayout = contentLayout;
    this.layoutMarket = detailsLayout;
    this.layoutPosition = statsTable;
    this.layoutPositionClose = footerLayout;
    this.recyclerTag = listView;
    this.tvAmount = nameText;
    this.tvAmountTitle = levelText;
    this.tvAvgPrice = scoreText;
    this.tvAvgPriceTitle = rankText;
    this.tvCoverStatus = timeText;
    this.tvDelisting = dateText;
    this.tvLastPrice = distanceText;
    this.tvLoop = speedText;
    this.tvMode = heightText;
    this.tvProfit = weightText;
    this.tvProfitClose = noteText;
    this.tvProfitTitle = tagText;
    this.tvProfitTitleClose = countText;
    this.tvQty = extraText;
    this.tvQtyTitle = footnoteText;
    this.tvSymbol = captionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated unattached, with the parent used only for layout parameters, and added
   * afterwards when attachToParent is true. parent must not be null in that case, since addView is
   * called on it.
   */
  @NonNull
  public static ItemPositionSpotMartinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493345, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in ascending id order and end at the first miss. For example, if the RecyclerView
   * and a TextView are both absent, the RecyclerView is reported because its id is lower. A child
   * of the wrong class throws ClassCastException instead.
   */
  @NonNull
  public static ItemPositionSpotMartinBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child is reported by name below.
    int id;
    missingId: {
      id = 2131296883;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296958;
      ImageView spotImage = ViewBindings.findChildViewById(rootView, id);
      if (spotImage == null) {
        break missingId;
      }

      // The cast comes after the two image lookups, so a root of another class fails here only
      // once those two children exist.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131297117;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131297139;
      TableLayout statsTable = ViewBindings.findChildViewById(rootView, id);
      if (statsTable == null) {
        break missingId;
      }

      id = 2131297140;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Sits by id order between the three layouts and the TextViews, so a missing list is
      // reported before any missing TextView.
      id = 2131297543;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131297806;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297816;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = 2131297838;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = 2131297841;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = 2131297910;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131297932;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298038;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = 2131298055;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = 2131298091;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = 2131298170;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = 2131298172;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131298189;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131298190;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131298200;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = 2131298206;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = 2131298313;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast once more, so rootView and contentLayout refer to
      // one object.
      return new ItemPositionSpotMartinBinding((LinearLayout) rootView, avatarImage, spotImage,
          contentLayout, detailsLayout, statsTable, footerLayout, listView, nameText, levelText,
          scoreText, rankText, timeText, dateText, distanceText, speedText, heightText, weightText,
          noteText, tagText, countText, extraText, footnoteText, captionText);
    }
    // id keeps the value of the lookup that failed, and getResourceName converts it into the name
    // shown in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
