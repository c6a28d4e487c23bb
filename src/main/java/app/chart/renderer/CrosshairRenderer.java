/*
 * Draws the touch highlight of a depth chart: a horizontal and a vertical line through the
 * highlighted point, a filled circle at it, and optional axis labels. Nothing is drawn unless the
 * renderer reports a highlight. The marker comes from the data's highlight index, and its series
 * picks the increasing or decreasing paints. Each line is cut short where its label sits, so the
 * line never runs through the label. bindData must run first, because it sets config and the
 * paints and binds both labels.
 */
package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.chart.core.ChartDecorator;

import app.chart.options.DepthChartOptions;
import app.chart.render.CandleChartRenderer;

import app.text.DrawUtils;

import app.chart.label.HorizontalLabel;
import app.chart.label.VerticalLabel;

import model.ChartEntry;
import app.chart.entry.ChartMarker;

import app.chart.item.ChartItem;

/**
 * 游标线, 县线高亮的渲染器
 */
public class CrosshairRenderer extends ChartDecorator<CandleChartRenderer, ChartItem<ChartEntry>> {

    public final HorizontalLabel horizontalLabel;
    public final VerticalLabel verticalLabel;
    public DepthChartOptions config;
    public final Paint leftStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint rightStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint leftMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint rightMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Path path = new Path();
    public final float[] point = new float[2];

    /**
     * Either label may be null. Every use below checks for that, and a missing label lets its line
     * span the full area.
     */
    public CrosshairRenderer(HorizontalLabel horizontalLabel, VerticalLabel verticalLabel) {
        this.horizontalLabel = horizontalLabel;
        this.verticalLabel = verticalLabel;
    }

    @Override
    public float[] computeExtent(float height, float width) {
        // Each side of extents keeps the largest value seen so far across both labels and any
        // value already stored. The plot therefore leaves room for whichever label needs more.
        if (horizontalLabel != null) {
            float[] extent = horizontalLabel.measure(height, width);
            this.extents[0] = Math.max(this.extents[0], extent[0]);
            this.extents[1] = Math.max(this.extents[1], extent[1]);
            this.extents[2] = Math.max(this.extents[2], extent[2]);
            this.extents[3] = Math.max(this.extents[3], extent[3]);
        }
        if (verticalLabel != null) {
            float[] content = verticalLabel.measure(height, width);
            this.extents[0] = Math.max(this.extents[0], content[0]);
            this.extents[1] = Math.max(this.extents[1], content[1]);
            this.extents[2] = Math.max(this.extents[2], content[2]);
            this.extents[3] = Math.max(this.extents[3], content[3]);

        }
        return extents;
    }

