// Stand-in for com.github.mikephil.charting.charts.BarChart of MPAndroidChart (not served by any
// registry): a blank view holding its BarData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
  private boolean drawBarShadow;
  private boolean fitBars;

  public BarChart(Context context) {
    super(context);
  }

  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BarData getBarData() {
    return getData();
  }

  public void setDrawBarShadow(boolean enabled) {
    drawBarShadow = enabled;
  }

  public void setFitBars(boolean enabled) {
    fitBars = enabled;
  }
}
