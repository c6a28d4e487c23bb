// Stand-in for com.netease.nimlib.sdk.team.constant.TeamFieldEnum of the NetEase IM SDK (not served by any registry).
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
  Name, ICON, Introduce, Announcement, VerifyType, BeInviteMode, InviteMode, MaxMemberCount
}
