/*
 * Checks the K-line indicator results that calculate writes onto each entry, read back through
 * getLineValues by indicator type number. The first test checks that type 9's first value is empty
 * until five entries exist and then equals the plain mean of the closes, and that type 7 on an
 * upward zig-zag lands between 50 and 100. The second checks that a run resumed at the old last
 * index, after one entry is appended, gives the same texts as a single pass over all entries. Both
 * tests call resetScale before calculate.
 */
package com.elmevex.royalq.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import chart.indicator.IndicatorChartAdapter;
import config.IndicatorSet;
import entries.KlineEntry;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The K-line indicators: moving average, RSI, and an appended entry computed from saved state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IndicatorChartAdapterTest {

    /**
     * Close is 100 + 2i, plus 3 on even i, so i = 1..5 gives 102, 107, 106, 111 and 112. The other
     * three prices sit at close − 1, close + 2 and close − 2, the volume is 10i and the time is i
     * minutes past the epoch.
     */
    private static List<KlineEntry> rising(int count) {
        List<KlineEntry> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // a zig-zag close (up 5, down 1) so MACD, KDJ and RSI are not trivial
            int close = 100 + 2 * i + (i % 2 == 0 ? 3 : 0);
            list.add(new KlineEntry(String.valueOf(close - 1), String.valueOf(close + 2), String.valueOf(close - 2),
                    String.valueOf(close), String.valueOf(10 * i), new Date(60_000L * i)));
        }
        return list;
    }

    @Test
    public void movingAverageStartsWhenItsWindowIsFull() {
        IndicatorChartAdapter adapter = new IndicatorChartAdapter();
        adapter.resetScale(4, 4);
        List<KlineEntry> list = rising(40);
        // A start index of 0 computes every entry from the first one.
        adapter.calculate(adapter.getConfig(), list, 0);

        // Index 3 is only the fourth entry, one short of a five-entry window, so the value is
        // still null.
        assertNull(list.get(3).getLineValues(9)[0]);
        double expected = 0;
        for (int i = 0; i < 5; i++) {
            expected += list.get(i).getClose().value;
        }
        // The first five closes, 102 + 107 + 106 + 111 + 112 = 538, give a mean of 107.6. The
        // small tolerance allows for the value being stored as a float.
        assertEquals(expected / 5, list.get(4).getLineValues(9)[0].value, 1e-4);
        // RSI 6: average gain over average absolute change, both smoothed the same way
        float rsi = list.get(39).getLineValues(7)[0].value;
        // Each rise of 5 outweighs each fall of 1, which puts the ratio above 50, and because some
        // changes are losses it stays below 100.
        assertEquals(true, rsi > 50 && rsi < 100);
    }

    @Test
    public void appendedEntryMatchesAFullRecalculation() {
        IndicatorSet config = new IndicatorSet();
        // The reference adapter calculates all 41 entries in one pass.
        IndicatorChartAdapter full = new IndicatorChartAdapter(config);
        full.resetScale(4, 4);
        List<KlineEntry> all = rising(41);
        full.calculate(config, all, 0);

        // This adapter has its own fresh IndicatorSet, so it shares no saved state with the
        // reference adapter.
        IndicatorChartAdapter step = new IndicatorChartAdapter(new IndicatorSet());
        step.resetScale(4, 4);
        List<KlineEntry> part = rising(41);
        // The copy is a separate list, so appending to it leaves part unchanged. A subList view
        // would write through to part.
        List<KlineEntry> first = new ArrayList<>(part.subList(0, 40));
        step.calculate(step.getConfig(), first, 0);
        first.add(part.get(40));
        // the adapter resumes at the old last index with the state saved before it
        step.calculate(step.getConfig(), first, 39);

        // The resumed index and the new one are both compared for each listed type. Comparing the
        // formatted texts catches differences in rounding as well as in value.
        for (int type : new int[]{5, 6, 7, 8, 9, 10, 13}) {
            for (int index : new int[]{39, 40}) {
                String[] expected = texts(all.get(index).getLineValues(type));
                String[] actual = texts(first.get(index).getLineValues(type));
                assertEquals("type " + type + " at " + index, String.join(",", expected), String.join(",", actual));
            }
        }
    }

    /**
     * A missing value becomes the word "null", so an empty slot on one side fails the comparison
     * rather than throwing.
     */
    private static String[] texts(model.FormattedValue[] values) {
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = values[i] == null ? "null" : values[i].text;
        }
        return out;
    }
}
