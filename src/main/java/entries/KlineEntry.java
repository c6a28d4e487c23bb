package entries;

import com.wk.chart.entry.ScaleEntry;
import com.wk.chart.enumeration.TimeType;

import app.text.NumberFormatUtils;

import model.ChartEntry;
import model.FormattedValue;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One K-line: open, high, low, close and volume as received, plus the indicator values the
 * adapter computes for it, keyed by indicator type.
 */
public class KlineEntry extends ChartEntry {

    public final FormattedValue open;
    public final FormattedValue high;
    public final FormattedValue low;
    public final FormattedValue close;
    public final FormattedValue volume;
    public final Map<Integer, FormattedValue[]> indicators = new HashMap<>();
    public TimeType timeType;
    public Object attachment;

    public KlineEntry(String open, String high, String low, String close, String volume, Date date) {
        super(date);
        this.open = new FormattedValue(open);
        this.high = new FormattedValue(high);
        this.low = new FormattedValue(low);
        this.close = new FormattedValue(close);
        this.volume = new FormattedValue(volume);
    }

    public FormattedValue getOpen() {
        return open;
    }

    public FormattedValue getHigh() {
        return high;
    }

    public FormattedValue getLow() {
        return low;
    }

    public FormattedValue getClose() {
        return close;
    }

    public FormattedValue getVolume() {
        return volume;
    }

    /**
     * Prices take the quote scale, the volume the base scale.
     */
    public void setScale(ScaleEntry scale) {
        NumberFormatUtils.setScaledString(open, scale.getQuoteScale());
        NumberFormatUtils.setScaledString(high, scale.getQuoteScale());
        NumberFormatUtils.setScaledString(low, scale.getQuoteScale());
        NumberFormatUtils.setScaledString(close, scale.getQuoteScale());
        NumberFormatUtils.setScaledString(volume, scale.getBaseScale());
    }

    public void setTimeType(TimeType timeType) {
        this.timeType = timeType;
    }

    public void putIndicator(int type, FormattedValue[] values) {
        indicators.put(type, values);
    }

    /**
     * The values of one indicator type, one slot per line; null when it was not computed.
     */
    public FormattedValue[] getLineValues(int type) {
        return indicators.get(type);
    }

    public Object getAttachment() {
        return attachment;
    }

    public void setAttachment(Object attachment) {
        this.attachment = attachment;
    }
}
