/*
 * Draws a marker for the value of the last entry, mapped from data to screen one slot past the
 * last index. It measures the formatted value and picks one of two layouts. When the point lies
 * left of where a right-aligned label would start, it draws a rounded box at the right edge with a
 * dashed leader from the point. Otherwise it draws a bubble with a side arrow and dashed lines on
 * both sides of it, and sets inBubble so hitTest can report touches on the bubble. onPrepare must
 * run first because it loads the options, paints and text heights the layout uses.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import app.chart.ChartDecorator;
import model.ChartEntry;
import entries.KlineEntry;
import app.chart.item.ChartItem;
import app.chart.options.TimeLineChartOptions;
import app.chart.render.BarChartRenderer;
import app.chart.touch.HitTestable;
import app.text.DrawUtils;
import app.text.Typefaces;

/**
 * 最新价标记绘制
 */
public class MarkerRenderer extends ChartDecorator<BarChartRenderer, ChartItem<ChartEntry>> implements HitTestable {

    public final Paint dashedPaint = new Paint();
    public final TextPaint rightTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dashedLinePaint = new Paint();
    public final TextPaint valueTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint();
    public final Path bubblePath = new Path();
    public final RectF bubbleRect = new RectF();
    public final Path leaderPath = new Path();

    /**
     * Scratch pair reused every frame: holds index and value going in, screen x and y after
     * mapPoints.
     */
    public final float[] point = new float[2];

    public TimeLineChartOptions markerConfig;
    /**
     * Records which layout drawOverlay drew last; hitTest answers true only for the bubble layout,
     * so touches on the plain label box are not reported.
     */
    public boolean inBubble = false;
    /**
     * Holds the full measured text height from valueTextPaint; the layout halves it wherever it
     * needs half the text height.
     */
    public float halfTextHeight;
    public float textHeight;
    /**
     * Half of spreadTriangleHeight, so the arrow tip sits at the bubble's vertical middle with
     * this much of the arrow above and below it.
     */
    public float arrowHalfWidth = 0f;

