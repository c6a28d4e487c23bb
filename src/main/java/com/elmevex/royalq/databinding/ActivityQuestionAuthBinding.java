/*
 * Binds the security question screen: three answer fields, a scrolling container, a toolbar, five
 * text views for title, questions and confirm, and four labels. inflate expands
 * R.layout.activity_question_auth and hands the root to bind. bind finds all fifteen children in a
 * fixed order. The first that is missing stops the search and is named in a NullPointerException,
 * so a returned binding has no empty field. The constructor's parameter names do not follow its
 * fields, so the position of each argument decides which field gets which view.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityQuestionAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three answer fields are looked up first, as answer1 to answer3, in that order.
   */
  @NonNull
  public final EditText edtAnswer1;

  @NonNull
  public final EditText edtAnswer2;

  @NonNull
  public final EditText edtAnswer3;

  /**
   * Holds the NestedScrollView that bind calls scrollView.
   */
  @NonNull
  public final NestedScrollView layoutSet;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Receives txtQuestion1, the first of five TextViews found by literal ids.
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * tvQuestion1 through tvQuestion3 receive txtQuestion2 through txtQuestion4, so each question
   * field is one position behind its parameter name.
   */
  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion3;

  /**
   * Receives txtQuestion5, the last literal-id lookup before the labels.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * label2 to label5 come from named R.id constants and are checked last, in number order.
   */
  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  /**
   * Positional mapping: scrollView goes to layoutSet, txtQuestion1 to tvConfirm, txtQuestion2 to
   * txtQuestion4 to tvQuestion1 to tvQuestion3, and txtQuestion5 to tvTitle. Nine parameters share
   * the TextView type, so any reordering here or at the call in bind compiles but swaps views
   * between fields.
   */
  public ActivityQuestionAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText answer1,
      @NonNull EditText answer2, @NonNull EditText answer3, @NonNull NestedScrollView scrollView,
      @NonNull View separator, @NonNull MaterialToolbar toolbar, @NonNull TextView txtQuestion1,
      @NonNull TextView txtQuestion2, @NonNull TextView txtQuestion3, @NonNull TextView txtQuestion4,
      @NonNull TextView txtQuestion5,
      @NonNull TextView label2,
      @NonNull TextView label3,
      @NonNull TextView label4,
      @NonNull TextView label5) {
    this.rootView = rootView;
    this.edtAnswer1 = answer1;
    this.edtAnswer2 = answer2;
    this.edtAnswer3 = answer3;
    this.layoutSet = scrollView;
    this.separator = separator;
    this.toolbar = toolbar;
    this.tvConfirm = txtQuestion1;
    this.tvQuestion1 = txtQuestion2;
    this.tvQuestion2 = txtQuestion3;
    this.tvQuestion3 = txtQuestion4;
    this.tvTitle = txtQuestion5;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build layout params for the root.
    // The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null breaks out of the block with id naming
    // that child, and every later lookup is skipped.
    missingId: {
      // Literal ids are searched exactly like R.id constants. Their resource names come into play
      // only in the error path below.
      id = 2131296606;
      EditText answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = 2131296607;
      EditText answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = 2131296608;
      EditText answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = 2131297168;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297882;
      TextView txtQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion1 == null) {
        break missingId;
      }

      id = 2131298208;
      TextView txtQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion2 == null) {
        break missingId;
      }

      id = 2131298209;
      TextView txtQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion3 == null) {
        break missingId;
      }

      id = 2131298210;
      TextView txtQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion4 == null) {
        break missingId;
      }

      id = 2131298348;
      TextView txtQuestion5 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion5 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }
      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }
      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }
      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast. The fifteen children must stay in the
      // constructor's parameter order.
      return new ActivityQuestionAuthBinding((LinearLayout) rootView, answer1, answer2, answer3,
          scrollView, separator, toolbar, txtQuestion1, txtQuestion2, txtQuestion3, txtQuestion4,
          txtQuestion5, label2, label3, label4, label5);
    }
    // For example, if every view through label3 is present but label4 is absent, id still holds
    // R.id.label4, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
