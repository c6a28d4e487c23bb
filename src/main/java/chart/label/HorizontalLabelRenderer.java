/*
 * Places and draws a rounded value marker that sits on a horizontal line at screen height y.
 * prepare copies marker colours, sizes and padding from the style into two paints and caches the
 * box height. layoutLabel then writes the box rectangle into the shared textBounds array, and
 * drawLabel paints from that same array. For each label, prepare, layoutLabel and drawLabel must
 * therefore run in that order.
 */
package chart.label;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import app.chart.item.ChartItem;
import app.chart.render.BaseChartRenderer;
import app.text.DrawUtils;

public class HorizontalLabelRenderer extends LabelRenderer<BaseChartRenderer<?, ?>, ChartItem<?>> {
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final float[] textBounds;
    public final android.graphics.Rect textRect;
    public float textHeight;
    public float horizontalPadding;
    public float boxHeight;
    public float halfStrokeWidth;


    public HorizontalLabelRenderer() {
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

        // Padding and border count on both sides: a padding of 4 and a border of 1 add 10 to the
        // measured text width in layoutLabel.
        horizontalPadding = 2 * (style.markerPaddingHorizontal + style.markerBorderWidth);
        boxHeight = textHeight + 2 * (style.markerPaddingVertical + style.markerBorderWidth);
    }

    public void drawLabel(Canvas canvas, String text) {
        // A stroke is centred on its path, so insetting by half its width keeps the border inside
        // the laid-out box.
        float x = textBounds[0] + halfStrokeWidth;
        float y = textBounds[1] + halfStrokeWidth;
        float x2 = textBounds[2] - halfStrokeWidth;
        float y2 = textBounds[3] - halfStrokeWidth;
        canvas.drawRoundRect(x, y, x2, y2, style.markerRadius, style.markerRadius, backgroundPaint);
        float dx = x + (x2 - x) / 2;
        // The baseline sits textHeight below the top plus half the spare height: a box from 0 to
        // 30 with textHeight 10 gives a baseline of 20, which centres the text.
        float dy = y + textHeight + (y2 - y - textHeight) / 2;
        canvas.drawText(text, dx, dy, textPaint);
    }

    public float[] layoutLabel(RectF canvasBounds, float[] point, float x, float y, String text, boolean isFocusedAxis) {
        // A y outside the canvas leaves textBounds as the previous call left it.
        if (canvasBounds.top > y || y > canvasBounds.bottom) {
            return textBounds;
        }

        float textWidth = textPaint.measureText(text) + horizontalPadding;
        // The box is centred on y, then clamped inside the canvas: y 50 with boxHeight 20 gives a
        // top of 40, which a canvas top of 45 raises to 45.
        textBounds[1] = y - boxHeight / 2;

        if (textBounds[1] < canvasBounds.top) {
            textBounds[1] = canvasBounds.top;
        } else if (textBounds[1] > canvasBounds.bottom - boxHeight) {
            textBounds[1] = canvasBounds.bottom - boxHeight;
        }

        // 位标志 2：固定在左侧；8：固定在右侧；否则按触点位置选择
        if ((style.axisMarkerPosition & 2) != 0) {
            textBounds[0] = canvasBounds.left;
        } else if ((style.axisMarkerPosition & 8) != 0) {
            textBounds[0] = canvasBounds.right - textWidth;
        } else {
            // With neither bit set, a touch in the left half puts the box at the left edge, or at
            // the right edge on the focused axis; a touch in the right half does the reverse.
            if (x < canvasBounds.left + canvasBounds.width() / 2) {
                textBounds[0] = isFocusedAxis ? canvasBounds.right - textWidth : canvasBounds.left;
            } else {
                textBounds[0] = isFocusedAxis ? canvasBounds.left : canvasBounds.right - textWidth;
            }
        }


        textBounds[2] = textBounds[0] + textWidth;
        textBounds[3] = textBounds[1] + boxHeight;
        return textBounds;
    }
}
