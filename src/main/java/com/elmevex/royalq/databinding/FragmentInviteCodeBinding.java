/*
 * Binds the invite-code layout: its LinearLayout root, a GridView, a close ImageView and two
 * TextViews. inflate creates the view tree and defers to bind. bind finds the four children by ID
 * in order and builds the binding, or throws naming the first ID it cannot find.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInviteCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRandom;

  /**
   * Parameters map by position: imageView to ivClose, textView to tvConfirm and textView2 to
   * tvRandom. The two TextViews share a type, so swapping them would compile but swap the fields.
   */
  public FragmentInviteCodeBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivClose = imageView;
    this.tvConfirm = textView;
    this.tvRandom = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so root is the layout itself. It is added to parent only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(2131493164, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so the failure path can name the missing view. The GridView
      // is checked first, so it is reported even when others are missing as well.
      id = 2131296735;
      GridView gridView = (GridView) ViewBindings.findChildViewById(rootView, 2131296735);
      if (gridView == null) {
        break missingId;
      }

      id = 2131296835;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131296835);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297882;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131297882);
      if (textView == null) {
        break missingId;
      }

      id = 2131298217;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131298217);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentInviteCodeBinding((LinearLayout) rootView, gridView, imageView, textView,
          textView2);
    }
    // Converts the last attempted id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
