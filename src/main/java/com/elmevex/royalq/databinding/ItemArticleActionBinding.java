/*
 * Holds an image view and a text view from the item_article_action layout, under a LinearLayout
 * root. Both inflate methods lead to bind, which finds the two children by id in order and returns
 * the holder. If one is absent, bind throws a NullPointerException naming it.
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

/**
 * Every field is final and set once, from the views found by bind or passed to the constructor.
 */
public final class ItemArticleActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ItemArticleActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. Because attachToRoot is false, inflate returns
    // the layout root, which bind requires.
    View root = inflater.inflate(R.layout.item_article_action, parent, false);
    // Attaching here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleActionBinding bind(@NonNull View rootView) {
    int id;
    // imageView is checked before textView. If both are missing, only imageView is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only once both children are found, and a non-LinearLayout root throws
      // ClassCastException.
      return new ItemArticleActionBinding((LinearLayout) rootView, imageView, textView);
    }
    // Example: with imageView present and textView absent, id is R.id.textView, and the message
    // names it in the form package:id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
