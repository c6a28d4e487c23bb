/*
 * Holds the views of the activity_quote_symbol_select layout: a RecyclerView, a toolbar, a confirm
 * text and one more view, all under a LinearLayout root. Both inflate overloads lead to bind, the
 * only path that fills the fields. bind looks up the children in sequence and returns an instance
 * only when all four exist. Otherwise it throws with the name of the first missing id.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityQuoteSymbolSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Fields take their values positionally, for example titleText becomes tvConfirm. Changing the
   * parameter order without changing bind's call would swap views silently when the types match.
   */
  public ActivityQuoteSymbolSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull View divider, @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.listView = listView;
    this.statusBar = divider;
    this.toolBar = toolbar;
    this.tvConfirm = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteSymbolSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the binding with no parent and no attaching, the usual form for an activity that then
    // uses getRoot() as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteSymbolSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the inflated root itself. The parent only
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_quote_symbol_select, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, and it needs parent to be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteSymbolSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out to the throw at the end of the method. The return inside this
    // block runs only after all four lookups succeed.
    missingId: {
      id = 2131297548;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131297686;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The toolbar is expected to be a MaterialToolbar. findChildViewById returns the view typed
      // to the local, so a different class there fails with ClassCastException.
      id = 2131297772;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297882;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast.
      return new ActivityQuoteSymbolSelectBinding((LinearLayout) rootView, listView, divider,
          toolbar, titleText);
    }
    // id still holds the value from the failed step, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
