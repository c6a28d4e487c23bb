/*
 * Binds a welcome page with one image and two AppCompat text views under a LinearLayout root.
 * inflate builds the view detached, adds it to parent only when asked, then calls bind. bind finds
 * the image and both texts in order. It throws a NullPointerException naming the first child it
 * cannot find, and otherwise returns a binding of final references.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.R;

public final class ItemPageWelcomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * text1 and text2 must be AppCompatTextView instances, or the lookups in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  public ItemPageWelcomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2) {
    this.rootView = rootView;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment to the explicit addView below, so the page is added at most once.
    View root = inflater.inflate(R.layout.item_page_welcome, parent, false);
    // A true attachToParent with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so if text2's view is missing, id is 2131298348 when control
    // reaches the error path.
    missingId: {
      id = 2131296883;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131298084;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298348;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPageWelcomeBinding((LinearLayout) rootView, image, text1, text2);
    }
    // The id left by the failed lookup is resolved to a resource name so the exception identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
