/*
 * Binds an item with a LinearLayout root, a divider view and five text views. bind finds the
 * divider and then the five texts by resource ID, throwing a NullPointerException that names the
 * first one absent; inflate inflates the layout and passes its root to bind. The divider is typed
 * as a plain View, so any view class under that ID satisfies it.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStrategySyncBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Holds the constructor's textFour argument, the view from bind's fifth lookup, whose ID value
   * is the one ItemStrategyOrderBinding uses for textSeventeen.
   */
  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView textFive;

  public ItemStrategySyncBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive) {
    this.rootView = rootView;
    this.divider = divider;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.tvSync = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Attaches by hand after inflating with attaching disabled, so the returned view is the item
   * root; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemStrategySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493374, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrategySyncBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; break skips construction and carries that value to the
    // error message below.
    missingId: {
      id = 2131296572;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298075;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298097;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131298183;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131298316;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131298357;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // The arguments follow constructor order, so textFour lands in tvSync and the other texts
      // keep matching names.
      return new ItemStrategySyncBinding((LinearLayout) rootView, divider, textOne, textTwo,
          textThree, textFour, textFive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
