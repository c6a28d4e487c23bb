/*
 * Binds item_float_symbol_select, a LinearLayout holding two plain Views, two ImageViews and a
 * TextView, into typed fields. bind resolves exchange_line, exchange_icon1, arrow_right, title and
 * the divider in that order, and inflate supplies it a freshly inflated, detached root. Any
 * missing child ends the search with a NullPointerException naming the ID that failed.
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

public final class ItemFloatSymbolSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View exchangeLine;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  /**
   * Fields take views by position: exchange_icon1 becomes firstIcon, arrow_right secondIcon and
   * title label.
   */
  public ItemFloatSymbolSelectBinding(@NonNull LinearLayout rootView, @NonNull View exchangeLine,
      @NonNull ImageView float0, @NonNull ImageView float1, @NonNull TextView symbolSelect,
      @NonNull View divider) {
    this.rootView = rootView;
    this.exchangeLine = exchangeLine;
    this.firstIcon = float0;
    this.secondIcon = float1;
    this.label = symbolSelect;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatSymbolSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_float_symbol_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatSymbolSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.exchange_line;
      View exchangeLine = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLine == null) {
        break missingId;
      }

      id = R.id.exchange_icon1;
      ImageView float0 = ViewBindings.findChildViewById(rootView, id);
      if (float0 == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView float1 = ViewBindings.findChildViewById(rootView, id);
      if (float1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView symbolSelect = ViewBindings.findChildViewById(rootView, id);
      if (symbolSelect == null) {
        break missingId;
      }

      // The divider is looked up by a numeric ID literal instead of an R.id field; like the
      // others, a missing view here makes the message report this ID's resource name.
      id = 2131296572;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemFloatSymbolSelectBinding((LinearLayout) rootView, exchangeLine, float0,
          float1, symbolSelect, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
