// Stand-in for com.netease.yunxin.kit.chatkit.model.RecordHitInfo of the YunXin chat kit (not served
// by any registry): where a search text was found, [start, end).
package com.netease.yunxin.kit.chatkit.model;

import java.io.Serializable;

public class RecordHitInfo implements Serializable {
  public final int start;
  public final int end;

  public RecordHitInfo(int start, int end) {
    this.start = start;
    this.end = end;
  }
}
