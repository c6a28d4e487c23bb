/*
 * Copies ChartView XML attributes from a TypedArray onto a ChartOptions object, one field at a
 * time. Each read passes the field's current value as the fallback, so attributes missing from the
 * layout leave the ChartOptions defaults, or anything set before the call, untouched. Enum-like
 * attributes arrive as integers and are mapped back to constants through values() by ordinal.
 * Alpha fractions go through clamp, and the minimum scale is stored as a transformed number rather
 * than the raw one. After the shared fields, extra fields are filled only for TimeLineChartOptions
 * and DepthChartOptions instances.
 */
package app.chart.options;

import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;

import com.wk.chart.R;
import com.wk.chart.enumeration.LineStyle;

/**
 * Holds no fields, so one instance can parse attributes for any number of options objects.
 */
public class AttributeParser {
    /**
     * Limits a value to the range 0 to 1: Math.max lifts anything below 0 to 0, then Math.min caps
     * anything above 1. So 1.4 becomes 1, -0.3 becomes 0, and 0.35 passes through. A NaN input
     * comes back as NaN because both Math calls propagate it. Being final, it cannot be overridden
     * in a subclass.
     */
    public final float clamp(float value) {
        return Math.min(1, Math.max(0, value));
    }

    /**
     * Overwrites fields of options with values from attributes, which must come from the ChartView
     * styleable, since every index used is an R.styleable.ChartView_ constant. Because each getter
     * receives the current field as its default, the options object should already hold its
     * intended defaults when this runs. The method never recycles attributes, so recycling the
     * TypedArray stays the caller's job.
     */
    public void applyAttributes(TypedArray attributes, ChartOptions options) {
        // getDimension returns pixels, resolving dp or sp units against the display metrics, so
        // the float size fields hold pixel values after parsing.
        options.mainViewHeight = attributes.getDimension(R.styleable.ChartView_mainViewHeight, options.mainViewHeight);
        options.auxiliaryViewHeight = attributes.getDimension(R.styleable.ChartView_auxiliaryViewHeight, options.auxiliaryViewHeight);
        options.indexViewHeight = attributes.getDimension(R.styleable.ChartView_indexViewHeight, options.indexViewHeight);
        options.viewInterval = attributes.getDimension(R.styleable.ChartView_viewInterval, options.viewInterval);
        options.leftScrollOffset = attributes.getDimension(R.styleable.ChartView_leftScrollOffset, options.leftScrollOffset);
        options.rightScrollOffset = attributes.getDimension(R.styleable.ChartView_rightScrollOffset, options.rightScrollOffset);

        options.lineWidth = attributes.getDimension(R.styleable.ChartView_lineWidth, options.lineWidth);
        // Colors are read as packed ARGB ints; an absent color attribute returns the current
        // field, such as 0x1AFFFFFF for lineColor.
        options.lineColor = attributes.getColor(R.styleable.ChartView_lineColor, options.lineColor);
        options.labelSize = attributes.getDimension(R.styleable.ChartView_labelSize, options.labelSize);
        options.labelColor = attributes.getColor(R.styleable.ChartView_labelColor, options.labelColor);
        options.borderWidth = attributes.getDimension(R.styleable.ChartView_borderWidth, options.borderWidth);
        options.borderColor = attributes.getColor(R.styleable.ChartView_borderColor, options.borderColor);

        // gridCount is copied as given; no bound is applied here, so a zero or negative count is
        // stored unchanged.
        options.gridCount = attributes.getInt(R.styleable.ChartView_gridCount, options.gridCount);
        options.gridLabelMarginVertical = attributes.getDimension(R.styleable.ChartView_gridLabelMarginVertical, options.gridLabelMarginVertical);
        options.gridScaleLineLength = attributes.getDimension(R.styleable.ChartView_gridScaleLineLength, options.gridScaleLineLength);
        // The fallback is the current style's ordinal, so without the attribute the round trip
        // returns the same constant: DOTTED stays DOTTED. With the attribute, the XML integer
        // indexes LineStyle.values(), so the attribute's values must follow the enum's declaration
        // order. An integer outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException.
        int lineStyle = attributes.getInt(R.styleable.ChartView_gridLineStyle, options.gridLineStyle.ordinal());
        options.gridLineStyle = LineStyle.values()[lineStyle];

        options.axisLabelMarginHorizontal = attributes.getDimension(R.styleable.ChartView_axisLabelMarginHorizontal, options.axisLabelMarginHorizontal);
        options.axisLabelMarginVertical = attributes.getDimension(R.styleable.ChartView_axisLabelMarginVertical, options.axisLabelMarginVertical);
        options.axisScaleLineLength = attributes.getDimension(R.styleable.ChartView_axisScaleLineLength, options.axisScaleLineLength);
        options.axisShowFirst = attributes.getBoolean(R.styleable.ChartView_axisShowFirst, options.axisShowFirst);
        options.axisShowLast = attributes.getBoolean(R.styleable.ChartView_axisShowLast, options.axisShowLast);
        // Reuses lineStyle for the axis with the same ordinal mapping; the default NONE comes back
        // unchanged when the attribute is absent.
        lineStyle = attributes.getInt(R.styleable.ChartView_axisLineStyle, options.axisLineStyle.ordinal());
        options.axisLineStyle = LineStyle.values()[lineStyle];
        // Position settings are kept as raw int codes, so the integer from XML is stored with no
        // mapping or validation.
        options.axisLabelPosition = attributes.getInt(R.styleable.ChartView_axisLabelPosition, options.axisLabelPosition);

        options.axisHighlightAutoWidth = attributes.getBoolean(R.styleable.ChartView_axisHighlightAutoWidth, options.axisHighlightAutoWidth);
        options.axisHighlightLabelAutoSelect = attributes.getBoolean(R.styleable.ChartView_axisHighlightLabelAutoSelect, options.axisHighlightLabelAutoSelect);
        options.axisHighlightColor = attributes.getColor(R.styleable.ChartView_axisHighlightColor, options.axisHighlightColor);

        options.gridHighlightAutoWidth = attributes.getBoolean(R.styleable.ChartView_gridHighlightAutoWidth, options.gridHighlightAutoWidth);
        options.gridHighlightColor = attributes.getColor(R.styleable.ChartView_gridHighlightColor, options.gridHighlightColor);
        options.highLightStyle = attributes.getInt(R.styleable.ChartView_highLightStyle, options.highLightStyle);

        options.markerRadius = attributes.getDimension(R.styleable.ChartView_markerRadius, options.markerRadius);
        options.markerPaddingVertical = attributes.getDimension(R.styleable.ChartView_markerPaddingVertical, options.markerPaddingVertical);
        options.markerPaddingHorizontal = attributes.getDimension(R.styleable.ChartView_markerPaddingHorizontal, options.markerPaddingHorizontal);
        options.markerBorderWidth = attributes.getDimension(R.styleable.ChartView_markerBorderWidth, options.markerBorderWidth);
        options.markerBorderColor = attributes.getColor(R.styleable.ChartView_markerBorderColor, options.markerBorderColor);
        options.markerTextSize = attributes.getDimension(R.styleable.ChartView_markerTextSize, options.markerTextSize);
        options.markerTextColor = attributes.getColor(R.styleable.ChartView_markerTextColor, options.markerTextColor);
        options.gridMarkerPosition = attributes.getInt(R.styleable.ChartView_gridMarkerPosition, options.gridMarkerPosition);
        options.axisMarkerPosition = attributes.getInt(R.styleable.ChartView_axisMarkerPosition, options.axisMarkerPosition);

        // markerStyle follows Android's Paint.Style order: FILL = 0, STROKE = 1, FILL_AND_STROKE =
        // 2. With no attribute, the default FILL_AND_STROKE yields ordinal 2 and maps back to
        // itself. Any integer below 0 or above 2 throws ArrayIndexOutOfBoundsException.
        int s = attributes.getInt(R.styleable.ChartView_markerStyle, options.markerStyle.ordinal());
        options.markerStyle = Paint.Style.values()[s];

        options.selectorPadding = attributes.getDimension(R.styleable.ChartView_selectorPadding, options.selectorPadding);
        options.selectorMarginHorizontal = attributes.getDimension(R.styleable.ChartView_selectorMarginHorizontal, options.selectorMarginHorizontal);
        options.selectorMarginVertical = attributes.getDimension(R.styleable.ChartView_selectorMarginVertical, options.selectorMarginVertical);
        options.selectorIntervalVertical = attributes.getDimension(R.styleable.ChartView_selectorIntervalVertical, options.selectorIntervalVertical);
        options.selectorIntervalHorizontal = attributes.getDimension(R.styleable.ChartView_selectorIntervalHorizontal, options.selectorIntervalHorizontal);
        options.selectorIntervalHorizontal = attributes.getDimension(R.styleable.ChartView_selectorIntervalHorizontal, options.selectorIntervalHorizontal);
        options.selectorRadius = attributes.getDimension(R.styleable.ChartView_selectorRadius, options.selectorRadius);
        options.selectorBorderWidth = attributes.getDimension(R.styleable.ChartView_selectorBorderWidth, options.selectorBorderWidth);
        options.selectorBorderColor = attributes.getColor(R.styleable.ChartView_selectorBorderColor, options.selectorBorderColor);
        options.selectorBackgroundColor = attributes.getColor(R.styleable.ChartView_selectorBackgroundColor, options.selectorBackgroundColor);
        options.selectorLabelColor = attributes.getColor(R.styleable.ChartView_selectorLabelColor, options.selectorLabelColor);
        options.selectorValueColor = attributes.getColor(R.styleable.ChartView_selectorValueColor, options.selectorValueColor);
        options.selectorLabelSize = attributes.getDimension(R.styleable.ChartView_selectorLabelSize, options.selectorLabelSize);
        options.selectorValueSize = attributes.getDimension(R.styleable.ChartView_selectorValueSize, options.selectorValueSize);

        options.indexTextSize = attributes.getDimension(R.styleable.ChartView_indexTextSize, options.indexTextSize);
        options.indexTextMarginHorizontal = attributes.getDimension(R.styleable.ChartView_indexTextMarginHorizontal, options.indexTextMarginHorizontal);
        options.indexTextMarginVertical = attributes.getDimension(R.styleable.ChartView_indexTextMarginVertical, options.indexTextMarginVertical);
        options.indexTextInterval = attributes.getDimension(R.styleable.ChartView_indexTextInterval, options.indexTextInterval);
        options.defaultShowLastItem = attributes.getBoolean(R.styleable.ChartView_defaultShowLastItem, options.defaultShowLastItem);
        options.indexLabelPosition = attributes.getInt(R.styleable.ChartView_indexLabelPosition, options.indexLabelPosition);

        options.cursorBackgroundColor = attributes.getColor(R.styleable.ChartView_cursorBackgroundColor, options.cursorBackgroundColor);
        options.foldedCursorLineColor = attributes.getColor(R.styleable.ChartView_foldedCursorLineColor, options.foldedCursorLineColor);
        options.foldedCursorTextColor = attributes.getColor(R.styleable.ChartView_foldedCursorTextColor, options.foldedCursorTextColor);
        options.spreadCursorLineColor = attributes.getColor(R.styleable.ChartView_spreadCursorLineColor, options.spreadCursorLineColor);
        options.spreadCursorTextColor = attributes.getColor(R.styleable.ChartView_spreadCursorTextColor, options.spreadCursorTextColor);
        options.spreadCursorBorderColor = attributes.getColor(R.styleable.ChartView_spreadCursorBorderColor, options.spreadCursorBorderColor);
        options.spreadCursorBorderWidth = attributes.getDimension(R.styleable.ChartView_spreadCursorBorderWidth, options.spreadCursorBorderWidth);
        options.spreadCursorRadius = attributes.getDimension(R.styleable.ChartView_spreadCursorRadius, options.spreadCursorRadius);
        options.spreadCursorPaddingHorizontal = attributes.getDimension(R.styleable.ChartView_spreadCursorPaddingHorizontal, options.spreadCursorPaddingHorizontal);
        options.spreadCursorPaddingVertical = attributes.getDimension(R.styleable.ChartView_spreadCursorPaddingVertical, options.spreadCursorPaddingVertical);
        options.spreadTriangleWidth = attributes.getDimension(R.styleable.ChartView_spreadTriangleWidth, options.spreadTriangleWidth);
        options.spreadTriangleHeight = attributes.getDimension(R.styleable.ChartView_spreadTriangleHeight, options.spreadTriangleHeight);

        options.extremumLabelMarginHorizontal = attributes.getDimension(R.styleable.ChartView_extremumLabelMarginHorizontal, options.extremumLabelMarginHorizontal);
        options.extremumLabelMarginVertical = attributes.getDimension(R.styleable.ChartView_extremumLabelMarginVertical, options.extremumLabelMarginVertical);
        options.extremumLabelPosition = attributes.getInt(R.styleable.ChartView_extremumLabelPosition, options.extremumLabelPosition);
        options.candleExtremumLabelSize = attributes.getDimension(R.styleable.ChartView_candleExtremumLabelSize, options.candleExtremumLabelSize);
        options.candleExtremumLabelColor = attributes.getColor(R.styleable.ChartView_candleExtremumLableColor, options.candleExtremumLabelColor);
        // getDrawable takes no fallback argument, so the current drawable is kept unless the
        // attribute is present.
        options.extremumTagDrawable = attributes.hasValue(R.styleable.ChartView_extremumTagDrawable) ? attributes.getDrawable(R.styleable.ChartView_extremumTagDrawable) : options.extremumTagDrawable;
        // Width and height start at 0 in ChartOptions, so they stay 0 unless the layout sets them.
        options.extremumTagDrawableWidth = attributes.getDimension(R.styleable.ChartView_extremumTagDrawableWidth, options.extremumTagDrawableWidth);
        options.extremumTagDrawableHeight = attributes.getDimension(R.styleable.ChartView_extremumTagDrawableHeight, options.extremumTagDrawableHeight);
        options.extremumTagDrawableMarginVertical = attributes.getDimension(R.styleable.ChartView_extremumTagDrawableMarginVertical, options.extremumTagDrawableMarginVertical);
        // The visibility mode is an int code, 0x2 by default, stored without checking.
        options.extremumTagDrawableVisible = attributes.getInt(R.styleable.ChartView_extremumTagDrawableVisible, options.extremumTagDrawableVisible);

        options.increasingColor = attributes.getColor(R.styleable.ChartView_increasingColor, options.increasingColor);
        options.decreasingColor = attributes.getColor(R.styleable.ChartView_decreasingColor, options.decreasingColor);

        // All three alpha fractions pass through clamp after reading, so an XML value of 1.5 is
        // stored as 1 and -0.2 as 0. The clamp also applies to the fallback, which leaves the
        // in-range defaults 0.35, 0.05 and 1 unchanged.
        options.shaderBeginColorAlpha = clamp(attributes.getFloat(R.styleable.ChartView_shaderBeginColorAlpha, options.shaderBeginColorAlpha));
        options.shaderEndColorAlpha = clamp(attributes.getFloat(R.styleable.ChartView_shaderEndColorAlpha, options.shaderEndColorAlpha));
        options.darkColorAlpha = clamp(attributes.getFloat(R.styleable.ChartView_darkColorAlpha, options.darkColorAlpha));

        // s now carries the rising bar style; the default FILL has ordinal 0, so a missing
        // attribute maps back to FILL.
        s = attributes.getInt(R.styleable.ChartView_increasingStyle, options.increasingStyle.ordinal());
        options.increasingStyle = Paint.Style.values()[s];

        // Same mapping for falling bars; the default STROKE has ordinal 1.
        s = attributes.getInt(R.styleable.ChartView_decreasingStyle, options.decreasingStyle.ordinal());
        options.decreasingStyle = Paint.Style.values()[s];

        options.pointBorderWidth = attributes.getDimension(R.styleable.ChartView_pointBorderWidth, options.pointBorderWidth);

        options.pointWidth = attributes.getDimension(R.styleable.ChartView_pointWidth, options.pointWidth);
        options.pointSpace = attributes.getDimension(R.styleable.ChartView_pointSpace, options.pointSpace);
        options.canScroll = attributes.getBoolean(R.styleable.ChartView_canScroll, options.canScroll);

        // maxScale is stored exactly as read, unlike minScale just below.
        options.maxScale = attributes.getFloat(R.styleable.ChartView_maxScale, options.maxScale);
        // minScale is not stored as read: the attribute, or the current field when absent, is
        // divided by 10 and subtracted from 1. With the default 6 this gives 1 - 0.6 = 0.4, and an
        // XML value of 3 gives 0.7. Because the fallback is the field itself, running this method
        // twice on one options object transforms the value again, turning 0.4 into 1 - 0.04 =
        // 0.96.
        options.minScale = 1 - attributes.getFloat(R.styleable.ChartView_minScale, options.minScale) / 10;
        // The negated comparison sends zero, negative results and NaN alike to 0.1. For example,
        // an attribute of 10 gives 1 - 1 = 0 and one of 12 gives -0.2; both are replaced by 0.1.
        if (!(options.minScale > 0)) {
            options.minScale = 0.1f;
        }

        // currentScale keeps its default 1.6 when absent and is not compared with minScale or
        // maxScale here.
        options.currentScale = attributes.getFloat(R.styleable.ChartView_currentScale, options.currentScale);

        options.centerLineColor = attributes.getColor(R.styleable.ChartView_centerLineColor, options.centerLineColor);
        options.indexTagColor = attributes.getColor(R.styleable.ChartView_indexTagColor, options.indexTagColor);

        options.waterMarkingWidth = attributes.getDimension(R.styleable.ChartView_waterMarkingWidth, options.waterMarkingWidth);
        options.waterMarkingHeight = attributes.getDimension(R.styleable.ChartView_waterMarkingHeight, options.waterMarkingHeight);
        options.waterMarkingMarginHorizontal = attributes.getDimension(R.styleable.ChartView_waterMarkingMarginHorizontal, options.waterMarkingMarginHorizontal);
        options.waterMarkingMarginVertical = attributes.getDimension(R.styleable.ChartView_waterMarkingMarginVertical, options.waterMarkingMarginVertical);
        // Same presence check as for the extremum drawable; a fresh ChartOptions has a null
        // waterMarkingDrawable, so the field stays null when the layout gives none.
        options.waterMarkingDrawable = attributes.hasValue(R.styleable.ChartView_waterMarkingDrawable) ? attributes.getDrawable(R.styleable.ChartView_waterMarkingDrawable) : options.waterMarkingDrawable;
        options.waterMarkingPosition = attributes.getInt(R.styleable.ChartView_waterMarkingPosition, options.waterMarkingPosition);

        options.breathingLampRadius = attributes.getDimension(R.styleable.ChartView_breathingLampRadius, options.breathingLampRadius);
        options.breathingLampColor = attributes.getColor(R.styleable.ChartView_breathingLampColor, options.breathingLampColor);
        // The twinkle interval is an integer attribute, 1100 by default, copied without range
        // checks.
        options.breathingLampAutoTwinkleInterval = attributes.getInt(R.styleable.ChartView_breathingLampAutoTwinkleInterval, options.breathingLampAutoTwinkleInterval);

        options.markerPointMinMargin = attributes.getDimension(R.styleable.ChartView_markerPointMinMargin, options.markerPointMinMargin);
        options.markerPointTextMarginVertical = attributes.getDimension(R.styleable.ChartView_markerPointTextMarginVertical, options.markerPointTextMarginVertical);
        options.markerPointTextMarginHorizontal = attributes.getDimension(R.styleable.ChartView_markerPointTextMarginHorizontal, options.markerPointTextMarginHorizontal);
        options.markerPointLineWidth = attributes.getDimension(R.styleable.ChartView_markerPointLineWidth, options.markerPointLineWidth);
        options.markerPointLineDefaultLength = attributes.getDimension(R.styleable.ChartView_markerPointLineDefaultLength, options.markerPointLineDefaultLength);
        options.markerPointJointRadius = attributes.getDimension(R.styleable.ChartView_markerPointJointRadius, options.markerPointJointRadius);
        options.markerPointJointMargin = attributes.getDimension(R.styleable.ChartView_markerPointJointMargin, options.markerPointJointMargin);
        options.markerPointTextSize = attributes.getDimension(R.styleable.ChartView_markerPointTextSize, options.markerPointTextSize);
        options.markerPointTextColor = attributes.getColor(R.styleable.ChartView_markerPointTextColor, options.markerPointTextColor);

        options.markerPointColorB = attributes.getColor(R.styleable.ChartView_markerPointColorB, options.markerPointColorB);
        options.markerPointColorS = attributes.getColor(R.styleable.ChartView_markerPointColorS, options.markerPointColorS);
        options.markerPointColorT = attributes.getColor(R.styleable.ChartView_markerPointColorT, options.markerPointColorT);

        options.loadingTextSize = attributes.getDimension(R.styleable.ChartView_loadingTextSize, options.loadingTextSize);
        options.loadingTextColor = attributes.getColor(R.styleable.ChartView_loadingTextColor, options.loadingTextColor);
        // getString returns null when the attribute is absent. TextUtils.isEmpty treats both null
        // and an empty string as missing, so in either case loadingText keeps its current value,
        // "Loading..." on a fresh object.
        String value = attributes.getString(R.styleable.ChartView_loadingText);
        if (!TextUtils.isEmpty(value)) {
            options.loadingText = value;
        }

        options.errorTextSize = attributes.getDimension(R.styleable.ChartView_errorTextSize, options.errorTextSize);
        options.errorTextColor = attributes.getColor(R.styleable.ChartView_errorTextColor, options.errorTextColor);
        // value is reused for the error text under the same rule, so the default "Empty" survives
        // a missing or blank attribute.
        value = attributes.getString(R.styleable.ChartView_errorText);
        if (!TextUtils.isEmpty(value)) {
            options.errorText = value;
        }

        // Subclass fields are read only after every shared field. The instanceof test skips this
        // block for a plain ChartOptions, and a DepthChartOptions also fails it and moves on to
        // the next check.
        if(options instanceof TimeLineChartOptions){
            TimeLineChartOptions options1= (TimeLineChartOptions) options;
            options1.timeLineWidth = attributes.getDimension(R.styleable.ChartView_timeLineWidth, options1.timeLineWidth);
            options1.timeLineColor = attributes.getColor(R.styleable.ChartView_timeLineColor, options1.timeLineColor);
        }

        // Runs independently of the time-line check, so each call tests both. A DepthChartOptions
        // gets its line width and circle size as pixels, and its grid style as a raw int.
        if(options instanceof DepthChartOptions){
            DepthChartOptions options1= (DepthChartOptions) options;
            options1.depthLineWidth = attributes.getDimension(R.styleable.ChartView_depthLineWidth, options1.depthLineWidth);
            options1.circleSize = attributes.getDimension(R.styleable.ChartView_circleSize, options1.circleSize);
            options1.depthGridStyle = attributes.getInt(R.styleable.ChartView_depthGridStyle, options1.depthGridStyle);
        }
    }
}
