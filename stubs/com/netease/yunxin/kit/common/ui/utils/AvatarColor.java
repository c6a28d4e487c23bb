// Stand-in for com.netease.yunxin.kit.common.ui.utils.AvatarColor of the YunXin common-ui kit (not
// served by any registry): one of a few background colours, chosen from the id.
package com.netease.yunxin.kit.common.ui.utils;

public final class AvatarColor {
  private static final int[] COLORS = {0xFF60CFA7, 0xFF53C3F3, 0xFF537FF4, 0xFF854FE2, 0xFFBE65D9, 0xFFE9749D, 0xFFF9B751};

  private AvatarColor() {}

  public static int avatarColor(String id) {
    if (id == null) return COLORS[0];
    return COLORS[Math.abs(id.hashCode() % COLORS.length)];
  }
}
