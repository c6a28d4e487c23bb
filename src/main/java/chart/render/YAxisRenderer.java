/*
 * Draws horizontal grid lines at evenly spaced rows, each with a value label. onPrepare sets up
 * the paints, the range of rows to draw and the line style. getOffsets reserves room for labels
 * above the top row or below the bottom row, and onPrepareBounds recomputes the row spacing. draw
 * walks the rows, converts each screen y back to a value through the item's matrix, formats it,
 * and places it at the left, the right or both. It then draws either short scale ticks at both
 * edges or a full-width line.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import app.chart.ChartDecorator;
import model.FormattedValue;
import app.chart.item.ChartItem;
import app.chart.options.ChartOptions;
import app.chart.render.BaseChartRenderer;
import app.text.DrawUtils;
import app.text.Typefaces;

import com.wk.chart.enumeration.LineStyle;

import java.util.Arrays;

import org.jetbrains.annotations.Nullable;

/**
 * Y轴渲染器，绘制Y轴刻度文本与网格线
 */
public class YAxisRenderer extends ChartDecorator<BaseChartRenderer<?, ?>, ChartItem<?>> {

    /**
     * When false, formatLabel formats untyped labels with the base scale instead of the quote
     * scale.
     */
    public final boolean useQuoteScale;
    public final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint rightLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Number of rows including both edges; the height is split into entryCount - 1 gaps.
     */
    public final int entryCount;
    public final Rect textBounds = new Rect();
    public ChartOptions labelConfig;

    public float halfLabelHeight;
    public float labelHeight;
    public float halfLineWidth;

    public float gridStep;
    /**
     * Tick length for the scale styles; labels move inward by it so they clear the ticks, and it
     * is 0 for solid and dotted lines.
     */
    public float labelMargin;

    public final float[] pointBuffer = new float[2];
    public final float[] labelPoints = new float[4];
    public final float[] linePoints = new float[8];

    /**
     * firstIndex and lastIndex form a half-open row range; for example, entryCount 5 with both
     * edges hidden draws rows 1 to 3.
     */
    public int firstIndex = 0;
    public int lastIndex = 0;

    public YAxisRenderer(int entryCount, boolean useQuoteScale) {
        this.useQuoteScale = useQuoteScale;
        this.entryCount = entryCount;
    }

    @Override
    public void onPrepare(BaseChartRenderer<?, ?> renderer, ChartItem<?> item) {
        super.onPrepare(renderer, item);
        labelConfig = renderer.getSettings();

        labelPaint.setTypeface(Typefaces.typefaceRegular);
        labelPaint.setTextSize(labelConfig.labelSize);
        labelPaint.setColor(labelConfig.labelColor);

        rightLabelPaint.setTypeface(Typefaces.typefaceRegular);
        rightLabelPaint.setTextSize(labelConfig.labelSize);
        rightLabelPaint.setColor(labelConfig.labelColor);
        rightLabelPaint.setTextAlign(Paint.Align.RIGHT);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(labelConfig.lineWidth);
        linePaint.setColor(labelConfig.lineColor);

        DrawUtils.measureText(labelPaint, textBounds);
        firstIndex = labelConfig.axisShowFirst ? 0 : 1;
        lastIndex = labelConfig.axisShowLast ? entryCount : entryCount - 1;
        halfLineWidth = labelConfig.lineWidth / 2f;
        labelHeight = textBounds.height();
        halfLabelHeight = labelHeight / 2f;

        switch (labelConfig.axisLineStyle) {
            case SCALE_INSIDE:
            case SCALE_OUTSIDE:
                labelMargin = labelConfig.axisScaleLineLength;
                break;
            case SOLID:
                labelMargin = 0;
                linePaint.setPathEffect(null);
                break;
            case DOTTED:
                labelMargin = 0;
                linePaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
                break;
            default:
                break;
        }
    }

    @Override
    public float[] getOffsets(float w, float h) {
        // Label height plus the vertical margin on both sides, rounded up to whole pixels.
        float labelOffset = (float) Math.ceil(labelHeight + 2 * labelConfig.axisLabelMarginVertical);

        // Space is reserved only when that edge row is shown and labels go above lines (flag 4,
        // top offset) or below them (flag 0x10, bottom offset).
        if (labelConfig.axisShowFirst && (labelConfig.axisLabelPosition & 4) != 0) {
            offsets[1] = labelOffset;
        }
        if (labelConfig.axisShowLast && (labelConfig.axisLabelPosition & 0x10) != 0) {
            offsets[3] = labelOffset;
        }
        return offsets;
    }

    @Override
    public void onPrepareBounds() {
        super.onPrepareBounds();

        // Example: a height of 400 with entryCount 5 gives a step of 100.
        gridStep = bounds.height() / (entryCount - 1);
        Arrays.fill(linePoints, 0f);
        Arrays.fill(labelPoints, 0f);
    }

