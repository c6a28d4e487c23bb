/*
 * Binds a LinearLayout-rooted form screen with two text inputs, three image views, two radio
 * buttons inside a radio group, a status bar view, a toolbar and two text views. inflate inflates
 * a fixed layout resource and hands the root to bind. bind resolves twelve children by id in a
 * fixed order. It then either creates the binding or throws with the name of the first id that is
 * missing.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCreateCircleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtProfile;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadDefault;

  /**
   * Holds the radioFirst lookup; it and radioSecond are separate fields, so checked state must be
   * read from each button or from rgFeeType.
   */
  @NonNull
  public final RadioButton rbFree;

  /**
   * Unlike the other fields, this one keeps the constructor parameter's name.
   */
  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioGroup rgFeeType;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameters are positional, and most are renamed on assignment. editFirst and editSecond become
   * edtName and edtProfile, and imageFirst, imageSecond and imageThird become ivAgreement, ivHead
   * and ivHeadDefault. radioFirst becomes rbFree, radioGroup becomes rgFeeType and divider becomes
   * statusBar. textFirst and textSecond become tvAgreement and tvConfirm. Several parameters share
   * a type, so a misordered call compiles but binds the wrong views.
   */
  public ActivityCreateCircleBinding(@NonNull LinearLayout rootView, @NonNull EditText editFirst,
      @NonNull EditText editSecond, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull ImageView imageThird, @NonNull RadioButton radioFirst,
      @NonNull RadioButton radioSecond, @NonNull RadioGroup radioGroup, @NonNull View divider,
      @NonNull MaterialToolbar toolbar, @NonNull TextView textFirst, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.edtName = editFirst;
    this.edtProfile = editSecond;
    this.ivAgreement = imageFirst;
    this.ivHead = imageSecond;
    this.ivHeadDefault = imageThird;
    this.rbFree = radioFirst;
    this.radioSecond = radioSecond;
    this.rgFeeType = radioGroup;
    this.statusBar = divider;
    this.toolBar = toolbar;
    this.tvAgreement = textFirst;
    this.tvConfirm = textSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the layout root; the optional attach below then
    // adds that same root to parent.
    View root = inflater.inflate(2131492944, parent, false);
    // A true attachToParent with a null parent makes the addView call below fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCircleBinding bind(@NonNull View rootView) {
    int id;
    // id stays visible after the labelled block so that the throw below can name whichever lookup
    // broke out.
    missingId: {
      id = 2131296634;
      EditText editFirst = ViewBindings.findChildViewById(rootView, id);
      if (editFirst == null) {
        break missingId;
      }

      id = 2131296649;
      EditText editSecond = ViewBindings.findChildViewById(rootView, id);
      if (editSecond == null) {
        break missingId;
      }

      // The three image lookups run in this order, so if, say, the second one is absent, the error
      // names that id even when the third is also missing.
      id = 2131296806;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131296879;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131296880;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131297472;
      RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = 2131297479;
      RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      // The radio group is searched from the root like every other view, not from inside either
      // radio button.
      id = 2131297558;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131297686;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297803;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131297882;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, as the renaming
      // there depends on position.
      return new ActivityCreateCircleBinding((LinearLayout) rootView, editFirst, editSecond,
          imageFirst, imageSecond, imageThird, radioFirst, radioSecond, radioGroup, divider, toolbar,
          textFirst, textSecond);
    }
    // Resolves the failed id to its package:type/entry name; an id unknown to these resources
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
