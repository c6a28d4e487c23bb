/*
 * Binds a LinearLayout row made of an ImageView and four text views. inflate creates the tree and
 * calls bind, which searches for each child in a fixed order. bind builds the binding only when
 * all five children are found, and otherwise throws a NullPointerException with the missing view's
 * resource name. The resulting fields are final and read directly by callers.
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

public final class ItemTrustDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  /**
   * The constructor stores each argument in the field of the same name and does no checking of its
   * own.
   */
  public ItemTrustDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceIcon,
      @NonNull TextView nameText, @NonNull TextView modelText, @NonNull TextView timeText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.nameText = nameText;
    this.modelText = modelText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrustDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent's layout params but defers attachment to the
    // flag below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(2131493384, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrustDeviceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Trace: if the icon, name, model and time views all resolve but statusText is absent, id
    // holds the status id when the block exits. The exception then names that view.
    missingId: {
      id = 2131296855;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = 2131297800;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297938;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = 2131298030;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131298340;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemTrustDeviceBinding((LinearLayout) rootView, deviceIcon, nameText, modelText,
          timeText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
