/*
 * Binds a layout whose LinearLayout root holds sixteen required views: one ImageView, five
 * LinearLayouts and ten TextViews. inflate builds the view tree from the layout resource and
 * forwards the root to bind. bind resolves the ids one by one, in the same order as the
 * constructor parameters. It either builds the holder in one call or throws naming the first
 * absent view. The binding keeps no other state; its fields are fixed references into the one tree
 * it was bound to.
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

public final class ActivitySecurityCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBiometric;

  @NonNull
  public final LinearLayout layoutChangeEmail;

  @NonNull
  public final LinearLayout layoutGoogleAuthenticator;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutQuestionSet;

  @NonNull
  public final LinearLayout layoutTradePwd;

  @NonNull
  public final TextView tvAddressManage;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvEmailStatus;

  @NonNull
  public final TextView tvGoogleStatus;

  @NonNull
  public final TextView tvMobileStatus;

  @NonNull
  public final TextView tvRealNameAuth;

  @NonNull
  public final TextView tvTelegram;

  @NonNull
  public final TextView tvTradePwdStatus;

  @NonNull
  public final TextView tvTrustDevice;

  /**
   * Parameter order must match the argument order in bind. Ten parameters share the TextView type,
   * so a swap among them would still compile and would silently cross the fields.
   */
  public ActivitySecurityCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBiometric,
      @NonNull LinearLayout layoutChangeEmail,
      @NonNull LinearLayout layoutGoogleAuthenticator,
      @NonNull LinearLayout layoutMobile,
      @NonNull LinearLayout layoutQuestionSet,
      @NonNull LinearLayout layoutTradePwd,
      @NonNull TextView tvAddressManage,
      @NonNull TextView tvChangePassword,
      @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvEmailStatus,
      @NonNull TextView tvGoogleStatus,
      @NonNull TextView tvMobileStatus,
      @NonNull TextView tvRealNameAuth,
      @NonNull TextView tvTelegram,
      @NonNull TextView tvTradePwdStatus,
      @NonNull TextView tvTrustDevice) {
    this.rootView = rootView;
    this.ivBiometric = ivBiometric;
    this.layoutChangeEmail = layoutChangeEmail;
    this.layoutGoogleAuthenticator = layoutGoogleAuthenticator;
    this.layoutMobile = layoutMobile;
    this.layoutQuestionSet = layoutQuestionSet;
    this.layoutTradePwd = layoutTradePwd;
    this.tvAddressManage = tvAddressManage;
    this.tvChangePassword = tvChangePassword;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEmailStatus = tvEmailStatus;
    this.tvGoogleStatus = tvGoogleStatus;
    this.tvMobileStatus = tvMobileStatus;
    this.tvRealNameAuth = tvRealNameAuth;
    this.tvTelegram = tvTelegram;
    this.tvTradePwdStatus = tvTradePwdStatus;
    this.tvTrustDevice = tvTrustDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a wrapper around it.
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout parameters for the root, while attachment is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_security_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCenterBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can still read the last
    // id tried.
    int id;
    missingId: {
      // Lookups run in field order. With ivBiometric and tvTelegram both missing, only ivBiometric
      // is reported, because the first break ends the block.
      id = R.id.ivBiometric;
      ImageView ivBiometric = ViewBindings.findChildViewById(rootView, id);
      if (ivBiometric == null) {
        break missingId;
      }

      id = R.id.layoutChangeEmail;
      LinearLayout layoutChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeEmail == null) {
        break missingId;
      }

      id = R.id.layoutGoogleAuthenticator;
      LinearLayout layoutGoogleAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogleAuthenticator == null) {
        break missingId;
      }

      id = R.id.layoutMobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layoutQuestionSet;
      LinearLayout layoutQuestionSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionSet == null) {
        break missingId;
      }

      id = R.id.layoutTradePwd;
      LinearLayout layoutTradePwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradePwd == null) {
        break missingId;
      }

      id = R.id.tvAddressManage;
      TextView tvAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressManage == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvEmailStatus;
      TextView tvEmailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailStatus == null) {
        break missingId;
      }

      // Each status TextView is required on its own; nothing lets the screen bind with only some
      // of them present.
      id = R.id.tvGoogleStatus;
      TextView tvGoogleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleStatus == null) {
        break missingId;
      }

      id = R.id.tvMobileStatus;
      TextView tvMobileStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileStatus == null) {
        break missingId;
      }

      id = R.id.tvRealNameAuth;
      TextView tvRealNameAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameAuth == null) {
        break missingId;
      }

      id = R.id.tvTelegram;
      TextView tvTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegram == null) {
        break missingId;
      }

      id = R.id.tvTradePwdStatus;
      TextView tvTradePwdStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePwdStatus == null) {
        break missingId;
      }

      id = R.id.tvTrustDevice;
      TextView tvTrustDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTrustDevice == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups returned non-null views, and they are passed
      // in constructor order.
      return new ActivitySecurityCenterBinding((LinearLayout) rootView, ivBiometric, layoutChangeEmail, layoutGoogleAuthenticator, layoutMobile, layoutQuestionSet, layoutTradePwd, tvAddressManage, tvChangePassword, tvDeleteAccount, tvEmailStatus, tvGoogleStatus, tvMobileStatus, tvRealNameAuth, tvTelegram, tvTradePwdStatus, tvTrustDevice);
    }
    // Reached only through a break, since a successful pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with a NullPointerException, so a caller that catches by type
    // must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
