// Stand-in for com.netease.yunxin.kit.chatkit.utils.SearchEngine of the YunXin chat kit (not served
// by any registry): a case-insensitive substring search.
package com.netease.yunxin.kit.chatkit.utils;

import com.netease.yunxin.kit.chatkit.model.RecordHitInfo;
import java.util.Locale;

public class SearchEngine {
  /** Where text holds key, or null when it does not (or either is empty). */
  public RecordHitInfo searchText(String text, String key) {
    if (text == null || key == null || key.isEmpty()) return null;
    int i = text.toLowerCase(Locale.ROOT).indexOf(key.toLowerCase(Locale.ROOT));
    return i < 0 ? null : new RecordHitInfo(i, i + key.length());
  }
}
