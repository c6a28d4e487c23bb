// Stand-in for com.netease.yunxin.kit.corekit.im.model.UserField of the YunXin corekit-im (not served by any registry).
package com.netease.yunxin.kit.corekit.im.model;

public enum UserField {
  Name,
  Avatar
}
