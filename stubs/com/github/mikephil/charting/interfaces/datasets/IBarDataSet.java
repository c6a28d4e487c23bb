// Stand-in for com.github.mikephil.charting.interfaces.datasets.IBarDataSet of MPAndroidChart (not served by any registry).
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
  int getEntryCount();
}
