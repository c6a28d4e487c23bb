/*
 * Binds a page layout with a ConstraintLayout root that holds two images and one text view.
 * inflate creates the page detached, optionally attaches it, then calls bind. bind locates image1,
 * image2 and text in that order. It returns a binding only if all three exist and otherwise throws
 * a NullPointerException naming the first one missing. getRoot exposes the ConstraintLayout
 * itself.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.R;

public final class ItemPageActivateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * text is typed as AppCompatTextView, so the view found under its id must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView text;

  public ItemPageActivateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached defers attachment to the conditional addView, so the view is never added
    // twice.
    View root = inflater.inflate(R.layout.item_page_activate, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageActivateBinding bind(@NonNull View rootView) {
    int id;
    // Each search first records its id, so a failure leaves id naming the absent view. All three
    // ids must resolve before a binding is built.
    missingId: {
      id = 2131296883;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131296890;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131298348;
      // findChildViewById is generic, so the assignment casts the found view to AppCompatTextView;
      // a view of another class under this id throws ClassCastException.
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPageActivateBinding((ConstraintLayout) rootView, image1, image2, text);
    }
    // This is reached only when a lookup found nothing; the resource name identifies which child
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
