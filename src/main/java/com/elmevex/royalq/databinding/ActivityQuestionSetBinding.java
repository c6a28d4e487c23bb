/*
 * Keeps direct references to the views of the activity_question_set layout, so callers can reach
 * the three answer fields, question texts, toolbar and buttons without repeated lookups. Callers
 * start with inflate, which inflates the layout and passes its root to bind. bind looks up
 * fourteen children by id in a fixed order. If all are found it builds the object; otherwise it
 * throws, naming the first id that was absent. Every field is final and set once, so an instance
 * always points at the views it was built from.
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

public final class ActivityQuestionSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtAnswer1;

  @NonNull
  public final EditText edtAnswer2;

  @NonNull
  public final EditText edtAnswer3;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrecautions;

  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion3;

  public ActivityQuestionSetBinding(@NonNull LinearLayout rootView, @NonNull EditText editText1,
      @NonNull EditText editText2, @NonNull EditText editText3,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull View divider, @NonNull MaterialToolbar toolbar, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.edtAnswer1 = editText1;
    this.edtAnswer2 = editText2;
    this.edtAnswer3 = editText3;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.statusBar = divider;
    this.toolBar = toolbar;
    this.tvConfirm = textView1;
    this.textView2 = textView2;
    this.tvNext = textView3;
    this.tvPrecautions = textView4;
    this.tvQuestion1 = textView5;
    this.tvQuestion2 = textView6;
    this.tvQuestion3 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, which
    // suits an activity that hands getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned view is the layout's own root and not
    // the parent. The parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_question_set, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate, so a true attachToParent needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionSetBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, for the message below.
    int id;
    // Any lookup that returns null breaks out of this block to the throw. Only when all fourteen
    // succeed is the return inside reached.
    missingId: {
      // Lookups stop at the first missing view. If ids 1 and 5 were both absent, only the first
      // would be reported.
      id = 2131296606;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = 2131296607;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = 2131296608;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = 2131297086;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297168;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297936;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298108;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131298159;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131298208;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131298209;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131298210;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ActivityQuestionSetBinding((LinearLayout) rootView, editText1, editText2, editText3,
          contentLayout, scrollView, divider, toolbar, textView1, textView2, textView3, textView4,
          textView5, textView6, textView7);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
