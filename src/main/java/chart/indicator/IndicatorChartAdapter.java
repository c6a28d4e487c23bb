/*
 * Computes technical indicators for candlestick entries and decides how a live candle joins the
 * list for the current period. calculate stamps the scale and period on entries from start onward,
 * then fills each indicator slot under the same integer key used to look up its parameters. The
 * rolling indicators resume from IndicatorState, which each pass saves after entry size - 2. A
 * pass that starts at the previous last index therefore continues without rescanning. pushLatest
 * compares a live candle's time with the last entry to replace or append it, and setPeriodData and
 * reset keep period in step with the data.
 */
package chart.indicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wk.chart.enumeration.PushType;
import com.wk.chart.enumeration.TimeType;

import model.FormattedValue;
import model.IndicatorLine;
import entries.KlineEntry;

import app.text.DateUtils;
import app.text.NumberFormatUtils;

import config.IndicatorSet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

public class IndicatorChartAdapter extends AbstractChartAdapter<KlineEntry, IndicatorSet> {

    /**
     * The fields are read only when a pass starts at a non-zero index, and are rewritten when a
     * pass reaches index size - 2.
     */
    public static class IndicatorState {
        public double emaFast = 0.0;
        public double emaSlow = 0.0;
        public double signal = 0.0;
        public double bollSum = 0.0;
        public double[] maFirstSums;
        public double[] maSecondSums;
        public double[] rsiUpAvgs;
        public double[] rsiDownAvgs;
        public double kValue = 0.0;
        public double dValue = 0.0;
    }

    public IndicatorState indicatorState = new IndicatorState();
    /**
     * Null means no period: pushLatest and replaceKeepingDate then do nothing and applyTimeType
     * leaves entries unstamped.
     */
    public TimeType period = null;

    public IndicatorChartAdapter() {
        this(new IndicatorSet());
    }

    public IndicatorChartAdapter(IndicatorSet config) {
        super(config);
    }

    @Override
    public void calculate(@NonNull IndicatorSet config, @NonNull List<KlineEntry> entries, int start) {
        config.prepare();
        applyScale(entries, start);
        applyTimeType(entries, start);
        // Each indicator step reads only entry prices, volumes and its own state and writes only
        // its own key, so their relative order does not affect results.
        computeMovingAverages(entries, config, start);
        applyMacd(entries, config, start);
        applyBollinger(entries, config, start);
        computeRsi(entries, config, start);
        computeKdj(entries, config, start);
        computeWilliamsR(entries, config, start);
    }

    public final void applyScale(@NonNull List<KlineEntry> entries, int start) {
        final int length = entries.size();
        // Entries before start keep the scale set by an earlier pass.
        for (int i = start; i < length; i++) {
            entries.get(i).setScale(getScale());
        }
    }

    public final void applyTimeType(@NonNull List<KlineEntry> entries, int start) {
        final int length = entries.size();
        if (period == null) {
            return;
        }
        for (int i = start; i < length; i++) {
            entries.get(i).setTimeType(period);
        }
    }

