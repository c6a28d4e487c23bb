/*
 * Base for marker renderers: prepare binds the chart renderer, its settings and the item, and
 * resets the four-value bounds array that computeOffsets hands out.
 */
package chart.label;

import java.util.Arrays;

import app.chart.item.ChartItem;
import app.chart.options.ChartOptions;
import app.chart.render.BaseChartRenderer;

public abstract class LabelRenderer<T extends BaseChartRenderer<?, ?>, A extends ChartItem<?>> {
    public final float[] bounds;
    public boolean prepared = false;
    public T element;
    public ChartOptions style;
    public A attributes;

    public LabelRenderer() {
        bounds = new float[4];
    }

    public void prepare(T element, A attributes) {
        prepared = true;
        this.element = element;
        this.style = element.getSettings();
        this.attributes = attributes;
        // Zeroed on every prepare so that offsets from an earlier chart do not carry over.
        Arrays.fill(bounds, 0);
    }

    public void setBounds(float left, float top, float right, float bottom) {
        bounds[0] = left;
        bounds[1] = top;
        bounds[2] = right;
        bounds[3] = bottom;
    }

    // 默认返回当前的偏移边界
    public float[] computeOffsets(float x, float y) {
        // Returns the shared array itself, so callers see any later setBounds writes.
        return bounds;
    }
}
