/*
 * Binds the item_quote_symbol_select row to typed view references. Both inflate overloads build
 * the view tree and pass it to bind, which finds each required child by id and stores it with the
 * LinearLayout root in final fields. If a child is missing, binding stops with an exception naming
 * its id, so a returned holder never holds a null view.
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

public final class ItemQuoteSymbolSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final View viewBottom;

  public ItemQuoteSymbolSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo,
      @NonNull ImageView ivSelected,
      @NonNull TextView tvSymbol,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSelected = ivSelected;
    this.tvSymbol = tvSymbol;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuoteSymbolSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuoteSymbolSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build fitting layout params, but attachToRoot stays
    // false and attaching is done here; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quote_symbol_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuoteSymbolSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with the missing child's id still
    // in it. If ivLogo and ivSelected exist but tvSymbol does not, the message names tvSymbol and
    // viewBottom is never searched.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException on this cast.
      return new ItemQuoteSymbolSelectBinding((LinearLayout) rootView, ivLogo, ivSelected, tvSymbol, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