    /**
     * Bollinger bands over boll1 closes with a width of boll2 standard deviations. For example,
     * with boll1 3, boll2 2 and closes 1, 2, 3, at index 2 the mean is 2 and the variance is
     * (1+0+1)/3, so the bands are 2 ± 2·0.816, which gives 3.633, 2 and 0.367. Earlier indices get
     * no value.
     */
    public void computeBollinger(@NonNull List<KlineEntry> entries, int boll1, int boll2, int start) {
        int j;
        double bolSum = start == 0 ? 0 : indicatorState.bollSum;
        double boll1X2 = boll1;
        int lastIndex = entries.size() - 1;
        for (int i = start; i < entries.size(); i++) {
            KlineEntry entry = entries.get(i);
            double m = boll1 - 1;
            bolSum += entry.getClose().value;
            // The running sum holds the current window; once past the first full window, the close
            // that just left the window is subtracted.
            if (i >= m) {
                if (i > m) {
                    bolSum -= entries.get(i - boll1).getClose().value;
                }
                double ma = bolSum / boll1X2;

                double sum = 0;
                // The deviation is recomputed over the whole window each time and divided by
                // boll1, not boll1 - 1.
                for (j = i - boll1 + 1; j <= i; j++) {
                    double current = entries.get(j).getClose().value;
                    double diff = current - ma;
                    sum += diff * diff;
                }

                double stdDev = boll2 * Math.sqrt(sum / boll1X2);

                FormattedValue[] values = new FormattedValue[3];
                values[0] = new FormattedValue(String.valueOf(ma + stdDev));
                NumberFormatUtils.setScaledString(values[0], getScale().getQuoteScale());
                values[1] = new FormattedValue(String.valueOf(ma));
                NumberFormatUtils.setScaledString(values[1], getScale().getQuoteScale());
                values[2] = new FormattedValue(String.valueOf(ma - stdDev));
                NumberFormatUtils.setScaledString(values[2], getScale().getQuoteScale());
                entry.putIndicator(8, values);
            }

            // Saved after the second-to-last entry so a pass starting at the last index resumes
            // with the sum covering everything before it.
            if (i == lastIndex - 1) {
                indicatorState.bollSum = bolSum;
            }
        }
    }

    /**
     * Both averages use the smoothing factor 2/(N+1): with N 26 the new slow value is (25·prev +
     * 2·close)/27, and the signal line smooths the difference the same way over signalP.
     */
    public final void computeMacd(@NonNull List<KlineEntry> entries, int macd1, int macd2, int signalP, int start) {
        int i;
        double ema12;
        double ema26;
        double signal;

        if (start == 0) {
            ema12 = 0;
            ema26 = 0;
            signal = 0;
        } else {
            ema12 = indicatorState.emaFast;
            ema26 = indicatorState.emaSlow;
            signal = indicatorState.signal;
        }

        int m = macd2 - 1;
        int lastIndex = entries.size() - 1;
        for (i = start; i < entries.size(); i++) {
            KlineEntry entry = entries.get(i);
            // The first entry seeds both averages with its close and the signal with 0.
            if (i == 0) {
                ema12 = entry.getClose().value / 1;
                ema26 = entry.getClose().value / 1;
            } else {
                ema26 = (m * ema26 + 2f * entry.getClose().value) / (macd2 + 1);
                ema12 = ((macd1 - 1) * ema12 + 2f * entry.getClose().value) / (macd1 + 1);
            }

            double difEma = ema12 - ema26;
            if (i == 0) {
                signal = 0;
            } else {
                signal = (2.0 * difEma + (signalP - 1) * signal) / (signalP + 1);
            }
            double barColorMacd = difEma - signal;
            // With 12, 26, 9 the difference appears from index 25, and the signal and histogram
            // appear from index 33; before that those two slots stay null.
            if (i >= m) {
                FormattedValue[] values = new FormattedValue[3];
                values[0] = new FormattedValue(String.valueOf(difEma));
                NumberFormatUtils.setScaledString(values[0], getScale().getQuoteScale());
                if (i >= m + signalP - 1) {
                    values[1] = new FormattedValue(String.valueOf(signal));
                    NumberFormatUtils.setScaledString(values[1], getScale().getQuoteScale());
                    values[2] = new FormattedValue(String.valueOf(barColorMacd));
                    NumberFormatUtils.setScaledString(values[2], getScale().getQuoteScale());
                }
                entry.putIndicator(5, values);
            }

            if (i == lastIndex - 1) {
                indicatorState.emaFast = ema12;
                indicatorState.emaSlow = ema26;
                indicatorState.signal = signal;
            }
        }
    }

    /**
     * Replaces the entry at the given index, carrying over the attachment of the entry it replaces.
     */
    public void replaceKeepingDate(int replaceIndex, KlineEntry item) {
        // Does nothing without a period or with an empty list. The replacement is queued with the
        // position as start, so calculate restarts at that index from the saved state.
        if (period == null) {
            return;
        }
        final KlineEntry previous = getItem(replaceIndex);
        if (previous == null) {
            return;
        }
        item.setAttachment(previous.getAttachment());
        super.replaceItem(replaceIndex, item);
    }

