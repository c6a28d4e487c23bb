/*
 * Holds the icon and the text of the item_check row under its LinearLayout root. inflate creates
 * the row detached and adds it to parent only when attachToParent is true. bind then looks up the
 * icon before the text and throws with the missing view's resource name if either is absent.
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

public final class ItemCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView text1;

  public ItemCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given false, inflate returns the row rather than parent. When attachToParent is true,
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the text, so when both are absent the exception names the icon's id.
      id = 2131296833;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131298034;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Both lookups succeeded. The root is cast to LinearLayout, which throws ClassCastException
      // for any other root type.
      return new ItemCheckBinding((LinearLayout) rootView, iconImage, text1);
    }
    // Resolves the id that failed to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
