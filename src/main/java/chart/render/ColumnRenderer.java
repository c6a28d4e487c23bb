/*
 * Draws, for each data cell, a column bar measured from a zero baseline plus two polylines, and
 * builds all of them into shared Paths across calls. preparePoint runs once per index i: it reads
 * three column values, maps them from data to pixel coordinates through the item's matrix, and
 * appends to the line paths and to the positive or negative bar path. draw then renders the
 * baseline, bars and lines, and rewinds every path so the next pass starts empty. attach must run
 * before preparePoint, which reads config and halfStroke from it.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import base.ChartRenderer;
import app.chart.render.BarChartRenderer;
import model.FormattedValue;
import model.IndicatorLine;
import app.chart.options.TimeLineChartOptions;
import timeline.ChartItem;
import app.text.DrawUtils;

/**
 * 数据点位于每个数据格的中间，柱体统一以0为基准线
 */
public class ColumnRenderer extends ChartRenderer<BarChartRenderer, ChartItem<?>> {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint secondStrokePaint = new Paint();
    public final Paint firstStrokePaint = new Paint();
    public final Paint positivePaint = new Paint();
    public final Paint negativePaint = new Paint();
    public final Path positivePath = new Path();
    public final Path negativePath = new Path();
    public final Path firstLinePath = new Path();
    public final Path secondLinePath = new Path();

    /**
     * Two x,y pairs in a single array so one mapPoints call converts both: [0],[1] hold the
     * data[1] point and [2],[3] hold the data[0] point.
     */
    public final float[] linePoints = new float[4];
    public final float[] basePoints = new float[2];
    /**
     * Holds left, top, right and bottom: data coordinates first, then pixel coordinates once
     * mapped.
     */
    public final float[] barRect = new float[4];

    public TimeLineChartOptions config;
    public float halfStroke;

    public ColumnRenderer() {
        super(5);
    }

