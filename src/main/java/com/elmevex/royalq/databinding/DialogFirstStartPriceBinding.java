/*
 * Gives typed access to a LinearLayout root holding two EditTexts, two nested LinearLayouts, a
 * RadioGroup with two RadioButtons, and four text views. inflate inflates the layout resource,
 * attaches it to a parent if asked, and passes it to bind. bind looks up the eleven children in a
 * fixed order and returns the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. The caller receives the views only; this code
 * sets no listeners and holds no state beyond these final references.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFirstStartPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditText edtRatio;

  @NonNull
  public final LinearLayout layoutRatio;

  @NonNull
  public final LinearLayout layoutRemind;

  @NonNull
  public final RadioButton rbPrice;

  @NonNull
  public final RadioButton rbRate;

  @NonNull
  public final RadioGroup rgPrice;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRemind;

  /**
   * There are twelve arguments, mapped by position, and adjacent arguments often share a type (two
   * EditTexts, two LinearLayouts, two RadioButtons, four TextViews). A swap among them compiles
   * but binds the wrong view, for example passing secondEdit first would make edtPrice point at
   * the ratio field. The order must stay identical to bind's call.
   */
  public DialogFirstStartPriceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText firstEdit, @NonNull EditText secondEdit,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull RadioGroup radioGroup, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.edtPrice = firstEdit;
    this.edtRatio = secondEdit;
    this.layoutRatio = firstLayout;
    this.layoutRemind = secondLayout;
    this.rbPrice = firstRadio;
    this.rbRate = secondRadio;
    this.rgPrice = radioGroup;
    this.tvAsset = firstText;
    this.tvCancel = secondText;
    this.tvConfirm = thirdText;
    this.tvRemind = fourthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstStartPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstStartPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, because attaching is done below. Passing true
    // here as well would add the view twice.
    View root = inflater.inflate(2131493125, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstStartPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every lookup that fails leaves the labelled block by break with id still holding that
    // lookup's id.
    missingId: {
      // The two EditTexts are found first, so a missing edit field is reported before any missing
      // layout or text view.
      id = 2131296644;
      EditText firstEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstEdit == null) {
        break missingId;
      }

      id = 2131296654;
      EditText secondEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondEdit == null) {
        break missingId;
      }

      // These two nested LinearLayouts are looked up with the same findChildViewById call, and
      // they are required just like the leaf views.
      id = 2131297157;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131297162;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The radio buttons and then their group are each checked separately. For example, if
      // rbRate's view is missing, id is 2131297487 at the break, and the RadioGroup lookup never
      // runs.
      id = 2131297484;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = 2131297487;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = 2131297563;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131297833;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297857;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297882;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131298230;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, separate from the two nested
      // LinearLayouts looked up above.
      return new DialogFirstStartPriceBinding((LinearLayout) rootView, firstEdit, secondEdit,
          firstLayout, secondLayout, firstRadio, secondRadio, radioGroup, firstText, secondText,
          thirdText, fourthText);
    }
    // getResourceName converts the failing numeric id into a readable resource name, so a mismatch
    // between this class and the layout file is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
