// Stand-in for com.github.mikephil.charting.data.ChartData of MPAndroidChart (not served by any
// registry): the data sets of a chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
  protected final List<T> dataSets;

  protected ChartData(List<T> dataSets) {
    this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
  }

  public int getDataSetCount() {
    return dataSets.size();
  }

  public T getDataSetByIndex(int index) {
    return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
  }

  public List<T> getDataSets() {
    return dataSets;
  }

  /** Nothing is cached from the data sets, so there is nothing to recompute. */
  public void notifyDataChanged() {}
}