    @Override
    public void draw(Canvas canvas, int type, int viewportMode, float[] viewportBounds) {
        for (int i = firstIndex; i < lastIndex; i++) {
            // 将屏幕y坐标转换为数值
            float y = bounds.top + i * gridStep;
            pointBuffer[1] = y;
            // Turns the row's screen y into a data value in pointBuffer[1], which labels the
            // middle rows.
            chartHelper.invertPoints(item.getMatrix(), pointBuffer);

            String label;
            float textOffset = halfLabelHeight;
            float lineOffset = 0;

            // The top row moves its text down by a full label height and bends its tick downward.
            // The bottom row bends its tick upward. Both take their value from viewportBounds
            // rather than the inverted y.
            if (i == 0) {
                textOffset = labelHeight;
                lineOffset = halfLabelHeight;
                label = formatLabel(viewportBounds[3], renderer.getSelectedItem());
            } else if (i == entryCount - 1) {
                lineOffset = -halfLabelHeight;
                textOffset = 0;
                label = formatLabel(viewportBounds[1], renderer.getAnchorItem());
            } else {
                label = formatLabel(pointBuffer[1], null);
            }

            // Flag 0x10 takes precedence over 4; with neither, the text is offset from the line by
            // the row's textOffset.
            if ((labelConfig.axisLabelPosition & 0x10) != 0) {
                // 文本绘制在线的下方
                labelPoints[3] = labelPoints[1] = labelHeight + y + halfLineWidth + labelConfig.axisLabelMarginVertical;
            } else if ((labelConfig.axisLabelPosition & 4) != 0) {
                // 文本绘制在线的上方
                labelPoints[3] = labelPoints[1] = y - halfLineWidth - labelConfig.axisLabelMarginVertical;
            } else {
                labelPoints[3] = labelPoints[1] = y + textOffset + labelConfig.axisLabelMarginVertical;
            }
            // Flag 0x80 draws the label at both edges and takes precedence over 8, which draws it
            // only at the right; otherwise it goes at the left.
            if ((labelConfig.axisLabelPosition & 0x80) != 0) {
                labelPoints[0] = bounds.left + labelConfig.axisLabelMarginHorizontal + labelMargin;
                labelPoints[2] = bounds.right - labelConfig.axisLabelMarginHorizontal - labelMargin;
                canvas.drawText(label, labelPoints[0], labelPoints[1], labelPaint);
                canvas.drawText(label, labelPoints[2], labelPoints[3], rightLabelPaint);
            } else if ((labelConfig.axisLabelPosition & 8) != 0) {
                labelPoints[2] = bounds.right - labelConfig.axisLabelMarginHorizontal - labelMargin;
                canvas.drawText(label, labelPoints[2], labelPoints[3], rightLabelPaint);
            } else {
                labelPoints[0] = bounds.left + labelConfig.axisLabelMarginHorizontal + labelMargin;
                canvas.drawText(label, labelPoints[0], labelPoints[1], labelPaint);
            }

            switch (labelConfig.axisLineStyle) {
                case SCALE_INSIDE:
                case SCALE_OUTSIDE:
                    // Scale styles draw two short ticks reaching inward from each edge by
                    // labelMargin; their far ends shift by lineOffset, so edge-row ticks slant
                    // toward their label.
                    linePoints[1] = linePoints[5] = y;
                    linePoints[3] = linePoints[7] = y + lineOffset;
                    linePoints[0] = bounds.left;
                    linePoints[2] = bounds.left + labelMargin;
                    linePoints[4] = bounds.right;
                    linePoints[6] = bounds.right - labelMargin;
                    canvas.drawLines(linePoints, linePaint);
                    break;
                case SOLID:
                case DOTTED:
                    linePoints[1] = linePoints[3] = linePoints[5] = linePoints[7] = y;

                    linePoints[0] = bounds.left;
                    linePoints[2] = bounds.right;
                    // The second segment collapses to zero length at x 0, leaving only the
                    // full-width line visible.
                    linePoints[4] = linePoints[6] = 0;
                    canvas.drawLines(linePoints, linePaint);
                    break;
            }
        }
    }

    /**
     * Returns the target's own formatting only for renderer type 5 with a non-null target;
     * otherwise formats the raw value with the quote or base scale.
     */
    public final String formatLabel(float value, @Nullable FormattedValue target) {
        // 类型为5时按目标值格式化
        if (target != null && renderer.getType() == 5) {
            return chartHelper.getAdapter().formatValue(target, true);
        } else if (useQuoteScale) {
            return chartHelper.getAdapter().formatNumber(
                    String.valueOf(value), chartHelper.getAdapter().getScale().getQuoteScale(), false);
        }

        return chartHelper.getAdapter().formatNumber(
                String.valueOf(value), chartHelper.getAdapter().getScale().getBaseScale(), false);
    }
}
