/*
 * Binds the team_setting_activity layout, whose root must be a ConstraintLayout, to final typed
 * references for its child views. These are plain background and divider views, ConstraintLayout
 * groups, image views, an avatar view, a RecyclerView, switches and text views. The inflate
 * overloads create the root detached, optionally add it to the parent, and then hand it to bind;
 * bind can also be called directly on a view already inflated from the same layout. bind looks up
 * each child by id in a fixed order, and it either builds the object in one constructor call or
 * throws naming the first id not found. Each call to bind repeats every lookup, so callers keep
 * the returned binding rather than binding again.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

/**
 * Instances exist only through bind, since the constructor is private, so every field is non-null
 * once an object is returned.
 */
public final class TeamSettingActivityBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot as a ConstraintLayout, so callers get the layout
   * root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The bg and line fields are typed as plain View, so only View methods such as setVisibility or
   * setBackground are available on them without a cast.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  @NonNull
  public final View bg4;

  /**
   * Group is a ConstraintLayout helper that applies its own visibility to every view it
   * references, so show or hide a section through its group; visibility set directly on a member
   * view is overwritten when the group next updates.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final View historyLine;

  @NonNull
  public final Group inviteAgreeGroup;

  @NonNull
  public final Group inviteGroup;

  @NonNull
  public final View inviteLine;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ContactAvatarView ivIcon;

  @NonNull
  public final Group markGroup;

  @NonNull
  public final View markLine;

  @NonNull
  public final Group messageTipGroup;

  @NonNull
  public final View messageTipLine;

  @NonNull
  public final Group nicknameGroup;

  @NonNull
  public final View nicknameLine;

  /**
   * RecyclerView shows nothing until both a LayoutManager and an Adapter are set on it; the
   * binding sets neither, so the caller must.
   */
  @NonNull
  public final RecyclerView rvMemberList;

  /**
   * SwitchCompat fires its OnCheckedChangeListener on programmatic setChecked calls that change
   * the state, so callers restoring values into this or the other switches set the state before
   * attaching a listener, or guard against that echo.
   */
  @NonNull
  public final SwitchCompat swInviteAgree;

  @NonNull
  public final SwitchCompat swMessageTip;

  @NonNull
  public final SwitchCompat swSessionPin;

  @NonNull
  public final SwitchCompat swTeamMute;

  @NonNull
  public final Group teamMuteGroup;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvInviteAgree;

  @NonNull
  public final TextView tvInviteOtherPermission;

  @NonNull
  public final TextView tvInviteOtherValue;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMessageTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSessionPin;

  @NonNull
  public final TextView tvTeamMute;

  @NonNull
  public final TextView tvTeamNickname;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateInfoPermission;

  @NonNull
  public final TextView tvUpdateInfoValue;

  @NonNull
  public final Group updateGroup;

  @NonNull
  public final View updateLine;

  /**
   * Only bind calls this, after every argument has passed its null check, which is what makes the
   * NonNull annotations on the fields hold; the parameter order matches the lookup order in bind.
   */
  private TeamSettingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull View bg4, @NonNull Group historyGroup,
      @NonNull View historyLine, @NonNull Group inviteAgreeGroup, @NonNull Group inviteGroup,
      @NonNull View inviteLine, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ContactAvatarView ivIcon, @NonNull Group markGroup, @NonNull View markLine,
      @NonNull Group messageTipGroup, @NonNull View messageTipLine, @NonNull Group nicknameGroup,
      @NonNull View nicknameLine, @NonNull RecyclerView rvMemberList,
      @NonNull SwitchCompat swInviteAgree, @NonNull SwitchCompat swMessageTip,
      @NonNull SwitchCompat swSessionPin, @NonNull SwitchCompat swTeamMute,
      @NonNull Group teamMuteGroup, @NonNull TextView tvCount, @NonNull TextView tvHistory,
      @NonNull TextView tvInviteAgree, @NonNull TextView tvInviteOtherPermission,
      @NonNull TextView tvInviteOtherValue, @NonNull TextView tvMark, @NonNull TextView tvMember,
      @NonNull TextView tvMessageTip, @NonNull TextView tvName, @NonNull TextView tvQuit,
      @NonNull TextView tvSessionPin, @NonNull TextView tvTeamMute,
      @NonNull TextView tvTeamNickname, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateInfoPermission, @NonNull TextView tvUpdateInfoValue,
      @NonNull Group updateGroup, @NonNull View updateLine) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.historyGroup = historyGroup;
    this.historyLine = historyLine;
    this.inviteAgreeGroup = inviteAgreeGroup;
    this.inviteGroup = inviteGroup;
    this.inviteLine = inviteLine;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.markGroup = markGroup;
    this.markLine = markLine;
    this.messageTipGroup = messageTipGroup;
    this.messageTipLine = messageTipLine;
    this.nicknameGroup = nicknameGroup;
    this.nicknameLine = nicknameLine;
    this.rvMemberList = rvMemberList;
    this.swInviteAgree = swInviteAgree;
    this.swMessageTip = swMessageTip;
    this.swSessionPin = swSessionPin;
    this.swTeamMute = swTeamMute;
    this.teamMuteGroup = teamMuteGroup;
    this.tvCount = tvCount;
    this.tvHistory = tvHistory;
    this.tvInviteAgree = tvInviteAgree;
    this.tvInviteOtherPermission = tvInviteOtherPermission;
    this.tvInviteOtherValue = tvInviteOtherValue;
    this.tvMark = tvMark;
    this.tvMember = tvMember;
    this.tvMessageTip = tvMessageTip;
    this.tvName = tvName;
    this.tvQuit = tvQuit;
    this.tvSessionPin = tvSessionPin;
    this.tvTeamMute = tvTeamMute;
    this.tvTeamNickname = tvTeamNickname;
    this.tvTitle = tvTitle;
    this.tvUpdateInfoPermission = tvUpdateInfoPermission;
    this.tvUpdateInfoValue = tvUpdateInfoValue;
    this.updateGroup = updateGroup;
    this.updateLine = updateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that bind received, not a new inflation.
    return rootView;
  }

  @NonNull
  public static TeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element have no parent to
    // build LayoutParams from, so they are not applied until a container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when the caller asked for attachment, so the
    // inflater returns the layout root itself rather than parent, which bind needs, while still
    // using parent to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.team_setting_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after addView, so a missing child id throws after the root has already been
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static TeamSettingActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed, so one throw serves every lookup.
    missingId: {
      // Lookups follow this fixed order, so when several ids are absent only the first is
      // reported; for example, with both ivAdd and tvQuit missing the message names ivAdd, and
      // tvQuit surfaces only after ivAdd is restored.
      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg4;
      View bg4 = ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.historyGroup;
      // Assigning to a declared subtype casts the result, so a view with this id but of another
      // class throws ClassCastException here rather than reaching the missing-id path; the same
      // holds for every non-View lookup below.
      Group historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.historyLine;
      View historyLine = ViewBindings.findChildViewById(rootView, id);
      if (historyLine == null) {
        break missingId;
      }

      id = R.id.inviteAgreeGroup;
      Group inviteAgreeGroup = ViewBindings.findChildViewById(rootView, id);
      if (inviteAgreeGroup == null) {
        break missingId;
      }

      id = R.id.inviteGroup;
      Group inviteGroup = ViewBindings.findChildViewById(rootView, id);
      if (inviteGroup == null) {
        break missingId;
      }

      id = R.id.inviteLine;
      View inviteLine = ViewBindings.findChildViewById(rootView, id);
      if (inviteLine == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ContactAvatarView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.markGroup;
      Group markGroup = ViewBindings.findChildViewById(rootView, id);
      if (markGroup == null) {
        break missingId;
      }

      id = R.id.markLine;
      View markLine = ViewBindings.findChildViewById(rootView, id);
      if (markLine == null) {
        break missingId;
      }

      id = R.id.messageTipGroup;
      Group messageTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (messageTipGroup == null) {
        break missingId;
      }

      id = R.id.messageTipLine;
      View messageTipLine = ViewBindings.findChildViewById(rootView, id);
      if (messageTipLine == null) {
        break missingId;
      }

      id = R.id.nicknameGroup;
      Group nicknameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nicknameGroup == null) {
        break missingId;
      }

      id = R.id.nicknameLine;
      View nicknameLine = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLine == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.swInviteAgree;
      SwitchCompat swInviteAgree = ViewBindings.findChildViewById(rootView, id);
      if (swInviteAgree == null) {
        break missingId;
      }

      id = R.id.swMessageTip;
      SwitchCompat swMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (swMessageTip == null) {
        break missingId;
      }

      id = R.id.swSessionPin;
      SwitchCompat swSessionPin = ViewBindings.findChildViewById(rootView, id);
      if (swSessionPin == null) {
        break missingId;
      }

      id = R.id.swTeamMute;
      SwitchCompat swTeamMute = ViewBindings.findChildViewById(rootView, id);
      if (swTeamMute == null) {
        break missingId;
      }

      id = R.id.teamMuteGroup;
      Group teamMuteGroup = ViewBindings.findChildViewById(rootView, id);
      if (teamMuteGroup == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvInviteAgree;
      TextView tvInviteAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteAgree == null) {
        break missingId;
      }

      id = R.id.tvInviteOtherPermission;
      TextView tvInviteOtherPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteOtherPermission == null) {
        break missingId;
      }

      id = R.id.tvInviteOtherValue;
      TextView tvInviteOtherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteOtherValue == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvMessageTip;
      TextView tvMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tvSessionPin;
      TextView tvSessionPin = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionPin == null) {
        break missingId;
      }

      id = R.id.tvTeamMute;
      TextView tvTeamMute = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMute == null) {
        break missingId;
      }

      id = R.id.tvTeamNickname;
      TextView tvTeamNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfoPermission;
      TextView tvUpdateInfoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfoPermission == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfoValue;
      TextView tvUpdateInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfoValue == null) {
        break missingId;
      }

      id = R.id.updateGroup;
      Group updateGroup = ViewBindings.findChildViewById(rootView, id);
      if (updateGroup == null) {
        break missingId;
      }

      id = R.id.updateLine;
      View updateLine = ViewBindings.findChildViewById(rootView, id);
      if (updateLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The cast requires the layout root to be a
      // ConstraintLayout. Keep the arguments in constructor order, because many share a type such
      // as View or TextView and a swap would still compile.
      return new TeamSettingActivityBinding((ConstraintLayout) rootView, bg1, bg2, bg3, bg4,
          historyGroup, historyLine, inviteAgreeGroup, inviteGroup, inviteLine, ivAdd, ivBack,
          ivIcon, markGroup, markLine, messageTipGroup, messageTipLine, nicknameGroup, nicknameLine,
          rvMemberList, swInviteAgree, swMessageTip, swSessionPin, swTeamMute, teamMuteGroup,
          tvCount, tvHistory, tvInviteAgree, tvInviteOtherPermission, tvInviteOtherValue, tvMark,
          tvMember, tvMessageTip, tvName, tvQuit, tvSessionPin, tvTeamMute, tvTeamNickname, tvTitle,
          tvUpdateInfoPermission, tvUpdateInfoValue, updateGroup, updateLine);
    }
    // getResourceName returns the package:type/entry form, so a missing tvTitle yields a message
    // ending in ":id/tvTitle"; if the id is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so handlers catching other exception
    // types will not intercept a layout mismatch here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
