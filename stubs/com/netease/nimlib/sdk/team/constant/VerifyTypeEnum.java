// Stand-in for com.netease.nimlib.sdk.team.constant.VerifyTypeEnum of the NetEase IM SDK (not served by any registry).
package com.netease.nimlib.sdk.team.constant;

public enum VerifyTypeEnum {
  Free, Apply, Private
}
