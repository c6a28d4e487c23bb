// Stand-in for com.netease.yunxin.kit.chatkit.model.FriendSearchInfo of the YunXin chat kit (not served by any registry).
package com.netease.yunxin.kit.chatkit.model;

import com.netease.yunxin.kit.corekit.im.model.FriendInfo;
import java.io.Serializable;

public class FriendSearchInfo implements Serializable {
  private final FriendInfo friendInfo;
  private RecordHitInfo hitInfo;
  private HitType hitType;

  public FriendSearchInfo(FriendInfo friendInfo) {
    this.friendInfo = friendInfo;
  }

  public FriendInfo getFriendInfo() {
    return friendInfo;
  }

  public RecordHitInfo getHitInfo() {
    return hitInfo;
  }

  public void setHitInfo(RecordHitInfo hitInfo) {
    this.hitInfo = hitInfo;
  }

  public HitType getHitType() {
    return hitType;
  }

  public void setHitType(HitType hitType) {
    this.hitType = hitType;
  }
}
