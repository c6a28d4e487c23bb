/*
 * Builds and draws the two stepped depth areas: series 0 in the increasing colour and the other
 * series in the decreasing colour. prepareItem is called once per item in index order and appends
 * to the active path, switching paths whenever the series changes. It also finds which step the
 * highlight x falls on and records its index and y. drawContent fills both paths, strokes them on
 * top, and then resets the path, series and gap state for the next pass. bindData sets config,
 * which initLayout needs for the edges and gradient fills.
 */
package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.chart.core.ChartDecorator;

import app.chart.options.DepthChartOptions;
import app.chart.render.CandleChartRenderer;

import app.text.DrawUtils;

import app.chart.entry.ChartMarker;

import app.chart.state.ChartState;

/**
 * 线图渲染器
 */
public class DualLineRenderer extends ChartDecorator<CandleChartRenderer,ChartState> {

    /**
     * 配置, 用于快速访问参数
     */
    public DepthChartOptions config;

    /**
     * 线的画笔, 画左右两侧的笔
     */
    public final Paint leftStrokePaint = new Paint();
    public final Paint rightStrokePaint = new Paint();
    /**
     * 左右两侧的阴影画笔
     */
    public final Paint leftFillPaint = new Paint();
    public final Paint rightFillPaint = new Paint();

    public final Path leftPath = new Path();
    public final Path rightPath = new Path();
    public Path activePath;

    public final float[] point = new float[2];
    /**
     * Horizontal offset applied to mapped points. It is positive at pass start and flips sign at
     * each series change.
     */
    public float gap;
    /**
     * leftEdge and rightEdge lie one line width outside the bounds, so the closing vertical
     * strokes are clipped away.
     */
    public float leftEdge;
    public float rightEdge;

    @Override
    public void prepareItem(int color, int count, int i, float[] array) {
        ChartMarker marker = renderer.getData().getItemAt(i);

        point[0] = marker.getXValue().value;
        point[1] = marker.getYValue().value;

        if (lastSeries != marker.getSeries()) {
            lastSeries = marker.getSeries();
            activePath = lastSeries == 0 ? leftPath : rightPath;
            // With lastSeries at -1 and gap positive when a pass starts, the first series seen is
            // shifted by minus the spacing and the next by plus the spacing. This keeps the two
            // areas from touching in the middle.
            gap = -gap;
            renderer.mapPointsWithOffset(chart.getMatrix(), point, gap, 0);
            // Each series path starts at the plot bottom so it can be filled as a closed area.
            activePath.moveTo(point[0], bounds.bottom);
        } else {
            renderer.mapPointsWithOffset(chart.getMatrix(), point, gap, 0);
        }

        activePath.lineTo(point[0], point[1]);

        float start = point[0];
        float x;
        if ((i + 1) < count) {
            ChartMarker next = renderer.getData().getItemAt(i + 1);
            if (lastSeries == next.getSeries()) {
                point[0] = next.getXValue().value;
                // The Y of the current marker is reused with the next marker's X, so the line runs
                // flat to the next price and then rises or falls there, giving steps.
                point[1] = marker.getYValue().value;
                renderer.mapPointsWithOffset(chart.getMatrix(), point, gap, 0);
                activePath.lineTo(point[0], point[1]);
                x = point[0];
            } else {
                // The last item before a series change closes the path out to the left edge and
                // down to the bottom.
                activePath.lineTo(leftEdge, point[1]);
                activePath.lineTo(leftEdge, bounds.bottom);
                x = leftEdge;
            }
        } else {
            // The final item closes its path out to the right edge and down to the bottom.
            activePath.lineTo(rightEdge, point[1]);
            activePath.lineTo(rightEdge, bounds.bottom);
            x = rightEdge;
        }

        // 确定位置
        boolean match = false;
        // A series 0 step runs leftward, so when highlighted the test is x <= touch <= start.
        // Otherwise it is start <= touch <= x. For example, start 120, x 80 and a touch at 100
        // match. A later matching item overwrites an earlier one.
        if ((renderer.isHighlighted() && lastSeries == 0) ? (renderer.getHighlightPoint()[0] >= x && renderer.getHighlightPoint()[0] <= start) :
                (renderer.getHighlightPoint()[0] >= start && renderer.getHighlightPoint()[0] <= x)) {
            match = true;
        }
        if (match) {
            // The highlight y snaps to the step's mapped level, which CrosshairRenderer then draws
            // at.
            renderer.getHighlightPoint()[1] = point[1];
            renderer.getData().setHighlightIndex(i);
        }
    }

    public int lastSeries = -1;

    @Override
    public void drawContent(Canvas canvas, int color, int count, float[] array) {

        canvas.save();
        //绘制范围
        canvas.clipRect(bounds);
        // Fills go first so the strokes sit on top. The clip hides the parts outside bounds,
        // including the edge extensions.
        canvas.drawPath(leftPath, leftFillPaint);
        canvas.drawPath(rightPath, rightFillPaint);

        canvas.drawPath(leftPath, leftStrokePaint);
        canvas.drawPath(rightPath, rightStrokePaint);

        // State is reset after drawing so the next pass rebuilds the paths from scratch and the
        // gap sign logic starts again.
        leftPath.rewind();
        rightPath.rewind();
        lastSeries = -1;
        gap = Math.abs(gap);
        canvas.restore();
    }

    @Override
    public void drawForeground(Canvas canvas) {

    }

    @Override
    public void initLayout() {
        super.initLayout();
        this.gap = chart.getSpacing();
        leftEdge = bounds.left - config.depthLineWidth;
        rightEdge = bounds.right + config.depthLineWidth;
        // Vertical gradients run from the begin alpha at the top to the end alpha at the bottom.
        // They are rebuilt here because they depend on bounds.
        leftFillPaint.setShader(new LinearGradient(0, bounds.top, 0, bounds.bottom,
                new int[]{
                        DrawUtils.withAlpha(config.increasingColor, config.shaderBeginColorAlpha),
                        DrawUtils.withAlpha(config.increasingColor, config.shaderEndColorAlpha)
                }, null, Shader.TileMode.REPEAT));
        rightFillPaint.setShader(new LinearGradient(0, bounds.top, 0, bounds.bottom,
                new int[]{
                        DrawUtils.withAlpha(config.decreasingColor, config.shaderBeginColorAlpha),
                        DrawUtils.withAlpha(config.decreasingColor, config.shaderEndColorAlpha)
                }, null, Shader.TileMode.REPEAT));
    }

    /**
     * 绑定数据
     */
    @Override
    public void bindData(CandleChartRenderer renderer, ChartState data) {
        super.bindData(renderer, data);
        this.config = renderer.getSettings();
        leftStrokePaint.setStrokeWidth(config.depthLineWidth);
        leftStrokePaint.setColor(config.increasingColor);
        leftStrokePaint.setStyle(Paint.Style.STROKE);
        rightStrokePaint.setStrokeWidth(config.depthLineWidth);
        rightStrokePaint.setColor(config.decreasingColor);
        rightStrokePaint.setStyle(Paint.Style.STROKE);
    }
}
