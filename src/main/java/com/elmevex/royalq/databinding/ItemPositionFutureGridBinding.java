/*
 * Binds the item_position_future_grid layout to twenty typed fields: a circular avatar, several
 * layout containers, a table and fourteen numbered text views. inflate creates the tree and passes
 * its root to bind. bind resolves each required child by id in declaration order and stops at the
 * first miss, reporting that id in a NullPointerException. The root is used twice: once as
 * rootView and once as contentLayout, so both fields refer to one LinearLayout. The constructor
 * performs no lookups and only stores what bind or a caller hands it.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPositionFutureGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the iconImage id. If the layout puts a different view type under that id, the
   * assignment in bind fails with a ClassCastException rather than a NullPointerException.
   */
  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Set from rootView itself and not found by id, so it never causes the missing-view error.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TableLayout gridTable;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * text1 to text14 are all required. bind resolves them in numeric order, so a missing text5 is
   * reported only after text1 to text4 have been found.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  /**
   * Takes twenty references and checks none of them. Code that calls it directly, without going
   * through bind, must itself supply non-null views that match the annotations.
   */
  public ItemPositionFutureGridBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout detailLayout, @NonNull TableLayout gridTable,
      @NonNull LinearLayout footerLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView text8,
      @NonNull TextView text9, @NonNull TextView text10, @NonNull TextView text11,
      @NonNull TextView text12, @NonNull TextView text13, @NonNull TextView text14) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.detailLayout = detailLayout;
    this.gridTable = gridTable;
    this.footerLayout = footerLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionFutureGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the parent only shapes the layout params. The root is added to the parent below
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_position_future_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositionFutureGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides which error appears. With a root that is not a LinearLayout and a missing
      // iconImage, the NullPointerException is thrown before the contentLayout cast is reached. If
      // iconImage is present, that cast fails first with a ClassCastException.
      id = R.id.iconImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root layout doubles as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // From here on, every lookup follows the same pattern: assign id, search, and leave the
      // labelled block on null so the code after it can report the id.
      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.gridTable;
      TableLayout gridTable = ViewBindings.findChildViewById(rootView, id);
      if (gridTable == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.text10;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text11;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text12;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text13;
      TextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.text14;
      TextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      // rootView appears twice in this call, as the root and again as contentLayout, so getRoot()
      // and contentLayout return the same object.
      return new ItemPositionFutureGridBinding((LinearLayout) rootView, avatarImage, contentLayout,
          detailLayout, gridTable, footerLayout, text1, text2, text3, text4, text5, text6, text7,
          text8, text9, text10, text11, text12, text13, text14);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
