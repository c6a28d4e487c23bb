/*
 * Binds item_exchange_node, a LinearLayout holding a plain View and a TextView, into typed fields.
 * bind looks up exchange_line and then exchange_state beneath the root, and inflate feeds it a
 * freshly inflated, detached root.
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

import com.elmevex.royalq.R;

public final class ItemExchangeNodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View exchangeLine;

  @NonNull
  public final TextView exchangeState;

  public ItemExchangeNodeBinding(@NonNull LinearLayout rootView, @NonNull View exchangeLine,
      @NonNull TextView exchangeState) {
    this.rootView = rootView;
    this.exchangeLine = exchangeLine;
    this.exchangeState = exchangeState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_exchange_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeNodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If exchange_line is missing the exception names it even when exchange_state is also missing,
    // since the check order decides which ID is reported.
    missingId: {
      id = R.id.exchange_line;
      // exchangeLine is typed only as View, so any view class with this ID satisfies the lookup.
      View exchangeLine = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLine == null) {
        break missingId;
      }

      id = R.id.exchange_state;
      TextView exchangeState = ViewBindings.findChildViewById(rootView, id);
      if (exchangeState == null) {
        break missingId;
      }

      return new ItemExchangeNodeBinding((LinearLayout) rootView, exchangeLine, exchangeState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
