/*
 * Binds four TextViews of the activity_new_version layout to final fields under a LinearLayout
 * root. The inflate overloads inflate the layout, attach it only on request, and pass the root to
 * bind. bind requires every lookup to succeed in order and throws with the first missing id's
 * name.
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

import com.elmevex.royalq.R;

public final class ActivityNewVersionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textFour;

  /**
   * Holds the TextView found under R.id.valueTwo.
   */
  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView tvCancel;

  /**
   * Holds the TextView found under R.id.versionValueTwo.
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * The parameters arrive as valueFour, valueOne, valueThree, valueTwo and go to textFour,
   * textThree, tvCancel and tvConfirm in that order.
   */
  public ActivityNewVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView valueFour,
      @NonNull TextView valueOne, @NonNull TextView valueThree, @NonNull TextView valueTwo) {
    this.rootView = rootView;
    this.textFour = valueFour;
    this.textThree = valueOne;
    this.tvCancel = valueThree;
    this.tvConfirm = valueTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the add below happens only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.valueFour;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      // R.id.valueTwo is looked up here and stored in the local named valueOne, which becomes
      // textThree.
      id = R.id.valueTwo;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.valueThree;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.versionValueTwo;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityNewVersionBinding((LinearLayout) rootView, valueFour, valueOne, valueThree,
          valueTwo);
    }
    // For example, if valueThree is missing, id holds R.id.valueThree and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
