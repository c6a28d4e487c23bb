/*
 * Exposes the required views of the normal_chat_setting_activity layout, whose root is a
 * LinearLayout, as typed final fields. Either inflate method builds the tree and passes its root
 * to bind. bind searches for the nine children in a fixed order and calls the private constructor
 * only when all are found; otherwise it reports the first missing id in a NullPointerException.
 * The fields are final, so a binding stays tied to the tree it was built from.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class NormalChatSettingActivityBinding implements ViewBinding {
  /**
   * Holds the view given to bind after a cast to LinearLayout; getRoot returns it.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView addIv;

  @NonNull public final ContactAvatarView avatarView;

  @NonNull public final TextView nameTv;

  @NonNull public final RelativeLayout notifyLayout;

  @NonNull public final SwitchCompat notifySC;

  @NonNull public final RelativeLayout pinLayout;

  @NonNull public final RelativeLayout stickTopLayout;

  @NonNull public final SwitchCompat stickTopSC;

  @NonNull public final BackTitleBar titleBarView;

  /**
   * Called only from bind, with every view already checked for null.
   */
  private NormalChatSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull ContactAvatarView avatarView, @NonNull TextView nameTv,
      @NonNull RelativeLayout notifyLayout, @NonNull SwitchCompat notifySC,
      @NonNull RelativeLayout pinLayout, @NonNull RelativeLayout stickTopLayout,
      @NonNull SwitchCompat stickTopSC, @NonNull BackTitleBar titleBarView) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.avatarView = avatarView;
    this.nameTv = nameTv;
    this.notifyLayout = notifyLayout;
    this.notifySC = notifySC;
    this.pinLayout = pinLayout;
    this.stickTopLayout = stickTopLayout;
    this.stickTopSC = stickTopSC;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated view the layout root, which bind needs. The parent, if
    // given, only supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.normal_chat_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatSettingActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // Each id assignment comes before its lookup, so on a break id names the view that was not
    // found. For example, a layout without stickTopSC passes the first seven lookups and fails
    // with that id.
    missingId: {
      id = R.id.addIv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      RelativeLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.notifySC;
      SwitchCompat notifySC = ViewBindings.findChildViewById(rootView, id);
      if (notifySC == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      RelativeLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.stickTopLayout;
      RelativeLayout stickTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickTopLayout == null) {
        break missingId;
      }

      id = R.id.stickTopSC;
      SwitchCompat stickTopSC = ViewBindings.findChildViewById(rootView, id);
      if (stickTopSC == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      BackTitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed, so a root that is not a
      // LinearLayout but has all its children throws ClassCastException rather than the
      // missing-view error.
      return new NormalChatSettingActivityBinding((LinearLayout) rootView, addIv, avatarView,
          nameTv, notifyLayout, notifySC, pinLayout, stickTopLayout, stickTopSC, titleBarView);
    }
    // Resource name of the id left by the break, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
