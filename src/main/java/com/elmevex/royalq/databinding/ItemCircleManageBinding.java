/*
 * Wraps the views of the item_circle_manage layout: a LinearLayout root holding a separator, an
 * image and three text views, each kept in a public final field. inflate builds the view tree and
 * passes it to bind; bind finds each required child by id and hands them to the constructor. bind
 * can also be called directly on a tree that was inflated elsewhere. If any child is absent, bind
 * throws instead of returning, so every field of an instance that exists is non-null.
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

public final class ItemCircleManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  public ItemCircleManageBinding(@NonNull LinearLayout rootView, @NonNull View separator,
      @NonNull ImageView icon, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.separator = separator;
    this.ivHead = icon;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view yet. Attachment, if asked for, happens just below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_circle_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleManageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // missing. For example, if the separator and image are found but the name text is not, id
    // holds the third id searched. When several views are missing, only the first one in this
    // order is reported.
    missingId: {
      id = 2131296572;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131296879;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297832;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298075;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131298097;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose top view is another type throws
      // ClassCastException.
      return new ItemCircleManageBinding((LinearLayout) rootView, separator, icon, nameText,
          timeText, countText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
