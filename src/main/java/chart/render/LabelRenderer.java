/*
 * Draws an indicator's legend: an optional title, then one "label + formatted value" string per
 * placeholder, for the highlighted entry or, when configured, the last entry. Bits of
 * indexLabelPosition steer the layout: 8 aligns text to the right, 0x10 places it at the bottom,
 * and 0x800 places it outside the content area. calculateOffsets measures the last entry's text to
 * find the wrap index and line count and reserves vertical space. onLayout turns the line count
 * into startX/startY, and draw reads all of these. attach creates titlePaint and textHeight;
 * onDataChanged sets series and labelPaints, and draw and calculateOffsets return early until
 * labelPaints exists.
 */
package chart.render;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import base.ChartRenderer;
import app.chart.render.BarChartRenderer;
import model.FormattedValue;
import model.IndicatorLine;
import entries.KlineEntry;
import app.chart.options.TimeLineChartOptions;
import timeline.ChartItem;
import app.text.DrawUtils;

public class LabelRenderer extends ChartRenderer<BarChartRenderer, ChartItem<?>> {
    public final Rect bounds = new Rect();
    public TextPaint[] labelPaints;
    public TimeLineChartOptions config;
    public IndicatorLine series;
    public float startX;
    public float startY;
    public float textHeight;
    public TextPaint titlePaint;

    public int lineCount = 1;
    public int breakIndex = 0;