    @Override
    public void drawForeground(Canvas canvas) {
        if (!renderer.isHighlighted()) {
            return;
        }
        float x = renderer.getHighlightPoint()[0];
        float y = renderer.getHighlightPoint()[1];

        // The highlight index is written by DualLineRenderer.prepareItem during item preparation,
        // so it reflects the last prepared pass.
        ChartMarker marker = renderer.getData().getItemAt(renderer.getData().getHighlightIndex());
        // With axisHighlightLabelAutoSelect the secondary item's matrix maps the Y value, so the
        // horizontal line and label follow that item's scale.
        ChartItem<ChartEntry> item = config.axisHighlightLabelAutoSelect ? renderer.getSecondaryItem()
                : renderer.getPrimaryItem();
        Paint markerPaint;
        Paint strokePaint;
        // Series 0 takes the left (increasing colour) paints. Every other series value takes the
        // right (decreasing colour) paints.
        if (marker.getSeries() == 0) {
            markerPaint = leftMarkerPaint;
            strokePaint = leftStrokePaint;
        } else {
            markerPaint = rightMarkerPaint;
            strokePaint = rightStrokePaint;
        }
        String horizontalLabelText = marker.getYValue().text;
        String verticalLabelText = renderer.getData().formatLabel(marker.getXValue(), false);
        // Only Y comes from the marker. X is overwritten with the touch x after mapping, so the
        // vertical line follows the finger while the horizontal line snaps to the marker's value.
        point[1] = marker.getYValue().value;
        renderer.mapPoints(item.getMatrix(), point);
        point[0] = x;
        float[] padding = item.getPadding();
        RectF content = item.getBounds();

        float horizontalLabelLeft;
        float horizontalLabelRight;
        if (horizontalLabel == null) {
            horizontalLabelLeft = content.left;
            horizontalLabelRight = content.right;
        } else {
            float[] horizontalLabelBounds =
                    horizontalLabel.layoutLabel(
                            content,
                            padding,
                            point[0], point[1],
                            horizontalLabelText, true);
            // layoutLabel returns the label box, with index 0 and 2 as its horizontal edges. A
            // label starting in the left half makes the line run from its right edge to the
            // content right; otherwise the line runs from the content left to the label's left
            // edge. With content 0..400 and a label at 10..80, 10 < 200, so the line spans
            // 80..400.
            if (horizontalLabelBounds[0] < content.left + content.width() / 2) {
                horizontalLabelLeft = horizontalLabelBounds[2];
                horizontalLabelRight = content.right;
            } else {
                horizontalLabelLeft = content.left;
                horizontalLabelRight = horizontalLabelBounds[0];
            }
        }

        float padding1[] = chart.getPadding();
        //刻度标记位置
        RectF content1 = bounds;
        float verticalLabelTop;
        float verticalLabelBottom;
        if (verticalLabel == null) {
            verticalLabelTop = content1.top;
            verticalLabelBottom = content1.bottom;
        } else {
            // The vertical label is laid out against this decorator's bounds and the chart
            // padding, not the item's bounds. Index 1 and 3 are its vertical edges, split the same
            // way at the middle height.
            float[] verticalLabelBounds = verticalLabel.layoutLabel(
                    content1,
                    padding1,
                    point[0], point[1],
                    verticalLabelText, true);
            if (verticalLabelBounds[1] < content1.top + content1.height() / 2) {
                verticalLabelTop = verticalLabelBounds[3];
                verticalLabelBottom = content1.bottom;
            } else {
                verticalLabelTop = content1.top;
                verticalLabelBottom = verticalLabelBounds[1];
            }
        }

        // Style 0 draws only the circle. Any other style draws both lines, and style 2 dashes them
        // (set in bindData).
        if (config.highLightStyle != 0) {
            float width = renderer.getScaleWidth();
            //高亮线
            strokePaint.setStrokeWidth(!config.axisHighlightAutoWidth ? config.lineWidth : width);
            path.moveTo(horizontalLabelLeft, point[1]);
            path.lineTo(horizontalLabelRight, point[1]);
            canvas.drawPath(path, strokePaint);
            // The shared Path is rewound after each draw, or the next segment would be appended to
            // the previous one and drawn twice.
            path.rewind();
            path.moveTo(point[0], verticalLabelTop);
            path.lineTo(point[0], verticalLabelBottom);
            canvas.drawPath(path, strokePaint);
            path.rewind();
        }
        // The circle uses the raw highlight point rather than the mapped marker value. Its radius
        // is half of circleSize.
        canvas.drawCircle(
                renderer.getHighlightPoint()[0],
                renderer.getHighlightPoint()[1],
                config.circleSize / 2.0F,
                markerPaint);
        // Labels are drawn last so they sit on top of the lines and the circle, using the boxes
        // computed by layoutLabel above.
        if (horizontalLabel != null) {
            horizontalLabel.drawLabel(canvas, horizontalLabelText);
        }
        if (verticalLabel != null) {
            verticalLabel.drawLabel(canvas, verticalLabelText);
        }
    }

    @Override
    public void bindData(CandleChartRenderer render, ChartItem<ChartEntry> data) {
        super.bindData(render, data);
        this.config = render.getSettings();
        leftStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Highlight lines reuse the series colours at the fill's starting alpha, while the marker
        // paints keep full colour.
        leftStrokePaint.setColor(DrawUtils.withAlpha(config.increasingColor, config.shaderBeginColorAlpha));
        leftStrokePaint.setStrokeWidth(config.depthLineWidth);
        rightStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        rightStrokePaint.setColor(DrawUtils.withAlpha(config.decreasingColor, config.shaderBeginColorAlpha));
        rightStrokePaint.setStrokeWidth(config.depthLineWidth);
        leftMarkerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        leftMarkerPaint.setColor(config.increasingColor);
        leftMarkerPaint.setStrokeWidth(config.circleSize);
        rightMarkerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        rightMarkerPaint.setColor(config.decreasingColor);
        rightMarkerPaint.setStrokeWidth(config.circleSize);

        if (config.highLightStyle == 2) {
            // Dashes of 10 px on and 5 px off, shared by both line paints.
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 5}, 0);
            leftStrokePaint.setPathEffect(dashPathEffect);
            rightStrokePaint.setPathEffect(dashPathEffect);
        }

        if (horizontalLabel != null) {
            horizontalLabel.bindData(render, data);
        }
        if (verticalLabel != null) {
            verticalLabel.bindData(render, data);
        }
    }
}
