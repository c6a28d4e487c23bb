/*
 * Binds a dialog layout with ID 2131493129. Inflate builds the tree, and bind resolves a recycler
 * view and four text views before calling the constructor. It uses the same IDs as
 * DialogGridStartBinding for recyclerView, tvCancel, tvConfirm, tvSymbol and thirdText, but has no
 * tvSide or fourthText, so code written against both must not rely on those two fields.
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

import com.elmevex.royalq.widget.MHRecyclerView;
import com.elmevex.royalq.R;

public final class DialogHedgedStartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MHRecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView thirdText;

  /**
   * Arguments are stored by position: textView1 becomes tvCancel, textView2 tvConfirm and
   * textView3 tvSymbol. Here textView2 is the confirm view, whereas in DialogGridStartBinding the
   * parameter of that name becomes tvSide.
   */
  public DialogHedgedStartBinding(@NonNull LinearLayout rootView,
      @NonNull MHRecyclerView recyclerView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = textView1;
    this.tvConfirm = textView2;
    this.tvSymbol = textView3;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHedgedStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHedgedStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params. The root is attached through addView only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(2131493129, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHedgedStartBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id keeps the last ID tried when a lookup breaks out. For example, a tree lacking only
    // thirdText reaches the error path with id equal to R.id.thirdText.
    missingId: {
      id = 2131297548;
      MHRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297857;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297882;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298313;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      return new DialogHedgedStartBinding((LinearLayout) rootView, recyclerView, textView1,
          textView2, textView3, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
