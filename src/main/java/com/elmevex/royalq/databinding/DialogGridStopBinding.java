/*
 * Binds the views of a dialog layout with ID 2131493127, whose fifteen child views are found
 * through two kinds of ID: nine literal numeric IDs and six R.id constants. The inflate overloads
 * build the tree and delegate to bind. Bind looks up every child view in a fixed order and then
 * passes them to the constructor, and a tree inflated elsewhere can go straight to bind. If any
 * one view is absent, no binding is created.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class DialogGridStopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbNotSell;

  @NonNull
  public final RadioButton rbSell;

  @NonNull
  public final RadioGroup rgSellAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotSellRemind;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSellRemind;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView thirdText;

  /**
   * Arguments are stored by position: rb1 becomes rbNotSell, rb2 rbSell, radioGroup rgSellAll,
   * textView1 tvCancel, textView10 tvConfirm, textView11 tvMessage, textView12 tvNotSellRemind,
   * textView13 tvRemind and textView2 tvSellRemind, while the R.id views keep their names.
   * Reordering these parameters means changing the call in bind too, since many share the type
   * TextView and a swap would still compile.
   */
  public DialogGridStopBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioGroup radioGroup, @NonNull TextView textView1,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView2,
      @NonNull TextView fifthText,
      @NonNull RadioButton firstRadio,
      @NonNull TextView fourthText,
      @NonNull RadioButton secondRadio,
      @NonNull TextView sixthText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.rbNotSell = rb1;
    this.rbSell = rb2;
    this.rgSellAll = radioGroup;
    this.tvCancel = textView1;
    this.tvConfirm = textView10;
    this.tvMessage = textView11;
    this.tvNotSellRemind = textView12;
    this.tvRemind = textView13;
    this.tvSellRemind = textView2;
    this.fifthText = fifthText;
    this.firstRadio = firstRadio;
    this.fourthText = fourthText;
    this.secondRadio = secondRadio;
    this.sixthText = sixthText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGridStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attachment happens
    // through addView and only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131493127, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridStopBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order of the statements below, and a failed one breaks out with id still
    // holding the ID just tried. With both 2131297477 and 2131297567 missing, only the first is
    // reported, since the search stops at the first failure.
    missingId: {
      id = 2131297477;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = 2131297491;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = 2131297567;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // 2131297857 and 2131297882 are also the tvCancel and tvConfirm IDs in
      // DialogGridStartBinding, so code shared between these dialogs reaches the same two views by
      // the same field names.
      id = 2131297857;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297882;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131298084;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131298114;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = 2131298230;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = 2131298264;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The remaining six views are found through R.id constants rather than literal IDs. They are
      // still required, and a missing one is reported the same way.
      id = R.id.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }
      id = R.id.firstRadio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }
      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }
      id = R.id.secondRadio;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }
      id = R.id.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }
      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      return new DialogGridStopBinding((LinearLayout) rootView, rb1, rb2, radioGroup, textView1,
          textView10, textView11, textView12, textView13, textView2, fifthText, firstRadio, fourthText, secondRadio, sixthText, thirdText);
    }
    // This local String reuses the label's name, which Java allows because labels and variables
    // live in separate namespaces. Here id is the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
