/*
 * Draws a stroked frame around the chart's content bounds as an overlay, with each side switched
 * on by a bit in the mask, or all four sides when the mask is exactly 32. onPrepare reads the
 * options and sets up the stroke paint. getOffsets reserves one border width on each enabled side.
 * onPrepareBounds rebuilds the path from the current bounds, and drawOverlay strokes that path.
 * onPrepare has to run before the other callbacks because they read borderConfig, and the path
 * reflects the bounds and width as of the last onPrepareBounds call.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.chart.ChartDecorator;
import model.ChartEntry;
import app.chart.item.ChartItem;
import app.chart.options.ChartOptions;
import app.chart.render.BaseChartRenderer;

/**
 * 绘制图表背景框
 */
public class BorderRenderer extends ChartDecorator<BaseChartRenderer<?, ?>, ChartItem<ChartEntry>> {

    /**
     * Selects the sides: bit 2 is left, 4 top, 8 right and 0x10 bottom, written to offsets[0]
     * through offsets[3] in that order; the value 32 enables every side whatever its other bits.
     */
    public final int borderMask;

    public ChartOptions borderConfig;
    public final Paint borderPaint = new Paint();
    public final Path borderPath = new Path();
    public final float[] borderRect = new float[4];

    /**
     * Half the stroke width; the path is pushed outward by this much so the stroke sits just
     * outside the bounds instead of half covering the content.
     */
    public float halfStrokeWidth;

    public BorderRenderer(int borderMask) {
        this.borderMask = borderMask;
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        // The path is empty when the width is zero or negative or when no side is enabled, so
        // nothing is drawn.
        if (borderPath.isEmpty()) {
            return;
        }
        canvas.drawPath(borderPath, borderPaint);
    }

    @Override
    public void onPrepare(BaseChartRenderer<?, ?> renderer, ChartItem<ChartEntry> item) {
        super.onPrepare(renderer, item);
        borderConfig = renderer.getSettings();

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderConfig.borderWidth);
        borderPaint.setColor(borderConfig.borderWidth == borderConfig.borderWidth ? borderConfig.borderColor : borderConfig.borderColor);
        halfStrokeWidth = borderConfig.borderWidth / 2f;
    }

    @Override
    public float[] getOffsets(float w, float h) {
        // borderMask 为 32 时四条边都生效，否则按位选择边
        if (borderMask == 32 || (borderMask & 2) != 0) {
            // Offsets are written only for enabled sides; the other entries keep whatever value
            // they already held.
            offsets[0] = borderConfig.borderWidth;
        }
        if (borderMask == 32 || (borderMask & 4) != 0) {
            offsets[1] = borderConfig.borderWidth;
        }
        if (borderMask == 32 || (borderMask & 8) != 0) {
            offsets[2] = borderConfig.borderWidth;
        }
        if (borderMask == 32 || (borderMask & 0x10) != 0) {
            offsets[3] = borderConfig.borderWidth;
        }

        return offsets;
    }

    @Override
    public boolean needsClip() {
        /*
         * 边框不需要进行clip操作
         */
        return false;
    }

    @Override
    public void onPrepareBounds() {
        super.onPrepareBounds();
        // Rewinding first stops old segments from piling up when the bounds change, and it happens
        // before the width check so a zero width leaves an empty path.
        borderPath.rewind();

        if (borderConfig.borderWidth <= 0) {
            return;
        }

        // Example: bounds.left 10 and width 4 give half width 2 and a path at x 8, so the stroke
        // covers 6 to 10 and ends right at the content edge.
        borderRect[0] = bounds.left - halfStrokeWidth;
        borderRect[1] = bounds.top - halfStrokeWidth;
        borderRect[2] = bounds.right + halfStrokeWidth;
        borderRect[3] = bounds.bottom + halfStrokeWidth;

        if (borderMask == 32 || (borderMask & 2) != 0) {
            // Each side is its own moveTo/lineTo subpath, so disabled sides leave gaps instead of
            // a closed corner.
            borderPath.moveTo(borderRect[0], borderRect[1]);
            borderPath.lineTo(borderRect[0], borderRect[3]);
        }
        if (borderMask == 32 || (borderMask & 4) != 0) {
            borderPath.moveTo(borderRect[0], borderRect[1]);
            borderPath.lineTo(borderRect[2], borderRect[1]);
        }
        if (borderMask == 32 || (borderMask & 8) != 0) {
            borderPath.moveTo(borderRect[2], borderRect[1]);
            borderPath.lineTo(borderRect[2], borderRect[3]);
        }
        if (borderMask == 32 || (borderMask & 0x10) != 0) {
            borderPath.moveTo(borderRect[0], borderRect[3]);
            borderPath.lineTo(borderRect[2], borderRect[3]);
        }
    }
}
