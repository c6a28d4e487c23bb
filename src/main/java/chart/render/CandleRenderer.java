/*
 * Builds and draws candlestick shapes for a visible bar range and snaps the chart's highlight
 * point to a bar. prepareBounds computes the screen x of the first and last bar centers and
 * re-enables snapping. buildBarPaths, for bar index i, appends wick and body shapes to the up or
 * down path depending on close versus open, and may claim the highlight. drawBars draws both paths
 * clipped to the view and rewinds them. The two paths and the selectable flag persist across these
 * calls, so the calls must run in that order.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import decoration.ChartDecorator;

import app.chart.options.TimeLineChartOptions;
import app.chart.render.BarChartRenderer;

import entries.KlineEntry;

import candles.CandleItem;

public class CandleRenderer extends ChartDecorator<BarChartRenderer, CandleItem> {

    public TimeLineChartOptions config;
    /**
     * Half of pointBorderWidth, set in bind; it insets stroked bodies and also gives the
     * half-width of filled wicks.
     */
    public float strokeOffset;
    /**
     * Screen x of the first and last bar centers in the range, recomputed by prepareBounds.
     */
    public float minX,maxX=0;
    public final Paint primaryPaint = new Paint();
    public final Paint secondaryPaint = new Paint();
    public final Path upPath = new Path();
    public final Path downPath = new Path();
    /**
     * Cleared by the first bar that claims the highlight and reset by prepareBounds, so at most
     * one bar moves the highlight between resets.
     */
    public boolean selectable=true;

    @Override
    public void buildBarPaths(int start, int end, int i, float[] bar) {
        KlineEntry entry = render.getAdapter().getItem(i);
        boolean solidBar;
        Path path;
        if (entry.getClose().value < entry.getOpen().value) {
            // solidBar is true when this direction's paint style is STROKE. In that case the body
            // is inset by half the stroke so its outline stays inside the bar rect, and the wicks
            // are drawn as lines.
            solidBar = config.decreasingStyle == Paint.Style.STROKE;
            path = downPath;
        } else {
            solidBar = config.increasingStyle == Paint.Style.STROKE;
            path = upPath;
        }
        // Indices as used below: 0 and 2 are the body's left and right edges, 5 and 7 its top and
        // bottom, 1 and 3 the outer wick ends, and 4 and 6 the x range that catches the highlight.
        float[] rect = item.getBarRect(render, entry, i);
        if (solidBar) {
            rect[0] += strokeOffset;
            rect[2] -= strokeOffset;
            rect[5] += strokeOffset;
            rect[7] -= strokeOffset;
        }
        // A body shorter than the border width is grown by strokeOffset on each side; with a 2 px
        // border, a flat body where open equals close becomes 2 px tall.
        if(rect[7]-rect[5]<config.pointBorderWidth){
            rect[5]-=strokeOffset;
            rect[7]+=strokeOffset;
        }
        float center =  rect[0] + (rect[2] - rect[0]) / 2f;
        if (solidBar) {
            path.moveTo(center, rect[1]);
            path.lineTo(center, rect[5]);
            path.moveTo(center, rect[3]);
            path.lineTo(center, rect[7]);
        } else {
            // In the non-stroke case, each wick is a rectangle strokeOffset to either side of
            // center, so it is pointBorderWidth wide.
            path.addRect(center - strokeOffset, rect[5], center + strokeOffset, rect[1], Path.Direction.CW);
            path.addRect(center - strokeOffset, rect[3], center + strokeOffset, rect[7], Path.Direction.CW);
        }
        path.addRect(rect[0], rect[5], rect[2], rect[7], Path.Direction.CW);
        // An x inside this bar's range snaps to its center. An x at or left of minX pins to bar
        // start, and one at or right of maxX pins to end - 1. The check runs only while selectable
        // is true.
        if(render.isHighlighting()&&selectable){
            float[] content = render.getHighlightPoint();
            if(rect[4]<=content[0]&&content[0]<=rect[6]){
                content[0] = center;
                render.getAdapter().setHighlightIndex(i);
                selectable=false;
            }else if(content[0]<=minX){
                content[0] = minX;
                render.getAdapter().setHighlightIndex(start);
                selectable=false;
            }else if(content[0]>=maxX){
                content[0] = maxX;
                render.getAdapter().setHighlightIndex(end-1);
                selectable=false;
            }
        }

    }

    @Override
    public void drawBars(Canvas canvas, int start, int end, float[] bar) {
        // The clip is limited to viewRect between save and restore. Rewinding empties the paths
        // but keeps their storage for the next pass of buildBarPaths.
        canvas.save();
        canvas.clipRect(viewRect);
        downPath.close();
        upPath.close();
        // Down candles are drawn before up ones, so up shapes paint over them where they overlap.
        canvas.drawPath(downPath, secondaryPaint);
        canvas.drawPath(upPath, primaryPaint);
        downPath.rewind();
        upPath.rewind();
        canvas.restore();
    }

    @Override
    public void prepareBounds(Canvas canvas, int start, int end, float[] bar) {
        // The 0.5 offset maps each bar index to its center, e.g. bar 3 maps x = 3.5.
        minX=render.mapX(item.getTransformer(),start+0.5f);
        maxX=render.mapX(item.getTransformer(),end-1+0.5f);
        selectable=true;
    }

    @Override
    public void bind(BarChartRenderer x, CandleItem y) {
        super.bind(x, y);
        config = x.getOptions();
        primaryPaint.setStyle(config.increasingStyle);
        primaryPaint.setStrokeWidth(config.pointBorderWidth);
        primaryPaint.setColor(config.increasingColor);

        secondaryPaint.setStyle(config.decreasingStyle);
        secondaryPaint.setStrokeWidth(config.pointBorderWidth);
        secondaryPaint.setColor(config.decreasingColor);
        strokeOffset = config.pointBorderWidth / 2f;
    }
}
