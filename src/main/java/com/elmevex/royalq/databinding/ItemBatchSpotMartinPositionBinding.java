/*
 * Holds a direct reference to each view in the item_batch_spot_martin_position layout, so a caller
 * can fill one list row without looking views up again. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up each required child by id in a fixed order and
 * passes them all to the constructor. If any lookup comes back null, bind stops there and throws
 * with the resource name of the id that failed, so a returned binding has every field set. The
 * fields are final, so a binding keeps pointing at the same views after it is built.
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

public final class ItemBatchSpotMartinPositionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the first lookup in bind, which the constructor receives as iconImage; the field
   * name and the parameter name differ.
   */
  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * This is not a child lookup: bind casts the root itself into this field, so it is the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvAvgPriceTitle;

  @NonNull
  public final TextView tvCovers;

  @NonNull
  public final TextView tvCoversTitle;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLoop;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Stores each view as given and does no checks of its own. text1 through text10 go to the
   * tv-prefixed fields in declaration order, and text15 goes to tvSymbol, so any other caller must
   * pass the views in exactly this order.
   */
  public ItemBatchSpotMartinPositionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull CircleImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout detailLayout,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView text8, @NonNull TextView text9,
      @NonNull TextView text10, @NonNull TextView text11, @NonNull TextView text12,
      @NonNull TextView text13, @NonNull TextView text14, @NonNull TextView text15) {
    this.rootView = rootView;
    this.ivCheckAll = iconImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.containerLayout = containerLayout;
    this.linearLayout = linearLayout;
    this.detailLayout = detailLayout;
    this.tvAmount = text1;
    this.tvAmountTitle = text2;
    this.tvAvgPrice = text3;
    this.tvAvgPriceTitle = text4;
    this.tvCovers = text5;
    this.tvCoversTitle = text6;
    this.tvLastPrice = text7;
    this.tvLoop = text8;
    this.tvMode = text9;
    this.tvProfit = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.tvSymbol = text15;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchSpotMartinPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand below keeps root as the returned row; with true,
    // inflate would return parent instead of the row that bind needs.
    View root = inflater.inflate(R.layout.item_batch_spot_martin_position, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchSpotMartinPositionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out of it while id still holds the id that failed,
    // so the code after the block knows which view was missing. A full pass returns from inside
    // the block and never reaches that code.
    missingId: {
      id = 2131296829;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = 2131297806;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131297816;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131297838;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131297841;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131297913;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131297914;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131298038;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = 2131298055;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = 2131298091;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = 2131298170;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text_11;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text_12;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text_13;
      TextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.text_14;
      TextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = 2131298313;
      TextView text15 = ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      // Reached only after all twenty child lookups found a view. The root is cast again to fill
      // rootView, so rootView and linearLayout are one object.
      return new ItemBatchSpotMartinPositionBinding((LinearLayout) rootView, iconImage, avatarImage,
          badgeImage, containerLayout, linearLayout, detailLayout, text1, text2, text3, text4, text5,
          text6, text7, text8, text9, text10, text11, text12, text13, text14, text15);
    }
    // For example, if detailLayout is absent, id still holds R.id.detail_layout and the message
    // ends with that id's full resource name; getResourceName itself throws if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
