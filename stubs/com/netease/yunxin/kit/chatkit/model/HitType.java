// Stand-in for com.netease.yunxin.kit.chatkit.model.HitType of the YunXin chat kit (not served by any registry).
package com.netease.yunxin.kit.chatkit.model;

public enum HitType {
  Alias,
  UserName,
  Account,
  TeamName
}
