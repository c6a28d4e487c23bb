/*
 * Binds the item_pop_attach_text layout, a row holding an attach view and a label, to two typed
 * fields plus the root. inflate and bind share one path: inflate creates the view tree and bind
 * does the lookups. bind checks attachView first and then labelText, and stops at the first one
 * that is missing.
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

public final class ItemPopAttachTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View attachView;

  @NonNull
  public final TextView attachText;

  public ItemPopAttachTextBinding(@NonNull LinearLayout rootView, @NonNull View attachView,
      @NonNull TextView attachText) {
    this.rootView = rootView;
    this.attachView = attachView;
    this.attachText = attachText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopAttachTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent provide layout params without adding the view. addView runs only when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.item_pop_attach_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopAttachTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachView;
      View attachView = ViewBindings.findChildViewById(rootView, id);
      if (attachView == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView attachText = ViewBindings.findChildViewById(rootView, id);
      if (attachText == null) {
        break missingId;
      }

      return new ItemPopAttachTextBinding((LinearLayout) rootView, attachView, attachText);
    }
    // The message names whichever of the two ids was last assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
