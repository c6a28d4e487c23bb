package config;

import model.IndicatorLine;

import java.util.HashMap;
import java.util.Map;

/**
 * The indicators of the K-line chart, by type: 5 MACD, 6 KDJ, 7 RSI, 8 BOLL, 9 MA of the close,
 * 10 MA of the volume, 13 Williams %R.
 */
public class IndicatorSet extends ChartConfig {

    public final Map<Integer, IndicatorLine> indicators = new HashMap<>();

    /**
     * Fills in the usual parameters for every type not set yet and marks the set initialized.
     */
    public void prepare() {
        putDefault(5, 12, 26, 9);
        putDefault(6, 9, 3, 3);
        putDefault(7, 6, 12, 24);
        putDefault(8, 20, 2);
        putDefault(9, 5, 10, 30);
        putDefault(10, 5, 10);
        putDefault(13, 14);
        initialized = true;
    }

    public final void putDefault(int type, int... params) {
        if (indicators.containsKey(type)) {
            return;
        }
        IndicatorLine.Placeholder[] placeholders = new IndicatorLine.Placeholder[params.length];
        for (int i = 0; i < params.length; i++) {
            placeholders[i] = new IndicatorLine.Placeholder(params[i]);
        }
        indicators.put(type, new IndicatorLine(placeholders));
    }

    public IndicatorLine getIndicator(int type) {
        return indicators.get(type);
    }
}