    public LabelRenderer(int type) {
        super(type);
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void draw(Canvas canvas, int start, int end, float[] pointPixelCache) {
        if (labelPaints == null) {
            return;
        }
        if (series == null) {
            return;
        }
        KlineEntry entry;
        // A highlighted entry takes precedence over the last entry.
        if (chart.isHighlighting()) {
            entry = chart.getData().getEntry(chart.getData().getHighlightIndex());
        } else if (config.defaultShowLastItem) {
            entry = chart.getData().getEntry(chart.getData().getLastIndex());
        } else {
            return;
        }
        if (entry == null) {
            return;
        }

        FormattedValue[] data = selectValues(entry);
        float textX = startX;
        float textY = startY;
        String title = decorateTitle(series.getTitle(), entry);
        if (!TextUtils.isEmpty(title)) {
            canvas.drawText(decorateTitle(series.getTitle(), entry), textX, textY, titlePaint);
            // After the title, x moves past it plus one indexTextInterval.
            textX += titlePaint.measureText(title) + config.indexTextInterval;
        }
        if (data == null) {
            return;
        }

        // Labels are limited by both the value count and the paint count. A null value is skipped
        // without moving x.
        int labelCount = Math.min(data.length, labelPaints.length);
        for (int j = 0; j < labelCount; j++) {
            FormattedValue value = data[j];
            if (value != null) {
                String text = formatValue(series.getPlaceholders()[j].getLabel(), value);
                canvas.drawText(text, textX, textY, labelPaints[j]);

                // 8: 右对齐
                if ((config.indexLabelPosition & 8) != 0) {
                    textX -= labelPaints[labelPaints.length - 1 - j].measureText(text) + config.indexTextInterval;
                } else {
                    textX += labelPaints[j].measureText(text) + config.indexTextInterval;
                }

                // Wraps after every breakIndex-th slot; with breakIndex 3 the text wraps after j =
                // 2, 5, 8… back to startX, one line lower.
                if (breakIndex > 0 && (j + 1) % breakIndex == 0) {
                    textX = startX;
                    textY += textHeight + config.indexTextMarginVertical;
                }
            }
        }
    }

    @Override
    public void onDataChanged() {
        // series is reassigned on every data change and may become null here; draw then does
        // nothing.
        series = chart.getData().getIndicators().getLine(type);
        if (series == null) {
            return;
        }

        IndicatorLine.Placeholder[] placeholders = series.getPlaceholders();
        Paint.Align align = textAlign();
        // Paints are rebuilt only when the placeholder count changes; colours are refreshed on
        // every data change.
        if (labelPaints == null || labelPaints.length != placeholders.length) {
            labelPaints = new TextPaint[placeholders.length];
            for (int i = 0; i < placeholders.length; i++) {
                TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
                textPaint.setTextSize(config.indexTextSize);
                textPaint.setColor(placeholders[i].getColor());
                textPaint.setTextAlign(align);
                labelPaints[i] = textPaint;
            }
        }
        for (int i = 0; i < placeholders.length; i++) {
            labelPaints[i].setColor(placeholders[i].getColor());
        }
    }

    @Override
    public float[] calculateOffsets(float contentWidth, float contentHeight) {
        // Sizing always uses the last entry, even while another entry is highlighted.
        KlineEntry entry = chart.getData().getEntry(chart.getData().getLastIndex());
        if (entry == null) {
            return offsets;
        }
        if (labelPaints == null) {
            return offsets;
        }

        FormattedValue[] data = selectValues(entry);
        if (data == null) {
            return offsets;
        }

        // Available width excludes the left and right offsets already reserved.
        contentWidth -= offsets[0] + offsets[2];
        breakIndex = 0;
        String title = decorateTitle(series.getTitle(), entry);
        // Width starts with the title plus two intervals, then grows with each non-null label.
        float width = titlePaint.measureText(title) + config.indexTextInterval * 2f;
        Paint.Align align = textAlign();
        int count = Math.min(data.length, labelPaints.length);
        for (int i = 0; i < count; i++) {
            FormattedValue value = data[i];
            if (value != null) {
                String text = formatValue(series.getPlaceholders()[i].getLabel(), value);
                int index = align == Paint.Align.RIGHT ? labelPaints.length - 1 - i : i;
                width += labelPaints[index].measureText(text) + config.indexTextInterval;
                // breakIndex records the first index whose label overflows; if index 0 already
                // overflows, it stays 0 and draw never wraps.
                if (width > contentWidth && breakIndex == 0) {
                    breakIndex = i;
                }
            }
        }

        // For example, width 450 and contentWidth 200 give ceil(2.25) = 3 lines.
        lineCount = (int) Math.ceil(width / contentWidth);
        float lineSpace = 0;
        // 0x800: 标签位于内容区域之外，需要预留空间
        if ((config.indexLabelPosition & 0x800) != 0) {
            // Space is reserved only outside the content area: one top margin plus margin and text
            // height per line. With margin 4, textHeight 10 and 2 lines: 4 + 14 × 2 = 32.
            lineSpace = config.indexTextMarginVertical + (config.indexTextMarginVertical + textHeight) * lineCount;
        }
        // 0x10: 底部
        if ((config.indexLabelPosition & 0x10) != 0) {
            offsets[3] = lineSpace;
        } else {
            offsets[1] = lineSpace;
        }
        return offsets;
    }

    @Override
    public void onLayout() {
        super.onLayout();
        // 根据padding重新调整文字起始坐标
        float[] padding = item.getPadding();

        // Extra lines shift the start up so a multi-line block anchored at the bottom or above the
        // top still fits. With 3 lines the shift is 2 × (textHeight + margin).
        float paddingFix = 0;
        if (lineCount > 1) {
            paddingFix = (textHeight + config.indexTextMarginVertical) * (lineCount - 1);
        }
        if ((config.indexLabelPosition & 8) != 0) {
            startX = contentRect.right - config.indexTextMarginHorizontal;
        } else {
            startX = contentRect.left + config.indexTextMarginHorizontal;
        }

        // Outside the content area, the text sits beyond the padding that calculateOffsets
        // reserved.
        if ((config.indexLabelPosition & 0x800) != 0) {
            if ((config.indexLabelPosition & 0x10) != 0) {
                startY = contentRect.bottom + padding[3] + config.indexTextMarginVertical;
            } else {
                startY = contentRect.top - padding[1] - config.indexTextMarginVertical - paddingFix;
            }
        } else {
            if ((config.indexLabelPosition & 0x10) != 0) {
                startY = contentRect.bottom - config.indexTextMarginVertical - paddingFix;
            } else {
                startY = contentRect.top + config.indexTextMarginVertical;
            }
        }
    }

    public final FormattedValue[] selectValues(KlineEntry entry) {
        // Type 5 reads column values, the same source ColumnRenderer draws; every other type reads
        // line values.
        return type == 5 ? entry.getColumnValues(type) : entry.getLineValues(type);
    }

    public final String decorateTitle(String title, KlineEntry entry) {
        // Type 10 appends the entry's formatted title value to the title.
        if (type == 10) {
            title = title.concat(chart.getData().format(entry.getTitleValue(), true));
        }
        return title;
    }

    public final Paint.Align textAlign() {
        return (config.indexLabelPosition & 8) != 0 ? Paint.Align.RIGHT : Paint.Align.LEFT;
    }

    @Override
    public void attach(BarChartRenderer coordinateHelper, ChartItem<?> timeLine) {
        super.attach(coordinateHelper, timeLine);

        config = coordinateHelper.getSettings();
        titlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        titlePaint.setTextSize(config.indexTextSize);
        titlePaint.setColor(config.indexTagColor);
        titlePaint.setTextAlign(textAlign());
        // textHeight is measured once from the title paint's bounds and serves as the line height
        // for every label row.
        DrawUtils.measureText(titlePaint, bounds);
        textHeight = bounds.height();
    }

    @SuppressLint("SwitchIntDef")
    public final String formatValue(String label, FormattedValue value) {
        return label.concat(chart.getData().format(value, false));
    }
}
