// Stand-in for com.github.mikephil.charting.charts.Chart of MPAndroidChart (not served by any
// registry): a view that holds the data and settings it is given; it draws nothing itself (PieChart
// draws its pie and legend, the bar chart stays blank).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<?>> extends View {
  private final Description description = new Description();
  private final Legend legend = new Legend();
  private MarkerView marker;
  private T data;
  private float dragDecelerationFrictionCoef = 0.9f;
  private boolean highlightPerTapEnabled = true;
  private Highlight[] highlighted;

  public Chart(Context context) {
    super(context);
  }

  public Chart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Description getDescription() {
    return description;
  }

  public Legend getLegend() {
    return legend;
  }

  public MarkerView getMarker() {
    return marker;
  }

  public void setMarker(MarkerView marker) {
    this.marker = marker;
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
    invalidate();
  }

  public float getDragDecelerationFrictionCoef() {
    return dragDecelerationFrictionCoef;
  }

  /**
   * Stored as given; the library clamps it, values below 0 to 0 and values of 1 or more to 0.999.
   */
  public void setDragDecelerationFrictionCoef(float value) {
    dragDecelerationFrictionCoef = value;
  }

  public boolean isHighlightPerTapEnabled() {
    return highlightPerTapEnabled;
  }

  public void setHighlightPerTapEnabled(boolean enabled) {
    highlightPerTapEnabled = enabled;
  }

  public void highlightValues(Highlight[] highs) {
    highlighted = highs;
    invalidate();
  }

  public Highlight[] getHighlighted() {
    return highlighted;
  }

  /**
   * Only redraws; the library first recalculates the data ranges and the chart's offsets.
   */
  public void notifyDataSetChanged() {
    invalidate();
  }
}
