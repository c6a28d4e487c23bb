/*
 * Gives typed access to the three TextViews of the item_device_record layout under a LinearLayout
 * root. inflate builds the view tree and hands it to bind, which looks up each child by ID in a
 * fixed order and either returns a binding holding all of them or throws naming the first missing
 * ID.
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

public final class ItemDeviceRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * The constructor maps views to fields by position: device_time goes to firstText, device_type
   * to secondText and operational_type to thirdText.
   */
  public ItemDeviceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceTime, @NonNull TextView deviceType,
      @NonNull TextView operationalType) {
    this.rootView = rootView;
    this.firstText = deviceTime;
    this.secondText = deviceType;
    this.thirdText = operationalType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs; attaching is done by hand below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_device_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found; if device_time exists but device_type does not, the exception names device_type.
      id = R.id.device_time;
      TextView deviceTime = ViewBindings.findChildViewById(rootView, id);
      if (deviceTime == null) {
        break missingId;
      }

      id = R.id.device_type;
      TextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.operational_type;
      TextView operationalType = ViewBindings.findChildViewById(rootView, id);
      if (operationalType == null) {
        break missingId;
      }

      return new ItemDeviceRecordBinding((LinearLayout) rootView, deviceTime, deviceType,
          operationalType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