    public final void applyBollinger(@NonNull List<KlineEntry> entries, @NonNull IndicatorSet config, int start) {
        IndicatorLine line = config.getIndicator(8);
        // Fewer than two parameters leaves the key unset.
        if (line == null || line.getParams().length < 2) {
            return;
        }
        computeBollinger(entries, line.getParams()[0].getValue(), line.getParams()[1].getValue(), start);
    }

    public final void computeKdj(@NonNull List<KlineEntry> entries, @NonNull IndicatorSet config, int start) {
        IndicatorLine line = config.getIndicator(6);
        if (line == null || line.getParams().length < 3) {
            return;
        }
        int kdj1 = line.getParams()[0].getValue();
        int kdj2 = line.getParams()[1].getValue();
        int kdj3 = line.getParams()[2].getValue();
        // Turns the window length into a look-back count: 9 becomes 8, so each window spans the
        // current entry and the 8 before it, cut off at index 0.
        kdj1 = Math.max(0, kdj1 - 1);
        double k;
        double d;
        if (start == 0) {
            k = 0;
            d = 0;
        } else {
            k = indicatorState.kValue;
            d = indicatorState.dValue;
        }

        int length = entries.size();
        for (int i = start; i < length; i++) {
            KlineEntry entry = entries.get(i);
            double highest = Double.MIN_VALUE;
            double lowest = Double.MAX_VALUE;

            int m = i - kdj1 >= 0 ? i - kdj1 : 0;
            for (int j = m; j <= i; j++) {
                highest = Math.max(highest, entries.get(j).getHigh().value);
                lowest = Math.min(lowest, entries.get(j).getLow().value);
            }

            // For a window high of 10, low of 5 and close of 8, the value is 100·3/5 = 60; a flat
            // window gives 0.
            double rsv = highest != lowest ? 100.0f * ((entry.getClose().value - lowest) / (highest - lowest)) : 0;

            // The first entry seeds K and D at 50. After that, K smooths the value over kdj2 and D
            // smooths K over kdj3, and J is 3K - 2D.
            if (i == 0) {
                k = 50;
                d = 50;
            } else {
                k = (rsv + (kdj2 - 1) * k) / kdj2;
                d = (k + (kdj3 - 1) * d) / kdj3;
            }
            double j = 3 * k - 2 * d;

            // Values are stored only once a full window exists, from index kdj1 onward.
            if (i >= kdj1) {
                FormattedValue[] values = new FormattedValue[3];
                values[0] = new FormattedValue(String.valueOf(k));
                NumberFormatUtils.setScaledString(values[0], getScale().getQuoteScale());
                values[1] = new FormattedValue(String.valueOf(d));
                NumberFormatUtils.setScaledString(values[1], getScale().getQuoteScale());
                values[2] = new FormattedValue(String.valueOf(j));
                NumberFormatUtils.setScaledString(values[2], getScale().getQuoteScale());
                entry.putIndicator(6, values);
            }

            if (i == length - 2) {
                indicatorState.kValue = k;
                indicatorState.dValue = d;
            }
        }
    }

