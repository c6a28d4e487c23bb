// Stand-in for com.github.mikephil.charting.data.BarEntry of MPAndroidChart (not served by any
// registry): a bar, or a stack of values whose sum is its y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
  private float[] yVals;

  public BarEntry(float x, float y) {
    super(x, y);
  }

  public BarEntry(float x, float[] vals, Object data) {
    super(x, sum(vals), data);
    this.yVals = vals;
  }

  public float[] getYVals() {
    return yVals;
  }

  public void setVals(float[] vals) {
    yVals = vals;
    setY(sum(vals));
  }

  private static float sum(float[] vals) {
    float s = 0f;
    if (vals != null) for (float v : vals) s += v;
    return s;
  }
}
