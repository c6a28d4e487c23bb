// Stand-in for com.wk.chart.entry.ChartCache of the K-line chart library com.wk.chart (not served by
// any registry): the saved chart settings (period and, per setting kind, the chosen index type),
// stored as JSON by the app.
package com.wk.chart.entry;

import com.wk.chart.enumeration.TimeType;
import java.io.Serializable;
import java.util.HashMap;

public class ChartCache implements Serializable {
  public TimeType timeType;
  public HashMap<Integer, TypeEntry> types = new HashMap<>();

  public ChartCache() {}

  public ChartCache(TimeType timeType, HashMap<Integer, TypeEntry> types) {
    this.timeType = timeType;
    this.types = types;
  }

  public static class TypeEntry implements Serializable {
    public int indexType;

    public TypeEntry(int indexType) {
      this.indexType = indexType;
    }
  }
}
