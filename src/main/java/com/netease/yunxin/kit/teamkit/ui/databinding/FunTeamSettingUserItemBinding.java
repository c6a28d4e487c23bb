/*
 * Binds the fun_team_setting_user_item layout, whose root is itself a ContactAvatarView, so the
 * root and cavUserIcon are the same object. bind only casts and does no child lookup, so it has no
 * missing-ID failure.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

public final class FunTeamSettingUserItemBinding implements ViewBinding {
  @NonNull
  private final ContactAvatarView rootView;

  @NonNull
  public final ContactAvatarView cavUserIcon;

  private FunTeamSettingUserItemBinding(@NonNull ContactAvatarView rootView,
      @NonNull ContactAvatarView cavUserIcon) {
    this.rootView = rootView;
    this.cavUserIcon = cavUserIcon;
  }

  @Override
  @NonNull
  public ContactAvatarView getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTeamSettingUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTeamSettingUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the avatar itself is returned; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fun_team_setting_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTeamSettingUserItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view given to bind is not a ContactAvatarView.
    ContactAvatarView cavUserIcon = (ContactAvatarView) rootView;

    return new FunTeamSettingUserItemBinding((ContactAvatarView) rootView, cavUserIcon);
  }
}
