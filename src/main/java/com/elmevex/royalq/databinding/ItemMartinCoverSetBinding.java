/*
 * Binds the item_martin_cover_set layout: a LinearLayout root holding two EditTexts and a
 * TextView. bind resolves the three children by ID in order and builds the holder; the inflate
 * overloads inflate the layout and hand its root to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class ItemMartinCoverSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as EditText, so the layout must use EditText or a subclass under this ID; a plain
   * TextView there causes ClassCastException during bind.
   */
  @NonNull
  public final EditText edtCoverMulti;

  @NonNull
  public final EditText edtCoverRate;

  @NonNull
  public final TextView tvCoverTime;

  public ItemMartinCoverSetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtCoverMulti,
      @NonNull EditText edtCoverRate,
      @NonNull TextView tvCoverTime) {
    this.rootView = rootView;
    this.edtCoverMulti = edtCoverMulti;
    this.edtCoverRate = edtCoverRate;
    this.tvCoverTime = tvCoverTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMartinCoverSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMartinCoverSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_martin_cover_set, parent, false);
    // Added manually after inflating with attachToParent false; a null parent combined with true
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMartinCoverSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtCoverMulti;
      EditText edtCoverMulti = ViewBindings.findChildViewById(rootView, id);
      if (edtCoverMulti == null) {
        break missingId;
      }

      id = R.id.edtCoverRate;
      EditText edtCoverRate = ViewBindings.findChildViewById(rootView, id);
      if (edtCoverRate == null) {
        break missingId;
      }

      id = R.id.tvCoverTime;
      TextView tvCoverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTime == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; a root that is not a LinearLayout fails the
      // cast.
      return new ItemMartinCoverSetBinding((LinearLayout) rootView, edtCoverMulti, edtCoverRate, tvCoverTime);
    }
    // For example, if edtCoverRate is missing, edtCoverMulti is found first, id is
    // R.id.edtCoverRate at the break, and the exception text ends with id/edtCoverRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
