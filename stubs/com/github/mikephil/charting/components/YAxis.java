// Stand-in for com.github.mikephil.charting.components.YAxis of MPAndroidChart (not served by any registry).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
  private float spaceTop = 10f;

  public float getSpaceTop() {
    return spaceTop;
  }

  public void setSpaceTop(float percent) {
    spaceTop = percent;
  }
}
