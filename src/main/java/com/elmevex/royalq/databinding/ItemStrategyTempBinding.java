/*
 * Binds an item with a LinearLayout root that holds a divider, two image views, a
 * LinearLayoutCompat content container and six text views. inflate inflates the layout without
 * attaching, optionally adds it to the parent and passes it to bind. bind finds the ten children
 * in a fixed order and throws a NullPointerException naming the first one absent, so only a fully
 * found set produces an instance.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStrategyTempBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Typed as LinearLayoutCompat, so a view of another class under that ID fails with a
   * ClassCastException when bind assigns the lookup result; ItemStrategyRobotTitleBinding uses the
   * same ID value for a field held as a LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  /**
   * Maps the two images by position: imageFirst becomes ivDelete and imageSecond becomes ivEdit,
   * matching the order in which bind finds them.
   */
  public ItemStrategyTempBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull LinearLayoutCompat layout, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivDelete = imageFirst;
    this.ivEdit = imageSecond;
    this.layoutContent = layout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, the parent must be non-null, because the view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ItemStrategyTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493376, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrategyTempBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set; for example, an absent ivEdit view leaves
    // id at the third value, and the message names that resource.
    missingId: {
      id = 2131296572;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296850;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131296860;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131297035;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131297899;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131297979;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131298055;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131298182;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131298229;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131298243;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast then requires a LinearLayout.
      return new ItemStrategyTempBinding((LinearLayout) rootView, divider, imageFirst, imageSecond,
          layout, textOne, textTwo, textThree, textFour, textFive, textSix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
