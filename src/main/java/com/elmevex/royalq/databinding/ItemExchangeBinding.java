/*
 * Binds item_exchange, a LinearLayout row with two ImageViews and a TextView, into typed fields.
 * inflate produces a detached tree, optionally adds it to parent, and passes it to bind, which
 * resolves children in a fixed order and throws naming the first missing ID.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.R;

public final class ItemExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView label;

  /**
   * Fields are filled by position: exchange_icon1 becomes firstIcon, exchange_icon2 secondIcon and
   * exchange_state label.
   */
  public ItemExchangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView exchangeIcon1,
      @NonNull ImageView exchangeIcon2, @NonNull TextView exchangeState) {
    this.rootView = rootView;
    this.firstIcon = exchangeIcon1;
    this.secondIcon = exchangeIcon2;
    this.label = exchangeState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.item_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each lookup, a break leaves it holding the ID that failed,
    // which getResourceName below turns into the exception message.
    missingId: {
      id = R.id.exchange_icon1;
      ImageView exchangeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIcon1 == null) {
        break missingId;
      }

      id = R.id.exchange_icon2;
      ImageView exchangeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIcon2 == null) {
        break missingId;
      }

      id = R.id.exchange_state;
      TextView exchangeState = ViewBindings.findChildViewById(rootView, id);
      if (exchangeState == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemExchangeBinding((LinearLayout) rootView, exchangeIcon1, exchangeIcon2,
          exchangeState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
