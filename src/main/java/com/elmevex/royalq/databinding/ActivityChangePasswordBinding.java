/*
 * Binds a LinearLayout-rooted screen to final fields: three text inputs, three images, a
 * status-bar view, a toolbar and one text view. inflate loads the layout detached, optionally
 * attaches it, and hands the root to bind. bind requires all nine children by id in a fixed order
 * and throws, naming the first one that is absent. The fields are assigned once and not changed.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtOldPassword;

  @NonNull
  public final EditText edtPasswordConfirm;

  @NonNull
  public final ImageView ivConfirmPwdHide;

  @NonNull
  public final ImageView ivNewPwdHide;

  @NonNull
  public final ImageView ivOldPwdHide;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Images are not passed in the same order as the inputs. firstInput fills edtNewPassword while
   * firstImage fills ivConfirmPwdHide, and thirdInput fills edtPasswordConfirm while thirdImage
   * fills ivOldPwdHide. Pair inputs with images by field name, never by position.
   */
  public ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull EditText thirdInput,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull View divider, @NonNull MaterialToolbar toolbar, @NonNull TextView label) {
    this.rootView = rootView;
    this.edtNewPassword = firstInput;
    this.edtOldPassword = secondInput;
    this.edtPasswordConfirm = thirdInput;
    this.ivConfirmPwdHide = firstImage;
    this.ivNewPwdHide = secondImage;
    this.ivOldPwdHide = thirdImage;
    this.statusBar = divider;
    this.toolBar = toolbar;
    this.tvConfirm = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater returns the layout's root rather than the parent,
    // which bind requires.
    View root = inflater.inflate(2131492932, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // If several children are missing, only the one checked first in this order is named in the
    // exception.
    missingId: {
      id = 2131296635;
      // Null means no view below rootView has this id; a view with the id but of a type not
      // assignable to EditText throws ClassCastException instead.
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131296637;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131296641;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = 2131296838;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296903;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131296910;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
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

      id = 2131297882;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached once all nine lookups succeed; the cast needs the root to be a LinearLayout.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, firstInput, secondInput,
          thirdInput, firstImage, secondImage, thirdImage, divider, toolbar, label);
    }
    // Resolves the id left by the failing step to its resource name, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