    /**
     * Rolling means per configured length: key 9 averages closes and key 10 averages volumes, each
     * with its own sum array. A missing line gives zero lengths, so each entry receives an empty
     * array.
     */
    public final void computeMovingAverages(@NonNull List<KlineEntry> entries, @NonNull IndicatorSet config, int start) {
        int nFirst;
        int lengthFirst;
        int nSecond;
        int lengthSecond;
        IndicatorLine lineFirst = config.getIndicator(9);
        IndicatorLine lineSecond = config.getIndicator(10);
        if (lineFirst == null) {
            nFirst = 0;
            lengthFirst = 0;
        } else {
            nFirst = lineFirst.getParams().length;
            lengthFirst = lineFirst.getParams().length;
        }
        if (lineSecond == null) {
            nSecond = 0;
            lengthSecond = 0;
        } else {
            nSecond = lineSecond.getParams().length;
            lengthSecond = lineSecond.getParams().length;
        }

        final double[] sums1;
        final double[] sums2;
        if (start == 0) {
            sums1 = new double[nFirst];
            sums2 = new double[nSecond];
        } else {
            // Cloned so the pass changes its own copy; IndicatorState keeps the saved sums until
            // the save step overwrites them.
            sums1 = indicatorState.maFirstSums == null ? new double[nFirst] : indicatorState.maFirstSums.clone();
            sums2 = indicatorState.maSecondSums == null ? new double[nSecond] : indicatorState.maSecondSums.clone();
        }

        int size = entries.size();
        for (int i = start; i < size; i++) {
            KlineEntry entry = entries.get(i);
            FormattedValue[] averages = new FormattedValue[lengthFirst];
            for (int l = 0; l < lengthFirst; l++) {
                sums1[l] += entry.getClose().value;
                int t1 = lineFirst.getParams()[l].getValue();
                // For a length of 5, index 4 yields the mean of entries 0 to 4; at index 5 close 5
                // is added and close 0 subtracted before dividing. Earlier indices leave the slot
                // null.
                if (i > t1 - 1) {
                    sums1[l] -= entries.get(i - t1).getClose().value;
                    double ma = 1.0f * sums1[l] / t1;
                    averages[l] = new FormattedValue(String.valueOf(ma));
                    NumberFormatUtils.setScaledString(averages[l], getScale().getQuoteScale());
                } else if (i == t1 - 1) {
                    double ma = 1.0f * sums1[l] / t1;
                    averages[l] = new FormattedValue(String.valueOf(ma));
                    NumberFormatUtils.setScaledString(averages[l], getScale().getQuoteScale());
                }
            }
            entry.putIndicator(9, averages);

            averages = new FormattedValue[lengthSecond];
            for (int k = 0; k < lengthSecond; k++) {
                sums2[k] += entry.getVolume().value;
                int t2 = lineSecond.getParams()[k].getValue();
                if (i > t2 - 1) {
                    sums2[k] -= entries.get(i - t2).getVolume().value;
                    double ma = 1.0f * sums2[k] / t2;
                    averages[k] = new FormattedValue(String.valueOf(ma));
                    NumberFormatUtils.setScaledString(averages[k], getScale().getQuoteScale());
                } else if (i == t2 - 1) {
                    double ma = 1.0f * sums2[k] / t2;
                    averages[k] = new FormattedValue(String.valueOf(ma));
                    NumberFormatUtils.setScaledString(averages[k], getScale().getQuoteScale());
                }
            }
            entry.putIndicator(10, averages);

            // Copies are saved so the arrays stay unchanged as the loop continues to the last
            // entry.
            if (i == size - 2) {
                indicatorState.maFirstSums = sums1.clone();
                indicatorState.maSecondSums = sums2.clone();
            }
        }
    }

    public final void applyMacd(@NonNull List<KlineEntry> entries, @NonNull IndicatorSet config, int start) {
        IndicatorLine line = config.getIndicator(5);
        if (line == null || line.getParams().length < 3) {
            return;
        }
        int macd1 = line.getParams()[0].getValue();
        int macd2 = line.getParams()[1].getValue();
        int signalP = line.getParams()[2].getValue();
        computeMacd(entries, macd1, macd2, signalP, start);
    }

