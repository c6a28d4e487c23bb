/*
 * Connects the activity_google_bind layout to typed view references. inflate builds the view tree
 * from that layout. bind then finds thirty-two required views inside it and passes them, with the
 * root, to the constructor, which keeps them in public final fields. Every path through bind ends
 * in one of two ways: it returns a filled binding, or it throws a NullPointerException that names
 * the first view it could not find. Callers read the fields only after inflate or bind has
 * returned, and hand getRoot's LinearLayout to the screen as its content.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

/**
 * Holds one reference per required view. Every field is final and is set once in the constructor,
 * so a binding never changes which views it points to.
 */
public final class ActivityGoogleBindBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the object getRoot returns; it is typed LinearLayout because
   * bind casts the root view to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view whose id is first_edit_text (see bind), not from an id named after this
   * field.
   */
  @NonNull
  public final EditText edtEmailCode;

  /**
   * Filled from the view whose id is second_edit_text.
   */
  @NonNull
  public final EditText edtGoogleCode;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  /**
   * Filled from the view whose id is first_image_view.
   */
  @NonNull
  public final ImageView ivPageNext;

  /**
   * Filled from the view whose id is second_image_view.
   */
  @NonNull
  public final ImageView ivPagePre;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Each textLabelN field holds the view whose id is text_label_N, for N from 1 to 15.
   */
  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  @NonNull
  public final TextView textLabel5;

  @NonNull
  public final TextView textLabel6;

  @NonNull
  public final TextView textLabel7;

  @NonNull
  public final TextView textLabel8;

  @NonNull
  public final TextView textLabel9;

  @NonNull
  public final TextView textLabel10;

  @NonNull
  public final TextView textLabel11;

  @NonNull
  public final TextView textLabel12;

  @NonNull
  public final TextView textLabel13;

  @NonNull
  public final TextView textLabel14;

  @NonNull
  public final TextView textLabel15;

  /**
   * The fields from tvBind through tvPaste are looked up in bind by integer literals rather than
   * by R.id names.
   */
  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvEmailCodeSend;

  @NonNull
  public final TextView tvEmailNotReceive;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPaste;

  /**
   * Only stores its arguments and does no lookup or null check. A caller other than bind must pass
   * views from one inflated tree in this exact order, because many parameters share a type and a
   * swapped pair would still compile.
   */
  public ActivityGoogleBindBinding(@NonNull LinearLayout rootView,
      @NonNull EditText firstEditText, @NonNull EditText secondEditText,
      @NonNull ImageSwitcher imageSwitcher, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull View separatorView, @NonNull MaterialToolbar toolbar, @NonNull TextView textLabel1,
      @NonNull TextView textLabel2, @NonNull TextView textLabel3, @NonNull TextView textLabel4,
      @NonNull TextView textLabel5, @NonNull TextView textLabel6, @NonNull TextView textLabel7,
      @NonNull TextView textLabel8, @NonNull TextView textLabel9, @NonNull TextView textLabel10,
      @NonNull TextView textLabel11, @NonNull TextView textLabel12, @NonNull TextView textLabel13,
      @NonNull TextView textLabel14, @NonNull TextView textLabel15,
      @NonNull TextView tvBind,
      @NonNull TextView tvCopy,
      @NonNull TextView tvDownload,
      @NonNull TextView tvEmailCodeSend,
      @NonNull TextView tvEmailNotReceive,
      @NonNull TextView tvNext,
      @NonNull TextView tvPaste) {
    this.rootView = rootView;
    this.edtEmailCode = firstEditText;
    this.edtGoogleCode = secondEditText;
    this.imageSwitcher = imageSwitcher;
    this.ivPageNext = firstImageView;
    this.ivPagePre = secondImageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.textLabel13 = textLabel13;
    this.textLabel14 = textLabel14;
    this.textLabel15 = textLabel15;
    this.tvBind = tvBind;
    this.tvCopy = tvCopy;
    this.tvDownload = tvDownload;
    this.tvEmailCodeSend = tvEmailCodeSend;
    this.tvEmailNotReceive = tvEmailNotReceive;
    this.tvNext = tvNext;
    this.tvPaste = tvPaste;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root rather than the parent, and bind
    // needs that root. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_google_bind, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and stops at the first one that is missing.
   * rootView must be a LinearLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityGoogleBindBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A break out of this labeled block skips the return and reaches the error path with id still
    // holding the view that was missing. Example: first_edit_text and second_edit_text are found
    // but image_switcher is not, so id equals R.id.image_switcher and the message names that
    // resource.
    missingId: {
      id = R.id.first_edit_text;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.second_edit_text;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.image_switcher;
      ImageSwitcher imageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcher == null) {
        break missingId;
      }

      id = R.id.first_image_view;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_label_1;
      TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = R.id.text_label_2;
      TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R.id.text_label_3;
      TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel3 == null) {
        break missingId;
      }

      id = R.id.text_label_4;
      TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel4 == null) {
        break missingId;
      }

      id = R.id.text_label_5;
      TextView textLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel5 == null) {
        break missingId;
      }

      id = R.id.text_label_6;
      TextView textLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel6 == null) {
        break missingId;
      }

      id = R.id.text_label_7;
      TextView textLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel7 == null) {
        break missingId;
      }

      id = R.id.text_label_8;
      TextView textLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel8 == null) {
        break missingId;
      }

      id = R.id.text_label_9;
      TextView textLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel9 == null) {
        break missingId;
      }

      id = R.id.text_label_10;
      TextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel10 == null) {
        break missingId;
      }

      id = R.id.text_label_11;
      TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel11 == null) {
        break missingId;
      }

      id = R.id.text_label_12;
      TextView textLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel12 == null) {
        break missingId;
      }

      id = R.id.text_label_13;
      TextView textLabel13 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel13 == null) {
        break missingId;
      }

      id = R.id.text_label_14;
      TextView textLabel14 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel14 == null) {
        break missingId;
      }

      id = R.id.text_label_15;
      TextView textLabel15 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel15 == null) {
        break missingId;
      }

      // From here the ids are integer literals instead of R.id constants. They are looked up the
      // same way, and a miss is reported through getResourceName in the same way.
      id = 2131297851;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }
      id = 2131297891;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }
      id = 2131297943;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }
      id = 2131297948;
      TextView tvEmailCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCodeSend == null) {
        break missingId;
      }
      id = 2131297950;
      TextView tvEmailNotReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotReceive == null) {
        break missingId;
      }
      id = 2131298108;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }
      id = 2131298142;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }
      // Reached only after all thirty-two lookups succeed; the arguments follow the constructor's
      // parameter order exactly.
      return new ActivityGoogleBindBinding((LinearLayout) rootView, firstEditText, secondEditText,
          imageSwitcher, firstImageView, secondImageView, firstLayout, secondLayout, thirdLayout,
          separatorView, toolbar, textLabel1, textLabel2, textLabel3, textLabel4, textLabel5,
          textLabel6, textLabel7, textLabel8, textLabel9, textLabel10, textLabel11, textLabel12,
          textLabel13, textLabel14, textLabel15, tvBind, tvCopy, tvDownload, tvEmailCodeSend, tvEmailNotReceive, tvNext, tvPaste);
    }
    // Turns the id of the missing view into its full resource name for the message. Views found
    // before the miss are dropped, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
