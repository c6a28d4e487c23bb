/*
 * Holds typed references into the activity_transfer layout under a LinearLayout root: two text
 * inputs, two image views, a linear layout, the content view, the toolbar, seven text views and
 * two plain views. inflate produces the tree without letting the inflater attach it, adds it to
 * the parent only on request and passes the root to bind. bind resolves the sixteen children in a
 * fixed order. It stops at the first absent one to throw with its resource name, and otherwise
 * returns one immutable holder.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final ImageView ivAddressBook;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout layoutChain;

  @NonNull
  public final View contentView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelSixth;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final View viewAddressBook;

  /**
   * Parameters follow layout ids and fields follow other names; edtAccount and edtAmount take
   * inputFirst and inputSecond, ivAddressBook and ivScan take iconFirst and iconSecond, and
   * layoutChain takes container.
   */
  public ActivityTransferBinding(@NonNull LinearLayout rootView, @NonNull EditText inputFirst,
      @NonNull EditText inputSecond, @NonNull ImageView iconFirst, @NonNull ImageView iconSecond,
      @NonNull LinearLayout container, @NonNull View contentView, @NonNull MaterialToolbar toolbar,
      @NonNull TextView labelFirst, @NonNull TextView labelSecond, @NonNull TextView labelThird,
      @NonNull TextView labelFourth, @NonNull TextView titleText, @NonNull TextView labelSixth,
      @NonNull View divider,
      @NonNull TextView tvWithdraw,
      @NonNull View viewAddressBook) {
    this.rootView = rootView;
    this.edtAccount = inputFirst;
    this.edtAmount = inputSecond;
    this.ivAddressBook = iconFirst;
    this.ivScan = iconSecond;
    this.layoutChain = container;
    this.contentView = contentView;
    this.toolbar = toolbar;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.titleText = titleText;
    this.labelSixth = labelSixth;
    this.divider = divider;
    this.tvWithdraw = tvWithdraw;
    this.viewAddressBook = viewAddressBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.inputFirst;
      EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.inputSecond;
      EditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      // The image views sit under transferIcon ids and the first four labels under transferLabel
      // ids, while titleText and labelSixth use unprefixed ids.
      id = R.id.transferIconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.transferIconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      // The layout id here is container, but the resulting view is stored as layoutChain.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transferLabelFirst;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.transferLabelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.transferLabelThird;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.transferLabelFourth;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.labelSixth;
      TextView labelSixth = ViewBindings.findChildViewById(rootView, id);
      if (labelSixth == null) {
        break missingId;
      }

      // divider is typed as a plain View, so any view type with this id is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This lookup and the next pass integer literals rather than R.id fields; if either view is
      // absent, id keeps that literal and the error path resolves its name the same way as for the
      // others.
      id = 2131298394;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }
      id = 2131298448;
      // viewAddressBook is also a plain View, so its lookup cannot fail on type.
      View viewAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressBook == null) {
        break missingId;
      }
      // Arguments line up positionally with the constructor; the three trailing views come last,
      // in the order divider, tvWithdraw, viewAddressBook.
      return new ActivityTransferBinding((LinearLayout) rootView, inputFirst, inputSecond, iconFirst,
          iconSecond, container, contentView, toolbar, labelFirst, labelSecond, labelThird, labelFourth,
          titleText, labelSixth, divider, tvWithdraw, viewAddressBook);
    }
    // With every child present but labelSixth, for instance, the break leaves id at
    // R.id.labelSixth and the message ends in package:id/labelSixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
