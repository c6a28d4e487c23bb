/*
 * Builds band bars from chart entries. For each index, onDrawEntry adds one rectangle to one of
 * two paths, chosen by whether open is below close. The rectangle fills the index slot minus
 * barPadding on each side and runs vertically between the entry's volume value and point[1].
 * onDraw then paints both paths inside contentRect and rewinds them, so each frame holds only the
 * rectangles added since the last onDraw. onAttach must run first, because it sets settings and
 * both paints.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import bands.BandItem;
import app.chart.render.BarChartRenderer;
import decoration.ChartDecorator;
import entries.KlineEntry;
import app.chart.options.TimeLineChartOptions;
import app.text.DrawUtils;

/**
 * 带状渲染
 * */
public class BandRenderer extends ChartDecorator<BarChartRenderer, BandItem> {
    public TimeLineChartOptions settings;
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();

    public final Path lowerPath = new Path();
    public final Path upperPath = new Path();

    public float halfStroke;

    public final float[] rectBounds = new float[4]; // left, top, right, bottom

    @Override
    public void onDrawEntry(int minIndex, int maxIndex, int index, float[] point) {
        KlineEntry entry = chart.getData().getEntry(index);

        boolean stroke = false;
        Path path;
        // Rising entries go to upperPath, which is drawn with fillPaint, whose style comes from
        // decreasingStyle, so the stroke test reads decreasingStyle here; the else branch reads
        // increasingStyle to match strokePaint.
        if (entry.getOpen().value < entry.getClose().value) {
            path = upperPath;
            if (settings.decreasingStyle == Paint.Style.STROKE) {
                stroke = true;
            }
        } else {
            path = lowerPath;
            if (settings.increasingStyle == Paint.Style.STROKE) {
                stroke = true;
            }
        }

        rectBounds[0] = index + chart.barPadding;
        rectBounds[1] = entry.getVolume().value;
        rectBounds[2] = index + 1 - chart.barPadding;
        rectBounds[3] = point[1];
        chart.mapPoints(item.getAxis(), rectBounds);

        // Insetting by half the border width keeps a stroked outline inside the slot instead of
        // centred on its edges.
        if (stroke) {
            rectBounds[0] += halfStroke;
            rectBounds[2] -= halfStroke;
            rectBounds[1] += halfStroke;
            rectBounds[3] -= halfStroke;
        }

        // 去掉有时会发生的不可见
        float h = rectBounds[3] - rectBounds[1];
        // This also catches a negative height. Example: border 2, top 100 and bottom 101 give h =
        // 1, so top becomes 99.
        if (h < settings.pointBorderWidth) {
            rectBounds[1] = rectBounds[3];
            rectBounds[1] -= settings.pointBorderWidth;
        }

        path.addRect(rectBounds[0], rectBounds[1],
                rectBounds[2], rectBounds[3],
                Path.Direction.CW);
    }
    @Override
    public void onDraw(Canvas canvas, int minIndex, int maxIndex, float[] point) {
        canvas.save();
        canvas.clipRect(contentRect);

        upperPath.close();
        lowerPath.close();
        canvas.drawPath(upperPath, fillPaint);
        canvas.drawPath(lowerPath, strokePaint);

        // rewind empties the paths but keeps their storage for the next frame's onDrawEntry calls.
        upperPath.rewind();
        lowerPath.rewind();

        canvas.restore();
    }

    @Override
    public void onAttach(BarChartRenderer view, BandItem value) {
        super.onAttach(view, value);
        settings = view.getSettings();
        strokePaint.setStyle(settings.increasingStyle);
        strokePaint.setStrokeWidth(settings.pointBorderWidth);
        strokePaint.setColor(DrawUtils.withAlpha(settings.increasingColor, settings.darkColorAlpha));

        fillPaint.setStyle(settings.decreasingStyle);
        fillPaint.setStrokeWidth(settings.pointBorderWidth);
        fillPaint.setColor(DrawUtils.withAlpha(settings.decreasingColor, settings.darkColorAlpha));

        halfStroke = (settings.pointBorderWidth / 2);
    }
}
