/*
 * Gives code typed references to the children of one inflated item layout, so it can reach them
 * without repeated id lookups. inflate builds the view tree from a layout resource and passes its
 * root to bind. bind can also be called directly on a tree inflated elsewhere. bind resolves
 * eighteen children by resource id, in ascending id order, and either returns a binding holding
 * all of them or throws naming the first id it could not find. The root must be a LinearLayout,
 * and it fills both rootView and contentLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and set once in the constructor, so an instance stays tied to the same view
 * objects; binding another tree means calling bind again for a new instance.
 */
public final class ItemPositionSpotGridBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very object also stored in contentLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivSync;

  /**
   * Not looked up by id: bind passes the root itself here, so this field can never cause the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout layoutMarket;

  @NonNull
  public final TableLayout layoutPosition;

  @NonNull
  public final LinearLayout layoutPositionClose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvAvgPriceTitle;

  @NonNull
  public final TextView tvDelisting;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitClose;

  @NonNull
  public final TextView tvProfitCount;

  @NonNull
  public final TextView tvProfitCountTitle;

  @NonNull
  public final TextView tvProfitTitle;

  @NonNull
  public final TextView tvProfitTitleClose;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Parameter names differ from the fields they fill, and only position decides the mapping: the
   * eighth argument, nameText, becomes tvAmount, and the last, countText, becomes tvSymbol.
   * Thirteen parameters share the TextView type, so swapping two of them here or in the call in
   * bind still compiles but wires the wrong views.
   */
  public ItemPositionSpotGridBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView spotImage,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout detailsLayout,
      @NonNull TableLayout statsTable, @NonNull LinearLayout footerLayout,
      @NonNull TextView nameText, @NonNull TextView levelText, @NonNull TextView scoreText,
      @NonNull TextView rankText, @NonNull TextView timeText, @NonNull TextView dateText,
      @NonNull TextView distanceText, @NonNull TextView speedText, @NonNull TextView heightText,
      @NonNull TextView weightText, @NonNull TextView noteText, @NonNull TextView tagText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.ivIcon = avatarImage;
    this.ivSync = spotImage;
    this.contentLayout = contentLayout;
    this.layoutMarket = detailsLayout;
    this.layoutPosition = statsTable;
    this.layoutPositionClose = footerLayout;
    this.tvAmount = nameText;
    this.tvAmountTitle = levelText;
    this.tvAvgPrice = scoreText;
    this.tvAvgPriceTitle = rankText;
    this.tvDelisting = timeText;
    this.tvLastPrice = dateText;
    this.tvProfit = distanceText;
    this.tvProfitClose = speedText;
    this.tvProfitCount = heightText;
    this.tvProfitCountTitle = weightText;
    this.tvProfitTitle = noteText;
    this.tvProfitTitleClose = tagText;
    this.tvSymbol = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false, so the parent only supplies layout parameters, then adds
   * the root by hand when asked. parent must be non-null when attachToParent is true, because
   * addView is called on it. Either way bind receives the layout's own root, not the parent.
   */
  @NonNull
  public static ItemPositionSpotGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493344, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child, so if both the icon and tvSymbol are missing, only the icon's
   * id (the lowest) is named. A found view of the wrong class fails with ClassCastException at its
   * assignment rather than through the missing-view path.
   */
  @NonNull
  public static ItemPositionSpotGridBinding bind(@NonNull View rootView) {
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

      // The cast sits after the first two lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once those two children have been found.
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

      id = 2131297932;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131298038;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298170;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = 2131298172;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = 2131298173;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = 2131298176;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = 2131298189;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131298190;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131298313;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, giving the
      // same object as contentLayout.
      return new ItemPositionSpotGridBinding((LinearLayout) rootView, avatarImage, spotImage,
          contentLayout, detailsLayout, statsTable, footerLayout, nameText, levelText, scoreText,
          rankText, timeText, dateText, distanceText, speedText, heightText, weightText, noteText,
          tagText, countText);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
