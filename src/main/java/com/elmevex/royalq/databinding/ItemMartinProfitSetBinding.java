/*
 * Holds the item_martin_profit_set layout's LinearLayout root, an EditText edtProfitRate and a
 * TextView tvProfitTime. bind finds both children once, after inflate has created the views. If
 * the layout lacks either ID, bind throws a NullPointerException that names it.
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

public final class ItemMartinProfitSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtProfitRate;

  @NonNull
  public final TextView tvProfitTime;

  public ItemMartinProfitSetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtProfitRate,
      @NonNull TextView tvProfitTime) {
    this.rootView = rootView;
    this.edtProfitRate = edtProfitRate;
    this.tvProfitTime = tvProfitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMartinProfitSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not fitted to any container until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMartinProfitSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, and the manual addView below
    // performs the attach when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_martin_profit_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMartinProfitSetBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up, so on a break it identifies the missing view.
    missingId: {
      id = R.id.edtProfitRate;
      EditText edtProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (edtProfitRate == null) {
        break missingId;
      }

      id = R.id.tvProfitTime;
      TextView tvProfitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTime == null) {
        break missingId;
      }

      return new ItemMartinProfitSetBinding((LinearLayout) rootView, edtProfitRate, tvProfitTime);
    }
    // For example, if edtProfitRate is present but tvProfitTime is not, id is R.id.tvProfitTime
    // and the message ends with id/tvProfitTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
