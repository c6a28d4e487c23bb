/*
 * Gives typed access to the views of one dialog layout. Either inflate overload builds the tree
 * from layout ID 2131493126 and passes its root to bind, which looks up a recycler view and six
 * text views among the root's children and hands them to the constructor. Code that already holds
 * an inflated tree can call bind directly. All fields are final and non-null, so a binding exists
 * only when every view was found.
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

public final class DialogGridStartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MHRecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSide;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView thirdText;

  /**
   * Arguments are stored by position: textView1 becomes tvCancel, textView10 tvConfirm, textView2
   * tvSide and textView3 tvSymbol, matching the order bind passes them in.
   */
  public DialogGridStartBinding(@NonNull LinearLayout rootView, @NonNull MHRecyclerView recyclerView,
      @NonNull TextView textView1, @NonNull TextView textView10, @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView fourthText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = textView1;
    this.tvConfirm = textView10;
    this.tvSide = textView2;
    this.tvSymbol = textView3;
    this.fourthText = fourthText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGridStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the root. The addView below
    // attaches it only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131493126, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridStartBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried. If the
    // recycler view is found but 2131297857 is not, the message names 2131297857's resource and no
    // later view is looked up.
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
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131298271;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298313;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }
      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogGridStartBinding((LinearLayout) rootView, recyclerView, textView1, textView10,
          textView2, textView3, fourthText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
