// Stand-in for com.github.mikephil.charting.charts.PieChart of MPAndroidChart (not served by any
// registry): a blank view holding its PieData and settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
  private boolean usePercentValues;
  private boolean drawHole = true;
  private int holeColor = 0xFFFFFFFF;
  private int transparentCircleColor = 0xFFFFFFFF;
  private int transparentCircleAlpha = 100;
  private float holeRadius = 50f;
  private float transparentCircleRadius = 55f;
  private boolean drawCenterText = true;
  private boolean rotationEnabled = true;
  private boolean drawEntryLabels = true;
  private final float[] extraOffsets = new float[4];

  public PieChart(Context context) {
    super(context);
  }

  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setUsePercentValues(boolean enabled) {
    usePercentValues = enabled;
  }

  public void setExtraOffsets(float left, float top, float right, float bottom) {
    extraOffsets[0] = left;
    extraOffsets[1] = top;
    extraOffsets[2] = right;
    extraOffsets[3] = bottom;
  }

  public void setDrawHoleEnabled(boolean enabled) {
    drawHole = enabled;
  }

  public void setHoleColor(int color) {
    holeColor = color;
  }

  public void setTransparentCircleColor(int color) {
    transparentCircleColor = color;
  }

  public void setTransparentCircleAlpha(int alpha) {
    transparentCircleAlpha = alpha;
  }

  public float getHoleRadius() {
    return holeRadius;
  }

  public void setHoleRadius(float percent) {
    holeRadius = percent;
  }

  public float getTransparentCircleRadius() {
    return transparentCircleRadius;
  }

  public void setTransparentCircleRadius(float percent) {
    transparentCircleRadius = percent;
  }

  public void setDrawCenterText(boolean enabled) {
    drawCenterText = enabled;
  }

  public boolean isRotationEnabled() {
    return rotationEnabled;
  }

  public void setRotationEnabled(boolean enabled) {
    rotationEnabled = enabled;
  }

  public void setDrawEntryLabels(boolean enabled) {
    drawEntryLabels = enabled;
  }
}
