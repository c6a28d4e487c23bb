/*
 * Gives typed access to the views of the fragment_mine layout: a round avatar image, two other
 * images, three linear layouts and nineteen text views. The inflate methods build the tree from
 * the layout and pass its root to bind. Bind finds each child by ID in a fixed order. It returns
 * an instance only when all twenty-five are present; otherwise it throws a NullPointerException
 * naming the first missing ID. All fields are public and final, so callers read the views directly
 * and an instance never switches to other views.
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
import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as CircleImageView from the hdodenhof circleimageview library, so the element with this
   * ID must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout layoutMemberLevel;

  @NonNull
  public final LinearLayout layoutPersonal;

  @NonNull
  public final LinearLayout layoutUserRights;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final TextView tvApiBind;

  @NonNull
  public final TextView tvAssets;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvDiscontinue;

  @NonNull
  public final TextView tvExpireAt;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLevelTag;

  @NonNull
  public final TextView tvMineStrategyTemp;

  @NonNull
  public final TextView tvMineSync;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvSecurityCenter;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStarBill;

  @NonNull
  public final TextView tvTeamBill;

  @NonNull
  public final TextView tvUserRights;

  /**
   * Takes the root followed by twenty-five child views in the order bind looks them up; no null
   * checks run here, so building an instance outside bind needs real views for every argument.
   */
  public FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHead,
      @NonNull ImageView ivLevelIcon,
      @NonNull ImageView ivScan,
      @NonNull LinearLayout layoutMemberLevel,
      @NonNull LinearLayout layoutPersonal,
      @NonNull LinearLayout layoutUserRights,
      @NonNull TextView tvActivate,
      @NonNull TextView tvApiBind,
      @NonNull TextView tvAssets,
      @NonNull TextView tvCommunity,
      @NonNull TextView tvDiscontinue,
      @NonNull TextView tvExpireAt,
      @NonNull TextView tvFeedback,
      @NonNull TextView tvId,
      @NonNull TextView tvLevelTag,
      @NonNull TextView tvMineStrategyTemp,
      @NonNull TextView tvMineSync,
      @NonNull TextView tvNickname,
      @NonNull TextView tvRenew,
      @NonNull TextView tvSecurityCenter,
      @NonNull TextView tvSetting,
      @NonNull TextView tvShare,
      @NonNull TextView tvStarBill,
      @NonNull TextView tvTeamBill,
      @NonNull TextView tvUserRights) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.ivLevelIcon = ivLevelIcon;
    this.ivScan = ivScan;
    this.layoutMemberLevel = layoutMemberLevel;
    this.layoutPersonal = layoutPersonal;
    this.layoutUserRights = layoutUserRights;
    this.tvActivate = tvActivate;
    this.tvApiBind = tvApiBind;
    this.tvAssets = tvAssets;
    this.tvCommunity = tvCommunity;
    this.tvDiscontinue = tvDiscontinue;
    this.tvExpireAt = tvExpireAt;
    this.tvFeedback = tvFeedback;
    this.tvId = tvId;
    this.tvLevelTag = tvLevelTag;
    this.tvMineStrategyTemp = tvMineStrategyTemp;
    this.tvMineSync = tvMineSync;
    this.tvNickname = tvNickname;
    this.tvRenew = tvRenew;
    this.tvSecurityCenter = tvSecurityCenter;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
    this.tvStarBill = tvStarBill;
    this.tvTeamBill = tvTeamBill;
    this.tvUserRights = tvUserRights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, narrowing the ViewBinding return type so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the returned tree is detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so inflate returns the new root rather than parent, which is the view
    // bind must search beneath.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it survives a break; each lookup overwrites it
    // first, leaving the ID of the view that ended the search.
    int id;
    missingId: {
      // The searches beneath rootView run in constructor order, and the first absent view stops
      // the rest; if both civHead and tvUserRights are missing, only civHead is reported.
      id = R.id.civHead;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.ivLevelIcon;
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layoutMemberLevel;
      LinearLayout layoutMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberLevel == null) {
        break missingId;
      }

      id = R.id.layoutPersonal;
      LinearLayout layoutPersonal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonal == null) {
        break missingId;
      }

      id = R.id.layoutUserRights;
      LinearLayout layoutUserRights = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserRights == null) {
        break missingId;
      }

      id = R.id.tvActivate;
      // A view of an unrelated class under a matching ID does not break out of the block; it fails
      // at this assignment with ClassCastException instead of the missing-view message.
      TextView tvActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.tvApiBind;
      TextView tvApiBind = ViewBindings.findChildViewById(rootView, id);
      if (tvApiBind == null) {
        break missingId;
      }

      id = R.id.tvAssets;
      TextView tvAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvAssets == null) {
        break missingId;
      }

      id = R.id.tvCommunity;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tvDiscontinue;
      TextView tvDiscontinue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscontinue == null) {
        break missingId;
      }

      id = R.id.tvExpireAt;
      TextView tvExpireAt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireAt == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLevelTag;
      TextView tvLevelTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTag == null) {
        break missingId;
      }

      id = R.id.tvMineStrategyTemp;
      TextView tvMineStrategyTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStrategyTemp == null) {
        break missingId;
      }

      id = R.id.tvMineSync;
      TextView tvMineSync = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSync == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRenew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tvSecurityCenter;
      TextView tvSecurityCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityCenter == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvStarBill;
      TextView tvStarBill = ViewBindings.findChildViewById(rootView, id);
      if (tvStarBill == null) {
        break missingId;
      }

      id = R.id.tvTeamBill;
      TextView tvTeamBill = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBill == null) {
        break missingId;
      }

      id = R.id.tvUserRights;
      TextView tvUserRights = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRights == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root class throws here after all lookups
      // have succeeded.
      return new FragmentMineBinding((LinearLayout) rootView, civHead, ivLevelIcon, ivScan, layoutMemberLevel, layoutPersonal, layoutUserRights, tvActivate, tvApiBind, tvAssets, tvCommunity, tvDiscontinue, tvExpireAt, tvFeedback, tvId, tvLevelTag, tvMineStrategyTemp, tvMineSync, tvNickname, tvRenew, tvSecurityCenter, tvSetting, tvShare, tvStarBill, tvTeamBill, tvUserRights);
    }
    // getResourceName gives the package:type/entry form, so a missing tvRenew yields a message
    // ending in com.elmevex.royalq:id/tvRenew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
