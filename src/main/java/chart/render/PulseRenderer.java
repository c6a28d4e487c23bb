/*
 * Animates a pulsing dot at the latest entry. Each draw maps the last entry's slot center to the
 * screen and turns the elapsed time within the twinkle interval into a radius. It fills a circle
 * with a radial gradient, then asks the adapter to refresh so the next frame continues the pulse.
 * onPrepare fixes the radii and gradient stops; lastPulseTime carries the cycle start from one
 * frame to the next.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import app.chart.ChartDecorator;
import entries.KlineEntry;
import app.chart.options.TimeLineChartOptions;
import app.chart.render.BarChartRenderer;
import app.chart.series.TimeLineItem;
import app.text.DrawUtils;

import chart.indicator.AbstractChartAdapter;
import chart.indicator.IndicatorChartAdapter;

public class PulseRenderer extends ChartDecorator<BarChartRenderer, TimeLineItem> {

    public final int[] gradientColors = new int[4];
    public final float[] gradientPositions = new float[4];
    public final Paint pulsePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float[] center = new float[2];

    public float maxRadius;
    public float baseRadius;
    public TimeLineChartOptions pulseConfig;
    /**
     * Cycle start in wall-clock milliseconds; starting at 0 makes the first scale far above 1, so
     * the cycle restarts at once.
     */
    public long lastPulseTime = 0L;

    @Override
    public void onPrepare(BarChartRenderer renderer, TimeLineItem item) {
        super.onPrepare(renderer, item);
        pulseConfig = renderer.getSettings();

        pulsePaint.setStyle(Paint.Style.FILL);

        // 渐变圆，半径的最大值为热点半径的3倍
        maxRadius = 3 * pulseConfig.breathingLampRadius;
        // Growth added on top of the lamp radius, twice that radius, so the pulse peaks at
        // maxRadius.
        baseRadius = maxRadius - pulseConfig.breathingLampRadius;

        gradientColors[0] = pulseConfig.breathingLampColor;
        gradientColors[1] = pulseConfig.breathingLampColor;
        gradientColors[2] = DrawUtils.withAlpha(pulseConfig.breathingLampColor,
                pulseConfig.shaderBeginColorAlpha);
        gradientColors[3] = DrawUtils.withAlpha(pulseConfig.breathingLampColor, 0.05f);

        gradientPositions[0] = 0;
        // Stops 1 and 2 both sit at lampRadius / maxRadius, which is 1/3: solid color out to the
        // lamp radius, a step to the configured alpha, then a fade to 5% alpha at maxRadius.
        gradientPositions[1] = gradientPositions[2] = pulseConfig.breathingLampRadius / maxRadius;
        gradientPositions[3] = 1;
    }

    @Override
    public void draw(Canvas canvas, int type, int viewportMode, float[] viewportBounds) {
        KlineEntry entry = chartHelper.getAdapter().getItem(chartHelper.getAdapter().getLastIndex());
        // Adding 0.5 centers the dot within the last slot.
        center[0] = chartHelper.getAdapter().getLastIndex() + 0.5f;
        center[1] = entry.getValue().value;
        chartHelper.mapPoints(item.getMatrix(), center);

        // 越界不绘制
        if (center[0] > bounds.width()) {
            return;
        }
        float lampRadius = pulseConfig.breathingLampRadius;
        float duration = pulseConfig.breathingLampAutoTwinkleInterval;

        long currentTime = System.currentTimeMillis();
        // Example: with an interval of 1000 and 250 elapsed, scale is 0.25 and radius is r + 2r *
        // 0.5 = 2r; at 0.5 it peaks at 3r; at 0.75 it is back to 2r.
        float scale = (currentTime - lastPulseTime) / duration;
        if (scale >= 1f) { // 达到时间间隔，重新开始
            lastPulseTime = currentTime;
            scale = 0; // 重置为初始值
        }

        // 根据进度计算半径，前半程在初始半径基础上递增，后半程递减
        float radius = lampRadius + baseRadius * (scale > 0.5f ? (1 - scale) * 2 : scale * 2);

        // The shader is rebuilt each frame because its center follows the mapped point.
        pulsePaint.setShader(new RadialGradient(center[0], center[1], maxRadius, gradientColors,
                gradientPositions, Shader.TileMode.MIRROR));

        canvas.drawCircle(center[0], center[1], radius, pulsePaint);

        // Only a positive interval keeps the animation running by requesting another frame.
        if (duration > 0) {
            requestRedraw();
        }
    }

    public final void requestRedraw() {
        AbstractChartAdapter adapter = (IndicatorChartAdapter) chartHelper.getAdapter();
        // 适配器处于活动状态时请求重绘
        if (adapter != null && adapter.isActive()) {
            adapter.refresh();
        }
    }
}
