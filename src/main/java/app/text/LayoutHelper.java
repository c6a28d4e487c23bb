/*
 * Sizes chart items that are grouped by an integer key. Keys 0, 1 and 2 are stacked panels whose
 * heights come from ChartOptions or from shares of the free height, and key 3 spans the whole
 * area. layoutItems takes group 3's padding off the screen rect, then subtracts the widest
 * horizontal padding and the summed vertical padding plus gaps of the visible panel groups, and
 * passes what is left to each visible item through setSize. totalHeight adds up the fixed-height
 * stack. Only visible items count toward padding, group counts and sizing.
 */
package app.text;

import android.graphics.RectF;

import androidx.annotation.Nullable;

import app.chart.item.ChartItem;
import model.ChartEntry;
import app.chart.options.ChartOptions;

import java.util.List;
import java.util.Map;

public class LayoutHelper {

    /**
     * Counts keys other than 3 that hold at least one visible item. The inner break stops at the
     * first visible item, so each group is counted once.
     */
    public final int countVisibleGroups(Map<Integer, List<ChartItem<ChartEntry>>> items) {
        int count = 0;
        for (Map.Entry<Integer, List<ChartItem<ChartEntry>>> entry : items.entrySet()) {
            if (entry.getKey() == 3) {
                continue;
            }

            for (ChartItem<ChartEntry> item : entry.getValue()) {
                if (item.isVisible()) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * 获取每项中边距的最大值(只有可见项才被考虑)
     *
     * @return 左上右下的最大边距
     */
    public float[] maxBounds(@Nullable List<ChartItem<ChartEntry>> items) {
        // Starts from zeros, so no slot is ever negative. A null list, or one with no visible
        // item, yields {0,0,0,0}.
        float[] padding = new float[4];
        if (items == null) {
            return padding;
        }

        for (ChartItem<ChartEntry> item : items) {
            if (!item.isVisible()) {
                continue;
            }
            // Indices 0 and 2 are horizontal padding and 1 and 3 are vertical, since layoutItems
            // subtracts them from width and height. Each slot keeps the largest value seen.
            float[] itemPadding = item.getPadding();
            padding[0] = itemPadding[0] > padding[0] ? itemPadding[0] : padding[0];
            padding[1] = itemPadding[1] > padding[1] ? itemPadding[1] : padding[1];
            padding[2] = itemPadding[2] > padding[2] ? itemPadding[2] : padding[2];
            padding[3] = itemPadding[3] > padding[3] ? itemPadding[3] : padding[3];
        }

        return padding;
    }

    public void layoutItems(ChartOptions context, RectF screen, Map<Integer, List<ChartItem<ChartEntry>>> items,
                            boolean isRelativeHeight) {
        int groupCount = countVisibleGroups(items);
        // A missing group 3 gives zero padding here, so the full screen rect is available.
        float[] allPadding = maxBounds(items.get(3));
        float restWidth = screen.width() - allPadding[0] - allPadding[2];
        float restHeight = screen.height() - allPadding[1] - allPadding[3];
        float maxWidth = 0;
        float maxHeight = 0;
        for (Map.Entry<Integer, List<ChartItem<ChartEntry>>> entry : items.entrySet()) {
            // Skipping groups with no visible item keeps their padding and gap out of the totals.
            if (entry.getKey() == 3 || !hasVisibleItems(entry.getValue())) {
                continue;
            }
            float[] groupPadding = maxBounds(entry.getValue());
            maxWidth = Math.max(maxWidth, groupPadding[0] + groupPadding[2]);
            maxHeight += groupPadding[1] + groupPadding[3] + context.viewInterval;
        }
        float groupWidth = restWidth - maxWidth;
        // Adding one viewInterval back leaves n-1 gaps for n stacked groups. For example, height
        // 500, two groups with no padding and interval 10 give maxHeight 20 and groupHeight 490.
        float groupHeight = restHeight - maxHeight + context.viewInterval;

        for (Map.Entry<Integer, List<ChartItem<ChartEntry>>> entry : items.entrySet()) {
            List<ChartItem<ChartEntry>> list = entry.getValue();
            for (ChartItem<ChartEntry> item : list) {
                if (!item.isVisible()) {
                    continue;
                }
                // Keys outside 0 to 3 match no case, so their items are left unsized.
                switch (entry.getKey()) {
                    case 0:
                        if (isRelativeHeight) {
                            // The main panel gets what the others leave. With 3 visible groups its
                            // share is 1 - 2*0.15 = 0.7, while groups 1 and 2 take 0.15 each,
                            // which sums to 1 when each group has one item.
                            item.setSize(groupWidth, groupHeight * (1f - (groupCount - 1) * 0.15f));
                        } else {
                            item.setSize(groupWidth, context.mainViewHeight);
                        }
                        break;
                    case 1:
                        if (isRelativeHeight) {
                            item.setSize(groupWidth, groupHeight * 0.15f);
                        } else {
                            item.setSize(groupWidth, context.auxiliaryViewHeight);
                        }
                        break;
                    case 2:
                        if (isRelativeHeight) {
                            item.setSize(groupWidth, groupHeight * 0.15f);
                        } else {
                            item.setSize(groupWidth, context.indexViewHeight);
                        }
                        break;
                    case 3:
                        // group 3 spans the whole area inside its own padding
                        item.setSize(restWidth, restHeight);
                        break;
                }
            }
        }
    }

    public int totalHeight(ChartOptions context, Map<Integer, List<ChartItem<ChartEntry>>> items) {
        float totalHeight = 0;
        for (Map.Entry<Integer, List<ChartItem<ChartEntry>>> e : items.entrySet()) {
            if (!hasVisibleItems(e.getValue())) {
                continue;
            }

            // Keys without a case, including 3, add no height or gap, only their vertical padding.
            float h = 0, margin = 0;
            switch (e.getKey()) {
                case 0:
                    h = context.mainViewHeight;
                    margin = context.viewInterval;
                    break;

                case 1:
                    h = context.auxiliaryViewHeight;
                    margin = context.viewInterval;
                    break;

                case 2:
                    h = context.indexViewHeight;
                    margin = context.viewInterval;
                    break;
            }
            float[] padding = maxBounds(e.getValue());
            totalHeight += h + padding[1] + padding[3] + margin;
        }
        // The trailing gap after the last group is removed and the total is rounded up. For
        // example, main 300 and auxiliary 100 with interval 10 and no padding give 310 + 110 - 10
        // = 410.
        return (int) Math.ceil(totalHeight - context.viewInterval);
    }

    /**
     * Accepts null and returns true as soon as one visible item is found.
     */
    public final boolean hasVisibleItems(@Nullable List<ChartItem<ChartEntry>> items) {
        if (items == null) {
            return false;
        }
        for (ChartItem<ChartEntry> item : items) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