    @Override
    public void preparePoint(int first, int last, int i, float[] pointPixelCache) {
        FormattedValue[] data = chart.getData().getEntry(i).getColumnValues(type);
        // An index with fewer than three column values adds nothing to any path.
        if (data == null || data.length < 3) {
            return;
        }

        FormattedValue sellValue = data[0];
        boolean hasSellValue = sellValue != null;

        FormattedValue buyValue = data[1];
        boolean hasBuyValue = buyValue != null;

        // x = i + 0.5 puts the point at the centre of cell i; for example, i = 3 gives 3.5. If a
        // value is null, its y keeps an older number, but that point is never added to a path.
        linePoints[0] = linePoints[2] = i + 0.5f;
        if (hasSellValue) {
            linePoints[3] = sellValue.value;
        }
        if (hasBuyValue) {
            linePoints[1] = buyValue.value;
        }
        chart.mapPoints(item.getMatrix(), linePoints);

        // Each path's first point uses moveTo and every later point uses lineTo, so a null value
        // leaves no gap; the line runs straight across it.
        if (hasSellValue) {
            if (secondLinePath.isEmpty()) {
                secondLinePath.moveTo(linePoints[2], linePoints[3]);
            } else {
                secondLinePath.lineTo(linePoints[2], linePoints[3]);
            }
        }
        if (hasBuyValue) {
            if (firstLinePath.isEmpty()) {
                firstLinePath.moveTo(linePoints[0], linePoints[1]);
            } else {
                firstLinePath.lineTo(linePoints[0], linePoints[1]);
            }
        }

        FormattedValue entry = data[2];
        if (entry == null) {
            return;
        }

        Path workingPath;
        boolean stroke;
        // Zero counts as positive. The bar always spans from the value to 0, so it grows away from
        // the baseline in either direction.
        if (entry.value >= 0) {
            workingPath = positivePath;
            stroke = config.increasingStyle == Paint.Style.STROKE;
            barRect[1] = entry.value;
            barRect[3] = 0;
        } else {
            workingPath = negativePath;
            stroke = config.decreasingStyle == Paint.Style.STROKE;
            barRect[1] = 0;
            barRect[3] = entry.value;
        }

        // The bar fills cell [i, i+1] inset by halfBarWidth on each side; with i = 2 and
        // halfBarWidth 0.1 it spans 2.1 to 2.9.
        barRect[0] = i + chart.halfBarWidth;
        barRect[2] = (i + 1) - chart.halfBarWidth;
        chart.mapPoints(item.getMatrix(), barRect);

        // For stroked bars each edge moves inward by half the border width, so the stroke sits
        // inside the bar's mapped area.
        if (stroke) {
            barRect[0] += halfStroke;
            barRect[2] -= halfStroke;
            barRect[1] += halfStroke;
            barRect[3] -= halfStroke;
        }
        // 显示最小高度
        float height = barRect[3] - barRect[1];
        // A bar shorter than pointBorderWidth is stretched to that height from its baseline edge.
        // For example, a positive bar with height 0.5 and width 2 gets top = bottom − 2.
        if (height < config.pointBorderWidth) {
            if (entry.value >= 0) {
                barRect[1] = barRect[3];
                barRect[1] -= config.pointBorderWidth;
            } else {
                barRect[3] = barRect[1];
                barRect[3] += config.pointBorderWidth;
            }
        }

        // addRect appends its own closed contour; all bars of one sign gather in one path and are
        // drawn with a single call.
        workingPath.moveTo(barRect[0], barRect[1]);
        workingPath.addRect(barRect[0], barRect[1], barRect[2], barRect[3], Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas, int start, int end, float[] pointPixelCache) {
        canvas.save();
        canvas.clipRect(contentRect);

        // 画基准线
        basePoints[0] = basePoints[1] = 0;
        // Only the y of data value 0 is used; the baseline spans the whole content width.
        chart.mapPoints(item.getMatrix(), basePoints);
        canvas.drawLine(contentRect.left, basePoints[1], contentRect.right, basePoints[1], fillPaint);
        negativePath.close();
        positivePath.close();
        canvas.drawPath(negativePath, negativePaint);
        canvas.drawPath(positivePath, positivePaint);
        // rewind clears the bar paths while keeping their storage; without it, bars from earlier
        // passes would pile up.
        negativePath.rewind();
        positivePath.rewind();
        // 画线
        canvas.drawPath(firstLinePath, secondStrokePaint);
        canvas.drawPath(secondLinePath, firstStrokePaint);
        firstLinePath.rewind();
        secondLinePath.rewind();
        canvas.restore();
    }

    @Override
    public void onDataChanged() {
        IndicatorLine drawItem = chart.getData().getIndicators().getLine(type);
        // At least three placeholders are required; only the first two colours are used, for the
        // two lines.
        if (drawItem == null || drawItem.getPlaceholders().length < 3) {
            return;
        }

        firstStrokePaint.setColor(drawItem.getPlaceholders()[0].getColor());
        secondStrokePaint.setColor(drawItem.getPlaceholders()[1].getColor());
    }

    @Override
    public void attach(BarChartRenderer param, ChartItem<?> timeLine) {
        super.attach(param, timeLine);

        // Stroke widths, styles and bar colours all come from the options; bar colours have
        // darkColorAlpha applied.
        config = param.getSettings();
        fillPaint.setColor(config.centerLineColor);
        fillPaint.setStrokeWidth(config.lineWidth);
        fillPaint.setStyle(Paint.Style.FILL);
        firstStrokePaint.setStyle(Paint.Style.STROKE);
        firstStrokePaint.setStrokeWidth(config.lineWidth);
        secondStrokePaint.setStyle(Paint.Style.STROKE);
        secondStrokePaint.setStrokeWidth(config.lineWidth);

        positivePaint.setStyle(config.increasingStyle);
        positivePaint.setStrokeWidth(config.pointBorderWidth);
        positivePaint.setColor(DrawUtils.withAlpha(config.increasingColor, config.darkColorAlpha));

        negativePaint.setStyle(config.decreasingStyle);
        negativePaint.setStrokeWidth(config.pointBorderWidth);
        negativePaint.setColor(DrawUtils.withAlpha(config.decreasingColor, config.darkColorAlpha));
        // Half of the border width, used by preparePoint to inset stroked bars.
        halfStroke = config.pointBorderWidth / 2;
    }
}
