// Stand-in for com.github.mikephil.charting.charts.PieChart of MPAndroidChart (not served by any
// registry): holds its PieData and settings and draws, plainly, the slices of its first data set
// (from the top, clockwise), the hole and the legend (entries stacked, form squares and labels);
// entry labels, values, centre text and highlights are not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import java.util.List;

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
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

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

  /**
   * Only stored: this view handles no touch, so the pie never turns, while in the library a drag
   * rotates it when this is true.
   */
  public void setRotationEnabled(boolean enabled) {
    rotationEnabled = enabled;
  }

  public void setDrawEntryLabels(boolean enabled) {
    drawEntryLabels = enabled;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    PieDataSet set = getData() == null ? null : getData().getDataSetByIndex(0);
    if (set == null || set.getEntryCount() == 0) return;
    // Offsets and sizes are in dp, as the library takes them.
    float dp = getResources().getDisplayMetrics().density;
    Legend legend = getLegend();
    paint.setTextSize(legend.getTextSize() * dp);
    float form = legend.getFormSize() * dp, formSpace = 5 * dp;
    float line = Math.max(form, paint.getFontSpacing()) + legend.getYEntrySpace() * dp;
    float legendWidth = 0, total = 0;
    for (PieEntry e : set.getValues()) {
      legendWidth = Math.max(legendWidth, form + formSpace + paint.measureText(label(e)));
      total += e.getValue();
    }
    // A legend outside the chart on its right takes its width off the donut's area, as in the library.
    boolean besideRight = legend.isEnabled() && !legend.isDrawInsideEnabled()
        && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
    // The library makes room for an outside legend on whichever side it sits, by its orientation
    // and alignments; here only a right-aligned one narrows the pie, whatever its orientation.
    float right = getWidth() - extraOffsets[2] * dp - (besideRight ? legendWidth + legend.getXOffset() * dp : 0);
    RectF area = new RectF(extraOffsets[0] * dp, extraOffsets[1] * dp, right, getHeight() - extraOffsets[3] * dp);
    float radius = Math.max(0, Math.min(area.width(), area.height()) / 2), cx = area.centerX(), cy = area.centerY();
    RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
    float angle = 270;
    for (int i = 0; i < set.getEntryCount(); i++) {
      float sweep = total > 0 ? 360 * set.getEntryForIndex(i).getValue() / total : 0;
      paint.setColor(colorAt(set.getColors(), i));
      canvas.drawArc(oval, angle, sweep, true, paint);
      angle += sweep;
    }
    if (drawHole) {
      paint.setColor(transparentCircleColor);
      paint.setAlpha(transparentCircleAlpha);
      canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100, paint);
      paint.setColor(holeColor);
      canvas.drawCircle(cx, cy, radius * holeRadius / 100, paint);
    }
    if (!legend.isEnabled()) return;
    // LEFT/TOP, CENTER and RIGHT/BOTTOM (ordinals 0, 1, 2) place the legend at the start, middle or end.
    float xOff = legend.getXOffset() * dp, yOff = legend.getYOffset() * dp;
    float x = xOff + legend.getHorizontalAlignment().ordinal() * (getWidth() - 2 * xOff - legendWidth) / 2;
    float y = yOff + legend.getVerticalAlignment().ordinal() * (getHeight() - 2 * yOff - line * set.getEntryCount()) / 2;
    float baseline = -(paint.ascent() + paint.descent()) / 2;
    for (int i = 0; i < set.getEntryCount(); i++, y += line) {
      float middle = y + line / 2;
      paint.setColor(colorAt(set.getColors(), i));
      canvas.drawRect(x, middle - form / 2, x + form, middle + form / 2, paint);
      paint.setColor(legend.getTextColor());
      canvas.drawText(label(set.getEntryForIndex(i)), x + form + formSpace, middle + baseline, paint);
    }
  }

  private static int colorAt(List<Integer> colors, int index) {
    return colors.isEmpty() ? 0xFF8CEAFF : colors.get(index % colors.size());
  }

  private static String label(PieEntry entry) {
    return entry.getLabel() == null ? "" : entry.getLabel();
  }
}
