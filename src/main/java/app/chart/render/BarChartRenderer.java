/*
 * Computes a padded value range for each chart item and the window of data indices that fits the
 * anchor item's width, for a chart that scrolls and zooms. calcItemBounds pads the minimum and
 * maximum of an item's entries, either by a fixed spacing or in proportion to their size.
 * computeVisibleRange maps the anchor's left edge back to a data index. zoomTo refreshes the bar
 * width before the base class zoom runs.
 */
package app.chart.render;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.RectF;

import app.chart.options.TimeLineChartOptions;
import chart.indicator.IndicatorChartAdapter;
import chart.ChartItem;
import model.ChartEntry;

public class BarChartRenderer extends BaseChartRenderer<IndicatorChartAdapter, TimeLineChartOptions> {

    /**
     * Scratch array for computeVisibleRange; only index 0 is read back after the inverse mapping.
     */
    public final float[] valueBuffer = {0f, 0f, 0f, 0f};

    public BarChartRenderer(TimeLineChartOptions settings, RectF bounds) {
        super(settings, bounds);
    }

    /**
     * Writes only index 1 (lower) and index 3 (upper). While indices 0 and 2 stay zero,
     * computeItemMatrix falls back to the entry count for the horizontal span.
     */
    @Override
    @SuppressLint("SwitchIntDef")
    public void calcItemBounds(float[] values, ChartItem<ChartEntry> item) {

        // A positive spacing times scale becomes fixed padding: spacing 2 with scale 0.5 gives 1,
        // so min 10 and max 20 become 9 and 21.
        float deltaY = item.getSpacing() * item.getScale();

        switch (item.getType()) {

            // Type 5 keeps the raw minimum as the floor and pads only the top.
            case 5: {
                values[1] = item.getMinEntry().value;

                if (deltaY > 0) {
                    values[3] = item.getMaxEntry().value + deltaY;

                } else {
                    values[3] = item.getMaxEntry().value + item.getMaxEntry().value * item.getScale();
                }

            }
            break;

            default: {

                if (deltaY > 0) {
                    values[1] = item.getMinEntry().value - deltaY;
                    values[3] = item.getMaxEntry().value + deltaY;

                } else {
                    // Without fixed spacing the padding is proportional: scale 0.1 turns 10..20
                    // into 9..22. The absolute value makes negative values move outward too.
                    values[1] = item.getMinEntry().value - Math.abs(item.getMinEntry().value) * item.getScale();
                    values[3] = item.getMaxEntry().value + Math.abs(item.getMaxEntry().value) * item.getScale();

                }

            }

        }

        // An all-zero range would have no height, so the top is lifted to 1.
        if (values[1] == 0 && values[3] == 0) {
            values[3] = 1;
        }

    }

    @Override
    public void computeVisibleRange() {

        RectF anchor = anchorItem.getBounds();
        Matrix matrix = anchorItem.getMatrix();
        float[] pts = valueBuffer;
        pts[0] = anchor.left;

        // Undoes the offset, value and anchor matrices, so pts[0] becomes the fractional data
        // index at the left edge.
        invertPoints(matrix, pts);

        visibleMin = Math.max((int) pts[0], 0);
        // One index past the rounded-up count covers a partly shown bar: start 40 with 20.3
        // visible gives 62.
        visibleMax = (int) (visibleMin + Math.ceil(settings.visibleItemCount) + 1);

        // Drops that extra index when its screen x, less one bar width, is at or past the anchor
        // width.
        if (Math.ceil(mapX(matrix, visibleMax) - scaledWidth) >= anchor.width()) {
            visibleMax--;
        }

        visibleMax = Math.min(visibleMax, getData().getCount());
        // Keeps min no greater than max, so the draw loops run zero times instead of backwards.
        visibleMin = Math.min(visibleMin, visibleMax);
    }

    @Override
    public void zoomTo(float pivotX, float scaleX) {

        if (data.getCount() == 0 || !isScaleEnabled()) {
            return;
        }

        updateScale();
        zoomToPoint(anchorItem.getMatrix(), anchorItem.getBounds(), settings.visibleItemCount, pivotX, scaleX);
    }
}