    public MarkerRenderer(int rendererType) {
        super(rendererType);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        // 取最后一条数据，横坐标右移一个单位
        KlineEntry item = chartHelper.getAdapter().getItem(chartHelper.getAdapter().getLastIndex());
        // Example: with a last index of 99, x is 100 before mapping, one slot right of the last
        // entry.
        point[0] = chartHelper.getAdapter().getLastIndex() + 1;
        point[1] = item.getValue().value;
        chartHelper.mapPoints(this.item.getMatrix(), point);

        // 处理收盘价
        String label = chartHelper.getAdapter().formatValue(item.getValue(), false);
        float labelWidth = rightTextPaint.measureText(label);

        // Right anchor for the right-aligned label. It is also the threshold: the box layout is
        // used only while the point's x is strictly left of this anchor minus the label width.
        float rightOffset = bounds.right - markerConfig.axisLabelMarginHorizontal;
        // 最新点位于右侧标签左侧时，在右侧绘制圆角标签
        if (point[0] < rightOffset - labelWidth) {
            inBubble = false;
            float labelTotalWidth = valueTextPaint.measureText(label);
            // Half the box height: a quarter of the text height plus vertical padding plus border
            // width. For example, a text height of 20, padding 4 and border 1 give 10; with
            // bounds.top at 0, a point mapped to y 5 is clamped to 10 so the whole box stays
            // inside the bounds.
            float yOffset = halfTextHeight / 2f + markerConfig.spreadCursorPaddingVertical +
                    markerConfig.spreadCursorBorderWidth;
            float topEdge = bounds.top + yOffset;
            float bottomEdge = bounds.bottom - yOffset;

            if (point[1] < topEdge) {
                point[1] = topEdge;
            } else if (point[1] > bottomEdge) {
                point[1] = bottomEdge;
            }
            float value = point[1];
            // The anchor moves right by one padding to become the box's right edge; the
            // right-aligned text drawn at that edge minus the padding ends back at the original
            // anchor.
            rightOffset = bounds.right - markerConfig.axisLabelMarginHorizontal +
                    markerConfig.spreadCursorPaddingHorizontal;
            // Where the text begins; the leader ends here, one padding inside the box's left edge.
            float messageLeft = rightOffset - labelTotalWidth - markerConfig.spreadCursorPaddingHorizontal;

            float left = messageLeft - markerConfig.spreadCursorPaddingHorizontal;

            bubbleRect.left = left;
            bubbleRect.top = value - yOffset;
            bubbleRect.right = rightOffset;
            bubbleRect.bottom = value + yOffset;
            canvas.drawRoundRect(bubbleRect, markerConfig.spreadCursorRadius,
                    markerConfig.spreadCursorRadius, fillPaint);

            // A baseline at the clamped y plus a quarter of the text height centers the text
            // vertically in the box.
            canvas.drawText(label, bubbleRect.right - markerConfig.spreadCursorPaddingHorizontal,
                    value + halfTextHeight / 2, rightTextPaint);

            // Leader from the clamped point to the text start at one y; leaderPath is emptied at
            // the end of drawOverlay, so each frame starts from an empty path.
            leaderPath.moveTo(point[0], point[1]);
            leaderPath.lineTo(messageLeft, point[1]);
            // 绘制从当前点到标签的虚线
            canvas.drawPath(leaderPath, dashedPaint);
        } else {
            // Bubble layout, used when the point is at or right of where the label would start.
            inBubble = true;
            float labelTotalWidth = valueTextPaint.measureText(label);
            float yOffset = halfTextHeight / 2f + markerConfig.spreadCursorPaddingVertical +
                    markerConfig.spreadCursorBorderWidth;
            float topLimit = bounds.top + yOffset;
            float bottomLimit = bounds.bottom - yOffset;

            if (point[1] < topLimit) {
                point[1] = topLimit;
            } else if (point[1] > bottomLimit) {
                point[1] = bottomLimit;
            }
            float value = point[1];
            float textTop = point[1] + halfTextHeight / 2f;
            // 气泡箭头尖端的横坐标
            float arrowRight = rightOffset - markerConfig.rightScrollOffset;

            // The bubble is laid out leftward from the arrow tip: subtracting the text width,
            // border, padding and triangle width gives where the text starts.
            float messageLeft = arrowRight - labelTotalWidth -
                    markerConfig.spreadCursorBorderWidth -
                    markerConfig.spreadCursorPaddingHorizontal -
                    markerConfig.spreadTriangleWidth;

            bubbleRect.left = messageLeft - markerConfig.spreadCursorBorderWidth - markerConfig.spreadCursorPaddingHorizontal;
            bubbleRect.top = point[1] - yOffset;
            // The rectangle stops one triangle width short of the tip, and the arrow fills that
            // gap.
            bubbleRect.right = arrowRight - markerConfig.spreadTriangleWidth;
            bubbleRect.bottom = value + yOffset;

            // Rebuilt every frame because the bubble follows the clamped y.
            bubblePath.rewind();

            // The outline runs clockwise from the top left. Each corner is a quadratic curve whose
            // control point is the rectangle's corner, rounding it by spreadCursorRadius. The
            // right edge steps out to the arrow tip at mid height and back.
            bubblePath.moveTo(bubbleRect.left + markerConfig.spreadCursorRadius, bubbleRect.top);
            bubblePath.lineTo(bubbleRect.right - markerConfig.spreadCursorRadius, bubbleRect.top);
            bubblePath.quadTo(bubbleRect.right, bubbleRect.top, bubbleRect.right, bubbleRect.top + markerConfig.spreadCursorRadius);

            bubblePath.lineTo(bubbleRect.right, bubbleRect.top + yOffset - arrowHalfWidth);
            bubblePath.lineTo(bubbleRect.right + markerConfig.spreadTriangleWidth, bubbleRect.top + yOffset);
            bubblePath.lineTo(bubbleRect.right, bubbleRect.top + yOffset + arrowHalfWidth);
            bubblePath.lineTo(bubbleRect.right, bubbleRect.bottom - markerConfig.spreadCursorRadius);

            bubblePath.quadTo(bubbleRect.right, bubbleRect.bottom, bubbleRect.right - markerConfig.spreadCursorRadius, bubbleRect.bottom);
            bubblePath.lineTo(bubbleRect.left + markerConfig.spreadCursorRadius, bubbleRect.bottom);
            bubblePath.quadTo(bubbleRect.left, bubbleRect.bottom, bubbleRect.left, bubbleRect.bottom - markerConfig.spreadCursorRadius);

            bubblePath.lineTo(bubbleRect.left, bubbleRect.top + markerConfig.spreadCursorRadius);
            bubblePath.quadTo(bubbleRect.left, bubbleRect.top, bubbleRect.left + markerConfig.spreadCursorRadius, bubbleRect.top);

            // Filling first keeps the border stroke visible on top of the fill.
            canvas.drawPath(bubblePath, fillPaint);
            canvas.drawPath(bubblePath, borderPaint);

            // valueTextPaint keeps its default left alignment, so the text starts exactly at
            // messageLeft.
            canvas.drawText(label, messageLeft, textTop, valueTextPaint);

            // Two dashed segments, from the left bound to the bubble and from the arrow tip to the
            // right bound, so no dash crosses the bubble.
            leaderPath.moveTo(bounds.left, point[1]);
            leaderPath.lineTo(bubbleRect.left, point[1]);
            leaderPath.moveTo(arrowRight, point[1]);
            leaderPath.lineTo(bounds.right, point[1]);

            canvas.drawPath(leaderPath, dashedLinePaint);
        }

        // Clears both layouts' leader segments so the next frame's moveTo/lineTo start fresh.
        leaderPath.rewind();
    }

