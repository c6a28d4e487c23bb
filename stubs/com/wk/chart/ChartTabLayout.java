// Stand-in for com.wk.chart.ChartTabLayout of the K-line chart library com.wk.chart (not served by any
// registry): keeps, per module group, the enabled module type and the index type the screen picks,
// and saves/restores them (with the period of the chart beside it) as a ChartCache.
package com.wk.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import chart.indicator.IndicatorChartAdapter;
import com.wk.chart.entry.ChartCache;
import com.wk.chart.enumeration.DataType;
import java.util.HashMap;
import java.util.Map;

public class ChartTabLayout extends FrameLayout {
  private final HashMap<Integer, Integer> moduleTypes = new HashMap<>();
  private final HashMap<Integer, Integer> indexTypes = new HashMap<>();
  private DataType dataDisplayType;

  public ChartTabLayout(Context context) {
    super(context);
  }

  public ChartTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Enables moduleType in its group; true when the enabled module changed. */
  public boolean switchModuleType(int moduleType, int moduleGroupType) {
    Integer old = moduleTypes.put(moduleGroupType, moduleType);
    return old == null || old != moduleType;
  }

  /** Attaches indexType (-1: none) to the group's module; true when it changed. */
  public boolean switchIndexType(int indexType, int moduleGroupType) {
    Integer old = indexTypes.put(moduleGroupType, indexType);
    return old == null || old != indexType;
  }

  public void setDataDisplayType(DataType type) {
    this.dataDisplayType = type;
  }

  /** Data has loaded: the chart container it is given stays shown (the stand-in has no loading view of its own). */
  public void loadComplete(View chartLayout) {
    chartLayout.setVisibility(VISIBLE);
  }

  /** Groups with an enabled module (type above 0) or an index; the period of the sibling ChartView. */
  public ChartCache chartCache() {
    ChartCache cache = new ChartCache();
    HashMap<Integer, Integer> groups = new HashMap<>(indexTypes);
    for (Map.Entry<Integer, Integer> item : moduleTypes.entrySet()) {
      groups.putIfAbsent(item.getKey(), -1);
    }
    for (Map.Entry<Integer, Integer> item : groups.entrySet()) {
      Integer module = moduleTypes.get(item.getKey());
      if ((module != null && module > 0) || item.getValue() >= 0) {
        cache.types.put(item.getKey(), new ChartCache.TypeEntry(item.getValue()));
      }
    }
    if (getParent() instanceof ViewGroup) {
      ViewGroup parent = (ViewGroup) getParent();
      for (int i = 0; i < parent.getChildCount(); i++) {
        View view = parent.getChildAt(i);
        if (view instanceof ChartView && ((ChartView) view).getAdapter() instanceof IndicatorChartAdapter) {
          cache.timeType = ((IndicatorChartAdapter) ((ChartView) view).getAdapter()).getTimeType();
        }
      }
    }
    return cache;
  }

  public void loadChartCache(ChartCache chartCache) {
    for (Map.Entry<Integer, ChartCache.TypeEntry> item : chartCache.types.entrySet()) {
      indexTypes.put(item.getKey(), item.getValue().indexType);
    }
  }
}
