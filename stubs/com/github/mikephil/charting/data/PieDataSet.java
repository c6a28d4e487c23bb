// Stand-in for com.github.mikephil.charting.data.PieDataSet of MPAndroidChart (not served by any registry).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
  private float sliceSpace;

  public PieDataSet(List<PieEntry> values, String label) {
    super(values, label);
  }

  public float getSliceSpace() {
    return sliceSpace;
  }

  public void setSliceSpace(float spaceDp) {
    sliceSpace = spaceDp;
  }
}
