/*
 * Adds depth-chart line width, point size and grid style fields to ChartOptions; AttributeParser
 * fills them only for instances of this class.
 */
package app.chart.options;

import android.content.Context;

import androidx.annotation.NonNull;

public class DepthChartOptions extends ChartOptions{
    /**
     * 深度图线的宽度
     */
    public float depthLineWidth = 6;
    /**
     * 深度图点的大小
     */
    public float circleSize = 12;
    /**
     * 深度图网格线的样式
     */
    public int depthGridStyle = 1;

    public DepthChartOptions(@NonNull Context context) {
        super(context);
    }
}
