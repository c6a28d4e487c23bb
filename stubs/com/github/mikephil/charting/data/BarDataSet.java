// Stand-in for com.github.mikephil.charting.data.BarDataSet of MPAndroidChart (not served by any registry).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

/**
 * Bar entries whose stack labels stay an empty array until set.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
  private String[] stackLabels = new String[0];

  public BarDataSet(List<BarEntry> values, String label) {
    super(values, label);
  }

  public String[] getStackLabels() {
    return stackLabels;
  }

  public void setStackLabels(String[] labels) {
    stackLabels = labels;
  }
}
