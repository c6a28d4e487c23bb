/*
 * Binds the item_float_ticker layout: a LinearLayout root with three TextViews, tvChange, tvPrice
 * and tvSymbol. inflate builds the view tree, optionally adds it to a parent, and returns the
 * result of bind. bind finds the three TextViews and builds the binding only if none is missing.
 * The references are final and set once in the constructor.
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

public final class ItemFloatTickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSymbol;

  /**
   * All three parameters are TextViews in alphabetical order, so swapping two arguments compiles
   * and silently binds the wrong views. bind passes them in the matching order.
   */
  public ItemFloatTickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChange,
      @NonNull TextView tvPrice,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root parent-appropriate layout params and
    // returns the root itself. A true attachToParent then adds it explicitly and requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_float_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatTickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvChange is looked up first, so a root that lacks both tvChange and tvSymbol reports
      // tvChange.
      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new ItemFloatTickerBinding((LinearLayout) rootView, tvChange, tvPrice, tvSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
