/*
 * Binds item_filter_symbol, a LinearLayout with two NoScrollGridViews and a title TextView, into
 * typed fields. bind resolves content, content2 and title in that order and stops at the first
 * missing one with a NullPointerException naming it; inflate creates the detached root that bind
 * receives.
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
import com.elmevex.royalq.widget.NoScrollGridView;

public final class ItemFilterSymbolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView content;

  @NonNull
  public final NoScrollGridView content2;

  @NonNull
  public final TextView title;

  public ItemFilterSymbolBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView content, @NonNull NoScrollGridView content2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.content2 = content2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSymbolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      // The found view is cast to NoScrollGridView through the generic return type, so a view of
      // another class with this ID fails with ClassCastException.
      NoScrollGridView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content2;
      NoScrollGridView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three views were found; the root itself must be a LinearLayout or the cast throws.
      return new ItemFilterSymbolBinding((LinearLayout) rootView, content, content2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
