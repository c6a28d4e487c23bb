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
 * Same item shape as the grid binding, with a RecyclerView and three more text views; every one of
 * them is required.
 */
public final class ItemPositionSpotMartinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView spotImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TableLayout statsTable;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final TextView captionText;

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
    this.avatarImage = avatarImage;
    this.spotImage = spotImage;
    this.contentLayout = contentLayout;
    this.detailsLayout = detailsLayout;
    this.statsTable = statsTable;
    this.footerLayout = footerLayout;
    this.listView = listView;
    this.nameText = nameText;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.rankText = rankText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.distanceText = distanceText;
    this.speedText = speedText;
    this.heightText = heightText;
    this.weightText = weightText;
    this.noteText = noteText;
    this.tagText = tagText;
    this.countText = countText;
    this.extraText = extraText;
    this.footnoteText = footnoteText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionSpotMartinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is added at most once, by the branch below.
    View root = inflater.inflate(2131493345, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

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

      // Reuses the root as contentLayout with no lookup; this requires the layout root to be a
      // LinearLayout.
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

      // This text view uses a different ID from the grid binding's timeText, so the two layouts
      // are not interchangeable field for field.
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

      // The argument order must match the constructor order exactly, since many parameters share
      // the TextView type and a swap would still compile.
      return new ItemPositionSpotMartinBinding((LinearLayout) rootView, avatarImage, spotImage,
          contentLayout, detailsLayout, statsTable, footerLayout, listView, nameText, levelText,
          scoreText, rankText, timeText, dateText, distanceText, speedText, heightText, weightText,
          noteText, tagText, countText, extraText, footnoteText, captionText);
    }
    // Turns the numeric ID of the first failed lookup into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
