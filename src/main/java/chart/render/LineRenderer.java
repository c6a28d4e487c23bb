/*
 * Draws one polyline per placeholder of the indicator selected by type. preparePoint runs per
 * index i and appends that index's mapped points to the matching paths; draw strokes each path and
 * rewinds it, first drawing a horizontal line for types 6, 7 and 13. onDataChanged rebuilds paints
 * and paths when the placeholder count changes and reads config, so attach must run before it.
 */
package chart.render;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import base.ChartRenderer;
import app.chart.render.BarChartRenderer;
import model.FormattedValue;
import model.IndicatorLine;
import app.chart.options.TimeLineChartOptions;
import timeline.ChartItem;

public class LineRenderer extends ChartRenderer<BarChartRenderer, ChartItem<?>> {
    public final Paint baselinePaint = new Paint();

    public final float[] point = new float[2];
    public final float[] baselinePoint = new float[2];

    public TimeLineChartOptions config;
    public Paint[] strokePaints;
    public Path[] paths;

    public LineRenderer(int type) {
        super(type);
    }

    @Override
    public void preparePoint(int first, int last, int i, float[] pointPixelCache) {
        // 生成线路径
        FormattedValue[] data = chart.getData().getEntry(i).getLineValues(type);
        if (data == null) {
            return;
        }
        // paths stays null until onDataChanged has found the indicator.
        if (paths == null) {
            return;
        }

        // Extra values or extra placeholders are ignored.
        int count = Math.min(data.length, paths.length);
        for (int j = 0; j < count; j++) {
            FormattedValue entry = data[j];
            // A null value is skipped; the next point's lineTo bridges the gap.
            if (entry == null) {
                continue;
            }
            // x = i + 0.5 centres the point in cell i.
            point[0] = i + 0.5f;
            point[1] = entry.value;

            chart.mapPoints(item.getMatrix(), point);
            Path path = paths[j];
            if (path.isEmpty()) {
                path.moveTo(point[0], point[1]);
            } else {
                path.lineTo(point[0], point[1]);
            }
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void draw(Canvas canvas, int start, int end, float[] pointPixelCache) {
        // 校验
        if (strokePaints == null) {
            return;
        }
        // 画线
        canvas.save();
        canvas.clipRect(contentRect);

        // 横线
        switch (type) {
            case 6:
            case 7:
            case 13: {
                baselinePoint[0] = 0;
                // The y is the midpoint of pointPixelCache[1] and [3], mapped as a data value; for
                // example, 100 and 0 give 50. Only the mapped y is used.
                baselinePoint[1] = (pointPixelCache[1] + pointPixelCache[3]) / 2;
                chart.mapPoints(item.getMatrix(), baselinePoint);

                canvas.drawLine(contentRect.left, baselinePoint[1], contentRect.right, baselinePoint[1], baselinePaint);
                break;
            }
        }

        for (int j = 0; j < strokePaints.length; j++) {
            // rewind empties each path after drawing, so preparePoint starts the next pass with
            // moveTo.
            canvas.drawPath(paths[j], strokePaints[j]);
            paths[j].rewind();
        }

        canvas.restore();
    }

    @Override
    public void onDataChanged() {
        IndicatorLine drawItem = chart.getData().getIndicators().getLine(type);
        if (drawItem == null) {
            return;
        }

        // Paints and paths are created, and their colours set, only when the placeholder count
        // changes.
        if (strokePaints == null || strokePaints.length != drawItem.getPlaceholders().length) {
            strokePaints = new Paint[drawItem.getPlaceholders().length];
            paths = new Path[drawItem.getPlaceholders().length];
            for (int i = 0; i < drawItem.getPlaceholders().length; i++) {
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(config.lineWidth);
                paint.setColor(drawItem.getPlaceholders()[i].getColor());
                strokePaints[i] = paint;

                paths[i] = new Path();
            }
        }
    }

    @Override
    public void attach(BarChartRenderer param, ChartItem<?> timeLine) {
        super.attach(param, timeLine);

        this.config = param.getSettings();
        baselinePaint.setColor(config.centerLineColor);
        baselinePaint.setStrokeWidth(config.lineWidth);
        baselinePaint.setStyle(Paint.Style.FILL);
    }
}
