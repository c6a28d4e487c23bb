/*
 * Extends ChartOptions with a time line width and color, which AttributeParser reads only when it
 * receives a TimeLineChartOptions.
 */
package app.chart.options;

import android.content.Context;

import androidx.annotation.NonNull;

public class TimeLineChartOptions extends ChartOptions{
    //region 分时线属性
    /**
     * 线的宽度
     */
    public float timeLineWidth = 3;
    /**
     * 默认线的颜色
     */
    public int timeLineColor = 0xff52649c;
    //endregion
    public TimeLineChartOptions(@NonNull Context context) {
        super(context);
    }
}
