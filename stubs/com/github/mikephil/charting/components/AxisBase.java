// Stand-in for com.github.mikephil.charting.components.AxisBase of MPAndroidChart (not served by any
// registry): holds the settings it is given; nothing is drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
  private ValueFormatter valueFormatter = new ValueFormatter() {};
  private float granularity = 1f;
  private boolean drawGridLines = true;
  private Float axisMinimum;
  private Float axisMaximum;

  public ValueFormatter getValueFormatter() {
    return valueFormatter;
  }

  public void setValueFormatter(ValueFormatter valueFormatter) {
    this.valueFormatter = valueFormatter;
  }

  public float getGranularity() {
    return granularity;
  }

  public void setGranularity(float granularity) {
    this.granularity = granularity;
  }

  public boolean isDrawGridLinesEnabled() {
    return drawGridLines;
  }

  public void setDrawGridLines(boolean drawGridLines) {
    this.drawGridLines = drawGridLines;
  }

  public void setAxisMinimum(float min) {
    axisMinimum = min;
  }

  public void setAxisMaximum(float max) {
    axisMaximum = max;
  }

  /**
   * Both bounds are null until set; the library returns a float, worked out from the data unless a
   * bound was set.
   */
  public Float getAxisMinimum() {
    return axisMinimum;
  }

  public Float getAxisMaximum() {
    return axisMaximum;
  }
}
