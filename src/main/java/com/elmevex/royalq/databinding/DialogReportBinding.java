/*
 * Binds the R.layout.dialog_report tree: an edit field, an inner LinearLayout, a radio group, ten
 * radio buttons, two text views and two images, all under a LinearLayout root. inflate hands the
 * new root to bind, which resolves seventeen children one after another. On the first miss bind
 * throws with that view's resource name, so a returned binding always has every field set. The
 * radio buttons are only referenced here; how they relate to radioGroup is set by the layout and
 * its callers.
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

import com.elmevex.royalq.R;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the edit field found under 2131296612, a different id from the 2131296611 that
   * DialogProfileBinding uses for its edtContent.
   */
  @NonNull
  public final EditText edtContentOther;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the LinearLayout under 2131297036. DialogRobotBinding's contentLayout uses 2131297080,
   * so the two same-named fields refer to different views.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final RadioButton thirdRadioButton;

  @NonNull
  public final RadioButton fourthRadioButton;

  @NonNull
  public final RadioButton fifthRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView ivClose;

  /**
   * rbContent1 to rbContent5 come from five consecutive literal ids, 2131297467 to 2131297471.
   * They are bound separately from the five R.id radio buttons above, and both sets must exist in
   * the layout.
   */
  @NonNull
  public final RadioButton rbContent1;

  @NonNull
  public final RadioButton rbContent2;

  @NonNull
  public final RadioButton rbContent3;

  @NonNull
  public final RadioButton rbContent4;

  @NonNull
  public final RadioButton rbContent5;

  /**
   * Stores eighteen references in parameter order. editText lands in edtContentOther and
   * firstTextView in tvConfirm, so positional order, not naming, decides each field.
   */
  public DialogReportBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull RadioButton firstRadioButton, @NonNull RadioButton secondRadioButton,
      @NonNull RadioButton thirdRadioButton, @NonNull RadioButton fourthRadioButton,
      @NonNull RadioButton fifthRadioButton, @NonNull RadioGroup radioGroup,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull ImageView ivClose,
      @NonNull RadioButton rbContent1,
      @NonNull RadioButton rbContent2,
      @NonNull RadioButton rbContent3,
      @NonNull RadioButton rbContent4,
      @NonNull RadioButton rbContent5) {
    this.rootView = rootView;
    this.edtContentOther = editText;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.fourthRadioButton = fourthRadioButton;
    this.fifthRadioButton = fifthRadioButton;
    this.radioGroup = radioGroup;
    this.tvConfirm = firstTextView;
    this.secondTextView = secondTextView;
    this.ivClose = ivClose;
    this.rbContent1 = rbContent1;
    this.rbContent2 = rbContent2;
    this.rbContent3 = rbContent3;
    this.rbContent4 = rbContent4;
    this.rbContent5 = rbContent5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root. A parent, when
    // given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id before searching, so a break leaves id pointing at exactly the
    // view that was not found.
    missingId: {
      id = 2131296612;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297036;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Ids taken from R.id constants and literal ids are treated alike. Each must resolve to a
      // view of the declared type, or the assignment fails with a ClassCastException rather than a
      // null.
      id = R.id.firstRadioButton;
      RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.secondRadioButton;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.thirdRadioButton;
      RadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.fourthRadioButton;
      RadioButton fourthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthRadioButton == null) {
        break missingId;
      }

      id = R.id.fifthRadioButton;
      RadioButton fifthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Stored as tvConfirm; secondTextView comes from 2131298040 next.
      id = 2131297882;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131298040;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131296835;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      // A miss at any of these five consecutive ids aborts the whole bind, even though all earlier
      // views were found.
      id = 2131297467;
      RadioButton rbContent1 = ViewBindings.findChildViewById(rootView, id);
      if (rbContent1 == null) {
        break missingId;
      }
      id = 2131297468;
      RadioButton rbContent2 = ViewBindings.findChildViewById(rootView, id);
      if (rbContent2 == null) {
        break missingId;
      }
      id = 2131297469;
      RadioButton rbContent3 = ViewBindings.findChildViewById(rootView, id);
      if (rbContent3 == null) {
        break missingId;
      }
      id = 2131297470;
      RadioButton rbContent4 = ViewBindings.findChildViewById(rootView, id);
      if (rbContent4 == null) {
        break missingId;
      }
      id = 2131297471;
      RadioButton rbContent5 = ViewBindings.findChildViewById(rootView, id);
      if (rbContent5 == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root, matching the rootView field's type.
      return new DialogReportBinding((LinearLayout) rootView, editText, imageView, contentLayout,
          firstRadioButton, secondRadioButton, thirdRadioButton, fourthRadioButton,
          fifthRadioButton, radioGroup, firstTextView, secondTextView, ivClose, rbContent1, rbContent2, rbContent3, rbContent4, rbContent5);
    }
    // The message joins a fixed prefix with the resolved name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
