// Stand-in for com.github.mikephil.charting.components.MarkerView of MPAndroidChart (not served by
// any registry): inflates its layout; since the stand-in charts draw nothing, it is never shown.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {
  private WeakReference<Chart<?>> chartView;

  public MarkerView(Context context, int layoutResource) {
    super(context);
    LayoutInflater.from(context).inflate(layoutResource, this, true);
  }

  public void setChartView(Chart<?> chart) {
    chartView = new WeakReference<>(chart);
  }

  public Chart<?> getChartView() {
    return chartView == null ? null : chartView.get();
  }

  public void refreshContent(Entry e, Highlight highlight) {}

  public MPPointF getOffset() {
    return new MPPointF(0f, 0f);
  }
}
