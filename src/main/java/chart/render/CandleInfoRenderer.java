/*
 * Draws a rounded box of eight label and value rows describing the highlighted candle, and only
 * while the renderer reports a highlight. bind copies styling from the renderer's options into six
 * paints, takes font metrics from the paint with the larger text size, and allocates the reusable
 * rows; prepare refreshes the item's offsets array. On each draw, fillInfoRows rewrites the rows
 * from the adapter's highlight index, then the box is sized, placed, stroked, filled and the rows
 * drawn top to bottom. bind and prepare must both run before the first highlighted draw, because
 * drawInfo reads config, fontMetrics, rows and offsets.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.wk.chart.R;

import decoration.ChartDecorator;

import app.chart.options.TimeLineChartOptions;
import app.chart.render.BarChartRenderer;
import app.text.Typefaces;

import model.ChartEntry;
import entries.KlineEntry;
import entries.InfoRow;

import items.ChartItem;

public class CandleInfoRenderer extends ChartDecorator<BarChartRenderer, ChartItem<ChartEntry>> {

    /**
     * Size of the rows array built in bind; fillInfoRows writes indices 0 through 7, so this must
     * stay at least 8.
     */
    public final int rowCount = 8;
    public TimeLineChartOptions config;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint upValuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint downValuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Taken from the paint with the larger text size, so one line height fits both the label and
     * the value on a row.
     */
    public Paint.FontMetrics fontMetrics;
    /**
     * Only grows: each draw keeps the larger of the previous width and the newly measured one, so
     * the box never shrinks between highlights.
     */
    public float boxWidth;
    public float boxHeight;
    /**
     * Read from the item in prepare; index 0 is added to the left margin, 1 to the top margin and
     * 2 to the right margin.
     */
    public float[] offsets;
    /**
     * Left, top, right and bottom of the most recently drawn box, reused on every draw.
     */
    public final float[] boxRect = new float[4];
    public InfoRow[] rows;
    /**
     * Half the border stroke width; since a stroke is centered on its rectangle's edge, insetting
     * the fill by this much makes it meet the stroke's inner edge.
     */
    public float borderInset;

    @Override
    public void onDraw(Canvas canvas) {
        drawInfo(canvas);
    }

    private void drawInfo(Canvas canvas) {
        if (!render.isHighlighting()) {
            return;
        }
        // Ascent is negative, so this is the full line span; for example ascent -28 and descent 7
        // give 35.
        float paintHeight = fontMetrics.descent - fontMetrics.ascent;
        float top = viewRect.top + config.infoMarginTop + offsets[1];
        fillInfoRows();
        InfoRow firstRow = rows[0];
        // Width comes from the first row only, the time row: with label 40, value 120, padding 10
        // and label-value space 8 it is 40 + 120 + 20 + 8 = 188.
        float width = firstRow.getLabelPaint().measureText(firstRow.getLabel()) + firstRow.getValuePaint().measureText(firstRow.getValue()) + 2 * config.infoPaddingHorizontal + config.infoLabelValueSpace;
        boxWidth = Math.max(boxWidth, width);
        // the height is computed once and then reused
        boxHeight = boxHeight > 0 ? boxHeight : rows.length * paintHeight + (rows.length + 1) * config.infoLineSpacing;
        // place the box on the side away from the highlighted point
        float off_x = render.getHighlightPoint()[0] > viewRect.width() / 2 ? viewRect.left + config.infoMarginHorizontal + offsets[0] : viewRect.right - boxWidth - config.infoMarginHorizontal - offsets[2];
        boxRect[0] = off_x;
        boxRect[1] = top;
        boxRect[2] = off_x + boxWidth;
        boxRect[3] = top + boxHeight;
        // The border is stroked first and the fill is drawn after it, inset by borderInset, so the
        // fill does not paint over the inner half of the stroke.
        canvas.drawRoundRect(off_x, top, off_x + boxWidth, top + boxHeight, config.infoCornerRadius, config.infoCornerRadius, borderPaint);
        canvas.drawRoundRect(boxRect[0] + borderInset, boxRect[1] + borderInset, boxRect[2] - borderInset, boxRect[3] - borderInset, config.infoCornerRadius, config.infoCornerRadius, backgroundPaint);
        top = top + config.infoLineSpacing;
        // Baseline offset that centers text within a line of height paintHeight; with top -30,
        // bottom 8 and a paintHeight of 35 it is (35 - 8 + 30) / 2 = 28.5.
        float offset = (paintHeight - fontMetrics.bottom - fontMetrics.top) / 2;
        float y = top + offset;
        for (InfoRow row : rows) {
            canvas.drawText(row.getLabel(), boxRect[0] + config.infoPaddingHorizontal, y, row.getLabelPaint());
            // Values are right-aligned: x is the box's right edge minus the value's width minus
            // the horizontal padding.
            canvas.drawText(row.getValue(), boxRect[2] - row.getValuePaint().measureText(row.getValue()) - config.infoPaddingHorizontal, y, row.getValuePaint());
            // Each row advances by one line height plus one spacing, which matches boxHeight: n
            // lines plus n + 1 spacings, one above the first row and one below the last.
            y += paintHeight + config.infoLineSpacing;
        }

    }

    @Override
    public void prepare() {
        super.prepare();
        offsets = item.getOffsets();

    }

    /**
     * Reads the entry at the adapter's highlight index and rewrites all eight rows in a fixed
     * order: time, open, high, low, close, change proportion, change amount, volume. Because i is
     * pre-incremented, each statement fills the next slot.
     */
    private void fillInfoRows() {
        int index = render.getAdapter().getHighlightIndex();
        KlineEntry entry = render.getAdapter().getItem(index);
        int i = 0;
        rows[i].setLabel(config.context.getString(R.string.wk_time_value)).setLabelPaint(labelPaint).setValue(entry.getTimeText()).setValuePaint(valuePaint);
        rows[++i].setLabel(config.context.getString(R.string.wk_open)).setLabelPaint(labelPaint).setValue(render.getAdapter().formatValue(entry.getOpen(),false)).setValuePaint(valuePaint);
        rows[++i].setLabel(config.context.getString(R.string.wk_high)).setLabelPaint(labelPaint).setValue(render.getAdapter().formatValue(entry.getHigh(),false)).setValuePaint(valuePaint);
        rows[++i].setLabel(config.context.getString(R.string.wk_low)).setLabelPaint(labelPaint).setValue(render.getAdapter().formatValue(entry.getLow(),false)).setValuePaint(valuePaint);
        rows[++i].setLabel(config.context.getString(R.string.wk_close)).setLabelPaint(labelPaint).setValue(render.getAdapter().formatValue(entry.getClose(),false)).setValuePaint(valuePaint);
        String prefix = "";
        TextPaint textPaint;
        // A close below the open gets the down paint and no prefix; an equal or higher close gets
        // the up paint and a "+" prefix, so open 10 with close 10 shows "+" in the up color.
        if (entry.getClose().value < entry.getOpen().value) {
            textPaint = downValuePaint;
        } else {
            prefix = "+";
            textPaint = upValuePaint;
        }
        // Change proportion and change amount share the chosen paint and prefix, while volume
        // returns to the plain value paint.
        rows[++i].setLabel(config.context.getString(R.string.wk_change_proportion)).setLabelPaint(labelPaint).setValue(prefix.concat(entry.getChangeProportion().text)).setValuePaint(textPaint);
        rows[++i].setLabel(config.context.getString(R.string.wk_change_amount)).setLabelPaint(labelPaint).setValue(prefix.concat(render.getAdapter().formatValue(entry.getChangeAmount(),true))).setValuePaint(textPaint);
        rows[++i].setLabel(config.context.getString(R.string.wk_volume)).setLabelPaint(labelPaint).setValue(render.getAdapter().formatValue(entry.getVolume(),true)).setValuePaint(valuePaint);


    }


    /**
     * Paint styles are copied from the options once here, and the rows are re-created, so the rows
     * from any earlier bind are discarded.
     */
    @Override
    public void bind(BarChartRenderer x, ChartItem<ChartEntry> y) {
        super.bind(x, y);
        config = x.getOptions();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(config.infoBorderWidth);
        borderPaint.setColor(config.infoBorderColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(config.infoBackgroundColor);

        labelPaint.setTextSize(config.infoLabelTextSize);
        labelPaint.setColor(config.infoLabelColor);
        labelPaint.setTypeface(Typefaces.typefaceRegular);

        valuePaint.setTextSize(config.infoValueTextSize);
        valuePaint.setColor(config.infoValueColor);
        valuePaint.setTypeface(Typefaces.typefaceRegular);

        upValuePaint.setTextSize(config.infoValueTextSize);
        upValuePaint.setColor(config.increasingColor);
        upValuePaint.setTypeface(Typefaces.typefaceRegular);

        downValuePaint.setTextSize(config.infoValueTextSize);
        downValuePaint.setColor(config.decreasingColor);
        downValuePaint.setTypeface(Typefaces.typefaceRegular);

        // The label paint is used only when the label size is strictly larger; on a tie the value
        // paint supplies the metrics.
        fontMetrics = (config.infoLabelTextSize > config.infoValueTextSize ? labelPaint : valuePaint).getFontMetrics();
        borderInset = config.infoBorderWidth / 2f;
        rows = new InfoRow[rowCount];
        for (int i = 0; i < rowCount; i++) {
            rows[i] = new InfoRow();
        }
    }
}
