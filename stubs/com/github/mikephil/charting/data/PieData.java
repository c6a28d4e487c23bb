// Stand-in for com.github.mikephil.charting.data.PieData of MPAndroidChart (not served by any registry).
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class PieData extends ChartData<PieDataSet> {
  public PieData(PieDataSet dataSet) {
    super(new ArrayList<>());
    dataSets.add(dataSet);
  }
}
