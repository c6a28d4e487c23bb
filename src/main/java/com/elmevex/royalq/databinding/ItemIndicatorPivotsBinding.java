/*
 * Binds the item_indicator_pivots layout to a holder with a LinearLayout root and three text
 * views: fibonacciText, nameText and pivotsText. Both inflate overloads end in bind. bind checks
 * each child id in turn and throws on the first one that is absent.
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

public final class ItemIndicatorPivotsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fibonacciText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pivotsText;

  public ItemIndicatorPivotsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fibonacciText,
      @NonNull TextView nameText,
      @NonNull TextView pivotsText) {
    this.rootView = rootView;
    this.fibonacciText = fibonacciText;
    this.nameText = nameText;
    this.pivotsText = pivotsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorPivotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorPivotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. addView below attaches
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_indicator_pivots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorPivotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run fibonacciText, nameText, then pivotsText. If nameText is missing, the search
      // stops there, pivotsText is skipped, and id still holds nameText for the message.
      id = R.id.fibonacciText;
      TextView fibonacciText = ViewBindings.findChildViewById(rootView, id);
      if (fibonacciText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.pivotsText;
      TextView pivotsText = ViewBindings.findChildViewById(rootView, id);
      if (pivotsText == null) {
        break missingId;
      }

      return new ItemIndicatorPivotsBinding((LinearLayout) rootView, fibonacciText, nameText, pivotsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the missing id, so the failure names the view
    // rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