    @Override
    public void onPrepare(BarChartRenderer renderer, ChartItem<ChartEntry> item) {
        super.onPrepare(renderer, item);
        markerConfig = renderer.getSettings();

        // One dash pattern, 10 on and 5 off, shared by both dashed paints.
        DashPathEffect effect = new DashPathEffect(new float[]{10, 5}, 0);

        dashedPaint.setStrokeWidth(markerConfig.lineWidth);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setColor(markerConfig.spreadCursorLineColor);
        dashedPaint.setPathEffect(effect);

        rightTextPaint.setStrokeWidth(markerConfig.lineWidth);
        rightTextPaint.setTextSize(markerConfig.labelSize);
        rightTextPaint.setColor(markerConfig.foldedCursorTextColor);
        rightTextPaint.setTypeface(Typefaces.typefaceRegular);
        rightTextPaint.setTextAlign(Paint.Align.RIGHT);

        dashedLinePaint.setStrokeWidth(markerConfig.lineWidth);
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        dashedLinePaint.setColor(markerConfig.spreadCursorTextColor);
        dashedLinePaint.setPathEffect(effect);

        valueTextPaint.setStrokeWidth(markerConfig.lineWidth);
        valueTextPaint.setTextSize(markerConfig.labelSize);
        valueTextPaint.setColor(markerConfig.spreadCursorLabelColor);
        valueTextPaint.setTypeface(Typefaces.typefaceRegular);

        borderPaint.setStrokeWidth(markerConfig.spreadCursorBorderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(markerConfig.spreadCursorBorderColor);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(markerConfig.foldedCursorLineColor);

        arrowHalfWidth = markerConfig.spreadTriangleHeight / 2f;

        textHeight = DrawUtils.measureText(rightTextPaint, new Rect()).height();
        // drawOverlay reads this height from valueTextPaint for clamping, box height and baselines
        // in both layouts.
        halfTextHeight = DrawUtils.measureText(valueTextPaint, new Rect()).height();
    }

    @Override
    public boolean hitTest(float x, float y) {
        // Tests only the bubble's rectangle; the arrow beyond its right edge does not count as a
        // hit.
        return inBubble && bubbleRect.contains(x, y);
    }
}
