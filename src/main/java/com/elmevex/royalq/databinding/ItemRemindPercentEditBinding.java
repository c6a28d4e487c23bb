/*
 * Binds the item_remind_percent_edit row: inflate builds the view tree, and bind resolves five
 * children by the ids b, c, d, e and f and stores them beside the LinearLayout root in final
 * fields. b and c are held as plain View and d, e and f as TextView; a null lookup aborts the
 * whole bind with an exception naming that id.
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

public final class ItemRemindPercentEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  public ItemRemindPercentEditBinding(@NonNull LinearLayout rootView,
      @NonNull View b,
      @NonNull View c,
      @NonNull TextView d,
      @NonNull TextView e,
      @NonNull TextView f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindPercentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindPercentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // params, while the flag below decides whether it is attached.
    View root = inflater.inflate(R.layout.item_remind_percent_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindPercentEditBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: the first id that resolves to null is the one reported, so
    // with c and e both absent the message names c.
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemRemindPercentEditBinding((LinearLayout) rootView, b, c, d, e, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
