// Stand-in for com.github.mikephil.charting.data.BarData of MPAndroidChart (not served by any registry).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
  public BarData(List<IBarDataSet> dataSets) {
    super(dataSets);
  }
}
