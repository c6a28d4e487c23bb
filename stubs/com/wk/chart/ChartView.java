// Stand-in for com.wk.chart.ChartView of the K-line chart library com.wk.chart (not served by any
// registry): shows the adapter's K-lines as one line of close prices, redrawn when the adapter or
// the screen says so.
package com.wk.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import chart.indicator.AbstractChartAdapter;
import java.util.List;
import model.ChartEntry;

public class ChartView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private AbstractChartAdapter<?, ?> adapter;

  public ChartView(Context context) {
    this(context, null);
  }

  public ChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(Color.rgb(0x2e, 0xbd, 0x85));
    paint.setStrokeWidth(3f);
  }

  public void setAdapter(AbstractChartAdapter<?, ?> adapter) {
    this.adapter = adapter;
    adapter.addObserver((observable, arg) -> post(this::invalidate));
  }

  public AbstractChartAdapter<?, ?> getAdapter() {
    return adapter;
  }

  public void onViewInit() {
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    List<? extends ChartEntry> items = adapter == null ? null : adapter.items;
    if (items == null || items.size() < 2 || !(items.get(0) instanceof entries.KlineEntry)) {
      return;
    }
    float min = Float.MAX_VALUE;
    float max = -Float.MAX_VALUE;
    for (ChartEntry item : items) {
      float close = ((entries.KlineEntry) item).getClose().value;
      min = Math.min(min, close);
      max = Math.max(max, close);
    }
    float range = max > min ? max - min : 1f;
    float step = getWidth() / (float) (items.size() - 1);
    for (int i = 1; i < items.size(); i++) {
      float y0 = ((entries.KlineEntry) items.get(i - 1)).getClose().value;
      float y1 = ((entries.KlineEntry) items.get(i)).getClose().value;
      canvas.drawLine((i - 1) * step, getHeight() * (1 - (y0 - min) / range), i * step,
          getHeight() * (1 - (y1 - min) / range), paint);
    }
  }
}
