// Stand-in for com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum of the NetEase IM SDK (not served by any registry).
package com.netease.nimlib.sdk.team.constant;

public enum TeamInviteModeEnum {
  Manager, All
}
