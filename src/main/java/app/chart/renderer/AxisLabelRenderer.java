/*
 * Draws the price labels under a depth chart's plot area. bindData styles the paints from the
 * chart settings and measures the text height. computeExtent and initLayout use that height to
 * reserve the bottom band and place the baseline. With depthGridStyle 1, prepareItem keeps the
 * first X value of each series and drawContent puts one label beside each series' start. Otherwise
 * drawContent draws the start and end labels plus one inverted value per interior grid line.
 */
package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import app.chart.core.ChartDecorator;

import app.chart.options.DepthChartOptions;
import app.chart.render.CandleChartRenderer;

import app.text.DrawUtils;
import app.text.Typefaces;

import model.ChartEntry;
import app.chart.entry.ChartMarker;
import model.FormattedValue;

import app.chart.item.ChartItem;

/**
 * 坐标轴刻度文字的渲染
 */
public class AxisLabelRenderer extends ChartDecorator<CandleChartRenderer, ChartItem<ChartEntry>> {

    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect textBounds = new Rect();
    public final float[] positionBuffer = new float[2];
    public DepthChartOptions config;
    public float labelY;
    public float labelSpacing;
    public final FormattedValue[] tickLabels = new FormattedValue[2];

    @Override
    public float[] computeExtent(float height, float width) {
        // Reserves the bottom band as the label height plus the vertical margin above and below,
        // rounded up. A margin of 4 and a text height of 13 give ceil(21) = 21.
        extents[3] = (float) Math.ceil(config.axisLabelMarginVertical * 2 + textBounds.height());
        return extents;
    }

    @Override
    public void bindData(CandleChartRenderer render, ChartItem<ChartEntry> item) {
        super.bindData(render, item);
        this.config = render.getSettings();
        textPaint.setTypeface(Typefaces.typefaceRegular);
        textPaint.setTextSize(config.labelSize);
        textPaint.setColor(config.labelColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(config.lineWidth);
        linePaint.setColor(config.labelColor);
        // computeExtent and initLayout read textBounds.height(), so bindData has to run before
        // them.
        DrawUtils.measureText(textPaint, textBounds);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        float[] padding = chart.getPadding();
        // Even distance between grid lines. A width of 300 with gridCount 4 gives 100.
        labelSpacing = bounds.width() / (config.gridCount - 1);
        // The baseline sits below the plot bottom by the text height, the bottom padding and the
        // margin.
        labelY = bounds.bottom +
                        textBounds.height() + padding[3] + config.axisLabelMarginVertical;
    }

    @Override
    public void prepareItem(int color, int count, int i, float[] array) {
        if (config.depthGridStyle == 1) {
            ChartMarker marker = renderer.getData().getItemAt(i);
            // Only the first marker after a series change is kept. The series number is the slot
            // index, so it must be 0 or 1.
            if (lastIndex != marker.getSeries()) {
                lastIndex = marker.getSeries();
                tickLabels[lastIndex] = marker.getXValue();
            }
        }
    }

    public int lastIndex = -1;

    @Override
    public void drawContent(Canvas canvas, int color, int count, float[] array) {
        if (config.depthGridStyle == 1) {
            //双边走势
            for (int i = 0; i < tickLabels.length; i++) {
                // drawContent reads both slots. A slot whose series did not appear in prepareItem
                // is null and is skipped.
                if (tickLabels[i] == null) {
                    continue;
                }
                positionBuffer[0] = tickLabels[i].value;
                renderer.mapPoints(renderer.getPrimaryItem().getMatrix(), positionBuffer);

                float textHalfWidth = textPaint.measureText(tickLabels[i].text) / 2;
                float leftEdge = bounds.left + textHalfWidth;
                float rightEdge = bounds.right - textHalfWidth;

                // Text is centre-aligned, so slot 0 is pushed left and slot 1 right by half the
                // width plus the item spacing. This puts each label beside its series start
                // instead of on it. With a 40 px label, a mapped x of 150 and spacing 2, slot 0
                // lands at 128.
                positionBuffer[0] += (i & 1) == 0 ? -textHalfWidth - renderer.getPrimaryItem().getSpacing() :
                        textHalfWidth + renderer.getPrimaryItem().getSpacing();
                // The clamp keeps the whole label inside bounds. With bounds 0..300 and a 40 px
                // label, the centre stays within 20..280.
                if (positionBuffer[0] < leftEdge) {
                    positionBuffer[0] = leftEdge;
                } else if (positionBuffer[0] > rightEdge) {
                    positionBuffer[0] = rightEdge;
                }
                canvas.drawText(tickLabels[i].text, positionBuffer[0], labelY, textPaint);
            }
            return;
        }

        //只绘制起点和终点文字
        String label = chart.getStartLabel().text;
        // Start and end labels are anchored by their half width so their outer edges line up with
        // the plot edges.
        positionBuffer[0] = bounds.left + textPaint.measureText(label) / 2;
        canvas.drawText(label, positionBuffer[0], labelY, textPaint);

        label = chart.getEndLabel().text;
        positionBuffer[0] = bounds.right - textPaint.measureText(label) / 2;
        canvas.drawText(label, positionBuffer[0], labelY, textPaint);

        //绘制中间文字
        for (int i = 1; i < config.gridCount - 1; i++) {
            float x = bounds.left + i * labelSpacing;
            positionBuffer[0] = x -
                    (i > config.gridCount / 2 ? chart.getSpacing() : -chart.getSpacing());
            renderer.invertPoints(renderer.getPrimaryItem().getMatrix(), positionBuffer);
            label = renderer.getData().formatText(String.valueOf(positionBuffer[0]),
                    renderer.getData().getFormatter().getQuoteScale(),
                    false);
            positionBuffer[0] = x;
            canvas.drawText(label, x, labelY, textPaint);
        }
    }
}
