/*
 * Places and draws a rounded value marker for a vertical line at screen position x, inside or
 * outside the plot depending on gridMarkerPosition bits. prepare caches paints and box size from
 * the style, and computeOffsets reports how much room the marker takes above and below.
 * layoutLabel writes the box into textBounds, and drawLabel paints it. Measuring and drawing
 * follow the same rules as the horizontal marker.
 */
package chart.label;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import app.chart.item.ChartItem;
import app.chart.render.BaseChartRenderer;
import app.text.DrawUtils;

public class VerticalLabelRenderer extends LabelRenderer<BaseChartRenderer<?, ?>, ChartItem<?>> {
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final float[] textBounds;
    public final Rect textRect;
    public float textHeight;
    public float horizontalPadding;
    public float boxHeight;
    public float halfStrokeWidth;

    public VerticalLabelRenderer() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textBounds = new float[4];
        textRect = new android.graphics.Rect();
    }

    @Override
    public void prepare(BaseChartRenderer<?, ?> tBaseChartRenderer, ChartItem<?> chartItem) {
        super.prepare(tBaseChartRenderer, chartItem);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(style.markerTextColor);
        textPaint.setTextSize(style.markerTextSize);

        backgroundPaint.setStyle(style.markerStyle);
        backgroundPaint.setStrokeWidth(style.markerBorderWidth);
        backgroundPaint.setColor(style.markerBorderColor);

        DrawUtils.measureText(textPaint, textRect);
        textHeight = textRect.height();

        halfStrokeWidth = style.markerBorderWidth / 2;

        horizontalPadding = 2 * (style.markerPaddingHorizontal + style.markerBorderWidth);
        boxHeight = textHeight + 2 * (style.markerPaddingVertical + style.markerBorderWidth);

    }

    // 偏移量（位标志 0x800：标签在绘图区外；4：上方；0x10：下方）
    @Override
    public float[] computeOffsets(float x, float y) {
        float offsetHeight = 0;
        if ((style.gridMarkerPosition & 0x800) != 0) {
            // Only a marker drawn outside the plot needs room; inside the plot every offset stays
            // 0.
            offsetHeight = boxHeight;
        }

        // Values are left, top, right, bottom: with 0x800|4 and boxHeight 24 the result is {0, 24,
        // 0, 0}.
        if ((style.gridMarkerPosition & 4) != 0) {
            setBounds(0, offsetHeight, 0, 0);
        } else if ((style.gridMarkerPosition & 0x10) != 0) {
            setBounds(0, 0, 0, offsetHeight);
        } else {
            setBounds(0, offsetHeight, 0, offsetHeight);
        }

        return bounds;
    }

    public void drawLabel(Canvas canvas, String text) {
        float x = textBounds[0] + halfStrokeWidth;
        float y = textBounds[1] + halfStrokeWidth;
        float x2 = textBounds[2] - halfStrokeWidth;
        float y2 = textBounds[3] - halfStrokeWidth;
        canvas.drawRoundRect(x, y, x2, y2, style.markerRadius, style.markerRadius, backgroundPaint);
        float dx = x + (x2 - x) / 2;
        float dy = y + textHeight + (y2 - y - textHeight) / 2;
        canvas.drawText(text, dx, dy, textPaint);
    }

    public float[] layoutLabel(RectF canvasBounds, float[] point, float x, float y, String text, boolean isFocusedAxis) {
        // An x outside the canvas leaves textBounds unchanged.
        if (canvasBounds.left > x || x > canvasBounds.right) {
            return textBounds;
        }

        float textWidth = textPaint.measureText(text) + horizontalPadding;
        float canvasBoundsTop = canvasBounds.top;
        float canvasBoundsBottom = canvasBounds.bottom;

        // The box is centred on x, then clamped: x 10 and width 40 give -10, which a canvas left
        // of 0 moves to 0.
        textBounds[0] = x - textWidth / 2;

        if (textBounds[0] < canvasBounds.left) {
            textBounds[0] = canvasBounds.left;
        } else if (textBounds[0] > canvasBounds.right - textWidth) {
            textBounds[0] = canvasBounds.right - textWidth;
        }

        float marginTop = 0;
        float marginBottom = 0;
        // Outside the plot, point[1] and point[3] push the box beyond the top or bottom edge by
        // those amounts, and the top case also by the box's own height. Inside the plot, the top
        // case sits on the top edge and the bottom case ends on the bottom edge.
        if ((style.gridMarkerPosition & 0x800) != 0) {
            marginTop = point[1] + boxHeight;
            marginBottom = point[3];
        } else {
            marginTop = 0;
            marginBottom = -boxHeight;
        }

        if ((style.gridMarkerPosition & 4) != 0) {
            // In outside mode, a canvas top of 100 with point[1] 8 and boxHeight 24 gives a box
            // top of 68.
            textBounds[1] = canvasBoundsTop - marginTop;
        } else if ((style.gridMarkerPosition & 0x10) != 0) {
            textBounds[1] = canvasBoundsBottom + marginBottom;
        } else {
            // With neither bit set, a point in the upper half puts the box at the bottom, or at
            // the top on the focused axis; a point in the lower half does the reverse.
            if (y < (canvasBoundsBottom - canvasBoundsTop) / 2 + canvasBoundsTop) {
                textBounds[1] = isFocusedAxis ? canvasBoundsBottom + marginBottom : canvasBoundsTop - marginTop;
            } else {
                textBounds[1] = isFocusedAxis ? canvasBoundsTop - marginTop : canvasBoundsBottom + marginBottom;

            }
        }

        textBounds[2] = textBounds[0] + textWidth;
        textBounds[3] = textBounds[1] + boxHeight;
        return textBounds;
    }
}
