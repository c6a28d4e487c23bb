/*
 * Builds a chart that neither scrolls nor zooms: valueMatrix stays at identity and the scroll
 * range uses zoom 1. Each item's horizontal span runs from its last entry's value to its first,
 * and its value range keeps the raw minimum and pads only the top.
 */
package app.chart.render;

import android.graphics.RectF;

import app.chart.options.DepthChartOptions;
import chart.indicator.CandleChartData;
import chart.ChartItem;
import model.ChartEntry;

public class CandleChartRenderer extends BaseChartRenderer<CandleChartData, DepthChartOptions> {

    public CandleChartRenderer(DepthChartOptions settings, RectF bounds) {
        super(settings, bounds);
    }

    @Override
    public void layoutItems() {
        // Styling follows layout because that is where the anchor is chosen; without an anchor
        // nothing is styled.
        super.layoutItems();

        if (anchorItem == null) {
            return;
        }

        anchorItem.setStrokeWidth(settings.depthLineWidth, 2f);
        anchorItem.setBorderWidth(settings.depthLineWidth, 1f);
    }

    @Override
    public void calcItemBounds(float[] rect, ChartItem<ChartEntry> item) {

        float deltaY = item.getSpacing() * item.getScale();

        // computeItemMatrix maps rect[0], the last entry's value, to the left edge.
        rect[0] = item.getLastEntry().value;
        rect[2] = item.getFirstEntry().value;

        rect[1] = item.getMinEntry().value;

        if (deltaY > 0) {
            rect[3] = item.getMaxEntry().value + deltaY;

        } else {
            rect[3] = item.getMaxEntry().value + item.getMaxEntry().value * item.getScale();
        }

        // A zero range would have no height, so the top becomes 1.
        if (rect[1] == 0 && rect[3] == 0) {
            rect[3] = 1;
        }

    }

    @Override
    public boolean canScroll() {
        return false;
    }

    @Override
    public boolean canScrollBy(float offsetX) {
        return false;
    }

    @Override
    public void updateMatrices() {

        // Zoom 1 leaves minScrollX equal to rightScrollOffset.
        computeScrollRange(anchorItem.getBounds(), 1);

        setScale(anchorItem.getMatrix(), 1, 1);
        setScale(valueMatrix, 1, 1);
        // No clampTranslation follows, so there is no scroll translation. The offset moves right
        // by twice the anchor's offsetX and up by its offsetY.
        setTranslate(offsetMatrix, anchorItem.getBounds().left + anchorItem.getOffsetX() * 2, bounds.top - anchorItem.getOffsetY());
    }

    @Override
    public void zoomTo(float pivotX, float scaleX) {
    }

}
