/*
 * Binds an inflated layout rooted at a LinearLayout to a nested LinearLayout, the statusBar view,
 * a MaterialToolbar and four TextViews. inflate hands the layout root to bind, which resolves
 * seven child ids in order. The first id not found ends the lookup and is reported in a
 * NullPointerException; otherwise the constructor receives all seven views.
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

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityRobotCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvConfirmCreate;

  @NonNull
  public final TextView tvConfirmSync;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * textView1 and textView2 become tvConfirmCreate and tvConfirmSync, while textView3 and
   * textView4 keep their names. Since all four share a type, bind must pass them in this order.
   */
  public ActivityRobotCreateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull View line, @NonNull MaterialToolbar toolbar, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.layout = layout;
    this.statusBar = line;
    this.toolBar = toolbar;
    this.tvConfirmCreate = textView1;
    this.tvConfirmSync = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobotCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobotCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. The addView call below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493011, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobotCreateBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of whichever lookup failed, so the message after the block names that
    // view.
    missingId: {
      id = 2131297193;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The same id is stored as the statusBar view by each of the other bindings; it is resolved
      // only under this rootView.
      id = 2131297686;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297884;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297885;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298245;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131298246;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityRobotCreateBinding((LinearLayout) rootView, layout, line, toolbar,
          textView1, textView2, textView3, textView4);
    }
    // Reached only by a break; getResourceName maps the failing id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