    /**
     * Smoothed ratio of gains to total movement per configured length. The arrays are named the
     * other way round: sumUp accumulates the absolute change and sumDown the positive change, and
     * the output is sumDown·100/sumUp.
     */
    public final void computeRsi(@NonNull List<KlineEntry> entries, @NonNull IndicatorSet config, int start) {
        int n;
        int length;
        IndicatorLine line = config.getIndicator(7);
        if (line == null) {
            n = 0;
            length = 0;
        } else {
            n = line.getParams().length;
            length = line.getParams().length;
        }

        final double[] sumUp;
        final double[] sumDown;
        if (start == 0) {
            sumUp = new double[n];
            sumDown = new double[n];
        } else {
            sumUp = indicatorState.rsiUpAvgs == null ? new double[n] : indicatorState.rsiUpAvgs.clone();
            sumDown = indicatorState.rsiDownAvgs == null ? new double[n] : indicatorState.rsiDownAvgs.clone();
        }

        int size = entries.size();
        for (int i = start; i < size; i++) {
            KlineEntry entry = entries.get(i);
            FormattedValue[] averages = new FormattedValue[length];
            double zm;
            double zd;
            if (i > 0) {
                // The change is taken from the close text as BigDecimal, so the subtraction is
                // exact in decimal. zm keeps only gains, and zd is the absolute change.
                zm = Math.max(0, new BigDecimal(entry.getClose().text).subtract(new BigDecimal(entries.get(i - 1).getClose().text)).doubleValue());
                zd = Math.abs(new BigDecimal(entry.getClose().text).subtract(new BigDecimal(entries.get(i - 1).getClose().text)).doubleValue());
            } else {
                zm = 0;
                zd = 0;
            }

            for (int j = 0; j < length; j++) {
                int N = line.getParams()[j].getValue();
                // Each average is (change + (N-1)·previous)/N at 20 decimals, rounded down. With N
                // 6, previous values 2 and 1 and a rise of 1.5, the new values are 11.5/6 and
                // 6.5/6, giving 56.52.
                sumUp[j] = new BigDecimal(String.valueOf(zd)).add(new BigDecimal(String.valueOf(N - 1)).multiply(new BigDecimal(String.valueOf(sumUp[j]))))
                        .divide(new BigDecimal(String.valueOf(N)), 20, RoundingMode.DOWN).doubleValue();
                sumDown[j] = new BigDecimal(String.valueOf(zm)).add(new BigDecimal(String.valueOf(N - 1)).multiply(new BigDecimal(String.valueOf(sumDown[j]))))
                        .divide(new BigDecimal(String.valueOf(N)), 20, RoundingMode.DOWN).doubleValue();
                // Output starts at index N-1, and is skipped while no movement has been seen,
                // which leaves the slot null.
                if (i >= N - 1) {
                    if (sumUp[j] != 0) {
                        double znx = new BigDecimal(String.valueOf(sumDown[j])).multiply(new BigDecimal("100"))
                                .divide(new BigDecimal(String.valueOf(sumUp[j])), 20, RoundingMode.DOWN).doubleValue();
                        averages[j] = new FormattedValue(String.valueOf(znx));
                        NumberFormatUtils.setScaledString(averages[j], getScale().getQuoteScale());
                    }
                }
            }
            entry.putIndicator(7, averages);

            if (i == size - 2) {
                indicatorState.rsiUpAvgs = sumUp.clone();
                indicatorState.rsiDownAvgs = sumDown.clone();
            }
        }
    }

    /**
     * Has no running state: every window is rescanned from the list for each entry and each
     * length, so restarting at any start gives the same result.
     */
    public final void computeWilliamsR(@NonNull List<KlineEntry> entries, @NonNull IndicatorSet config, int start) {
        int length;
        IndicatorLine line = config.getIndicator(13);
        if (line == null) {
            length = 0;
        } else {
            length = line.getParams().length;
        }
        for (int i = start; i < entries.size(); i++) {
            KlineEntry item = entries.get(i);
            FormattedValue[] values = new FormattedValue[length];
            for (int q = 0; q < length; q++) {
                int t = line.getParams()[q].getValue();
                if (i < t - 1) {
                    continue;
                }
                double highest = Double.MIN_VALUE;
                double lowest = Double.MAX_VALUE;
                for (int j = i - t + 1; j <= i; j++) {
                    highest = Math.max(highest, entries.get(j).getHigh().value);
                    lowest = Math.min(lowest, entries.get(j).getLow().value);
                }
                // For a high of 10, low of 5 and close of 8, the value is 100·2/5 = 40; a flat
                // window gives 0.
                double value = highest != lowest ? 100.0f * ((highest - item.getClose().value) / (highest - lowest)) : 0;
                values[q] = new FormattedValue(String.valueOf(value));
                NumberFormatUtils.setScaledString(values[q], getScale().getQuoteScale());
            }
            item.putIndicator(13, values);
        }
    }

    public PushType pushLatest(KlineEntry latest) {
        // Returns INVALID without change when there is no candle, period, data or date.
        if (latest == null) {
            return PushType.INVALID;
        } else if (period == null) {
            return PushType.INVALID;
        } else if (getCount() == 0) {
            return PushType.INVALID;
        }

        final Date date = latest.getDate();
        if (date == null) {
            return PushType.INVALID;
        }

        // UPDATE replaces the last entry and ADD appends, and both go through the queue; any other
        // result leaves the list unchanged.
        PushType type = resolvePushType(date);
        switch (type) {
            case UPDATE:
                replaceKeepingDate(getLastIndex(), latest);
                break;
            case ADD:
                addItem(latest);
                break;
            default:
                break;
        }
        return type;
    }

    public final long timeInterval(Date latestTime, Date time) {
        if (this.period == null) {
            return -1L;
        }
        // Months are counted by calendar; every other period measures the time difference with its
        // millisecond length.
        if (this.period == TimeType.month) {
            return DateUtils.monthsBetween(latestTime, time);
        }
        return DateUtils.timeDifference(latestTime, time, period.msec());
    }

    public final PushType resolvePushType(Date date) {
        KlineEntry latest = getItem(getLastIndex());
        // The interval is compared with the period's value: anything from 0 up to just below it
        // updates the last candle, and anything at or above it appends a new one.
        long interval = timeInterval(latest.getDate(), date);
        if (period == null || interval < 0) {
            return PushType.INVALID;
        } else if (interval < period.value()) {
            // 小于一个时间单位，更新最新的
            return PushType.UPDATE;
        } else if (interval >= period.value()) {
            // 大于等于一个时间单位，添加新的
            return PushType.ADD;
        }
        return PushType.INTERMITTENT;
    }

    public synchronized void setPeriodData(TimeType type, List<KlineEntry> data) {
        if (type == null) {
            return;
        }
        endPendingRefresh();
        cancelPending();
        // The same period keeps the chart and sends an update; a new period replaces the data.
        if (type == period) {
            super.updateItems(data);
            return;
        }
        // Set before setItems so calculate stamps the new period. If the data is empty, setItems
        // calls the overridden reset, which clears period again.
        period = type;
        super.setItems(data);
    }

    @Override
    public synchronized void reset() {
        // Clearing period first makes pushLatest return INVALID until data for a period is set
        // again.
        period = null;
        super.reset();
    }

    @Override
    public void updateExtremes(int from, int to) {
        // Scans entries from from up to but not including to, through the clamped getItem. Strict
        // comparisons keep the earliest index on ties; an empty range leaves the prices at their
        // sentinels and the indices unchanged.
        KlineEntry entry;
        minPrice = Float.MAX_VALUE;
        maxPrice = -Float.MAX_VALUE;
        for (int i = from; i < to; i++) {
            entry = getItem(i);
            if (entry.getLow().value < minPrice) {
                this.minPrice = entry.getLow().value;
                this.minIndex = i;
            }
            if (entry.getHigh().value > maxPrice) {
                this.maxPrice = entry.getHigh().value;
                this.maxIndex = i;
            }
        }
    }

    @Nullable
    public TimeType getTimeType() {
        return this.period;
    }

    public boolean needsReset(@Nullable TimeType type) {
        // True when no period is set, the requested one differs, or there is no data.
        return period == null || period != type || getCount() <= 0;
    }

}
