/*
 * Holds a chart's entry list and routes every data change through a background recompute before
 * publishing it. The list mutators hand a list to enqueueTask, which wraps it with the config and
 * an action in a DataUpdate and submits it to a TaskQueue. onTaskResult then runs the subclass's
 * calculate and posts the update to a Handler, and handleMessage either swaps the whole list in or
 * passes one changed entry to the DelayedRunner. Observers hear about each swap, refresh or reset
 * through ObserverHub. Selection, lookup and extreme values always read the currently published
 * list.
 */
package chart.indicator;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.BidiFormatter;
import androidx.core.text.TextDirectionHeuristicsCompat;

import com.wk.chart.entry.ScaleEntry;
import com.wk.chart.enumeration.ObserverArg;

import app.text.CollectionUtils;
import app.text.ObserverHub;

import model.ChartEntry;
import model.DataUpdate;
import model.FormattedValue;
import model.PriceFormatter;
import model.ValueCache;

import task.TaskQueue;

import animation.DelayedRunner;

import config.ChartConfig;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Observer;

public abstract class AbstractChartAdapter<T extends ChartEntry, F extends ChartConfig> implements Handler.Callback, TaskQueue.Listener<DataUpdate<T, F>>, DelayedRunner.Listener<T> {

    public boolean active = true;

    public F config;
    public List<T> items;
    /**
     * Cached size of items, written only in handleMessage and reset; getCount and every bounds
     * check read this instead of items.size().
     */
    public int itemCount;
    public final ScaleEntry scale;

    public int maxIndex;
    public int minIndex;
    public float maxPrice;
    public float minPrice;

    public int selectedIndex;

    public final ObserverHub observers;
    public final Handler handler;
    public final DelayedRunner<T> throttler;

    public PriceFormatter priceFormatter;
    public ValueCache valueCache;
    public TaskQueue<DataUpdate<T, F>> taskQueue;

    public AbstractChartAdapter(@NonNull F config) {
        this.config = config;
        this.items = new ArrayList<>();
        // Built with this adapter as callback, so handleMessage runs on the looper of the thread
        // that constructed the adapter.
        handler = new Handler(this);
        observers = new ObserverHub();
        // handleMessage gives single-entry changes to this runner, and endPendingRefresh ends it
        // before new data is queued.
        throttler = new DelayedRunner<>(this, 400L);
        // Starts with zero digits and empty units until resetScale is called; priceFormatter takes
        // its quote unit and scale from it.
        scale = new ScaleEntry(0, 0, "", "");
        priceFormatter = new PriceFormatter(1.0, scale.getQuoteUnit(), scale.getQuoteScale());
        valueCache = new ValueCache();
    }

    public F getConfig() {
        return config;
    }

    public int getCount() {
        return itemCount;
    }

    public T getSelectedItem() {
        return getItem(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Clamps instead of rejecting: with 10 entries, -3 becomes 0 and 12 becomes 9; with no entries
     * any non-negative value becomes 0.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (selectedIndex < 0) {
            this.selectedIndex = 0;
        } else if (selectedIndex >= getCount()) {
            this.selectedIndex = getLastIndex();
        } else {
            this.selectedIndex = selectedIndex;
        }
    }

    public int getLastIndex() {
        // Returns 0 for both an empty and a one-entry list.
        return getCount() > 0 ? getCount() - 1 : 0;
    }

    public boolean isActive() {
        return active;
    }

    public void endPendingRefresh() {
        if (throttler.isRunning()) {
            throttler.end();
        }
    }

    public void cancelPending() {
        if (taskQueue != null) {
            taskQueue.cancel();
        }
        if (handler != null) {
            // Message.obtain() in onTaskResult leaves what at 0, so this drops computed results
            // that were posted but not yet handled.
            handler.removeMessages(0);
        }
    }

    public synchronized void setItems(List<T> data) {
        // Null or empty input resets at once. Otherwise the running animation is ended and older
        // work cancelled so a stale result cannot overwrite this one. The action is INIT until the
        // config reports it is initialized, then RESET, and calculation starts at index 0.
        if (CollectionUtils.isNullOrEmpty(data)) {
            reset();
        } else {
            endPendingRefresh();
            cancelPending();
            enqueueTask(config, data, config.isInitialized() ? ObserverArg.RESET : ObserverArg.INIT, 0, null);
        }
    }

    public synchronized void updateItems(List<T> data) {
        // Same path as setItems, except an initialized chart is told UPDATE rather than RESET.
        if (CollectionUtils.isNullOrEmpty(data)) {
            reset();
        } else {
            endPendingRefresh();
            cancelPending();
            enqueueTask(config, data, config.isInitialized() ? ObserverArg.UPDATE : ObserverArg.INIT, 0, null);
        }
    }

    @Override
    public void updateItem(int position, T item) {
        // Writes back only when the timestamp matches the entry now at that index, so a value for
        // an entry already replaced by another time is dropped.
        if (getItem(position).getDate().getTime() != item.getDate().getTime()) {
            return;
        }
        items.set(position, item);
        notifyObservers(ObserverArg.REFRESH);
    }

    public void addItem(T item) {
        if (item != null) {
            endPendingRefresh();
            // Appends to a copy, so the displayed list stays unchanged until handleMessage swaps
            // in the result. The start is the old last index, so calculate resumes at the previous
            // final entry.
            final ArrayList<T> work = copyItems();
            work.add(item);
            enqueueTask(config, work, ObserverArg.UPDATE, getLastIndex(), null);
        }
    }

    public void refresh() {
        if (getCount() == 0) {
            return;
        }
        notifyObservers(ObserverArg.REFRESH);
    }

    public void replaceItem(int position, T item) {
        if (item != null && position >= 0 && position < getCount()) {
            // Null items and positions outside 0..count-1 are ignored; unlike the other mutators,
            // this passes a non-null final argument to enqueueTask.
            final ArrayList<T> work = copyItems();
            work.set(position, item);
            enqueueTask(config, work, ObserverArg.REFRESH, position, position);
        }
    }

    public synchronized void reset() {
        // Clears on the caller's thread instead of through the queue, after cancelling queued and
        // posted work so none of it can refill the list.
        endPendingRefresh();
        cancelPending();
        items.clear();
        itemCount = 0;
        notifyObservers(ObserverArg.RESET);
    }

    /**
     * This is a shallow copy: entries are shared and only the list is new. Any List implementation
     * is accepted. If the copy fails, the caller gets an empty list.
     */
    public final ArrayList<T> copyItems() {
        try {
            return new ArrayList<>(this.items);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Messages without a DataUpdate are consumed and ignored.
        if (!(message.obj instanceof DataUpdate)) {
            return true;
        }
        final DataUpdate<T, F> update = (DataUpdate<T, F>) message.obj;
        final Integer position = update.getPosition();
        // No position: the whole data set is replaced; otherwise only one entry changes.
        if (position == null) {
            this.config = update.getConfig();
            this.items = update.getData();
            this.itemCount = this.items.size();
            this.notifyObservers(update.getAction());
        } else if (position < getCount() && position < update.getCount()) {
            final T old = getItem(position);
            final T current = update.getData().get(position);
            throttler.animate(old, current, position);
        }
        return true;
    }

    public T getItem(int index) {
        final int total = getCount();
        // Returns null only for an empty list; other indices clamp, so with 5 entries index 9
        // returns entry 4 and index -1 returns entry 0.
        if (total == 0) {
            return null;
        }
        if (index < 0) {
            index = 0;
        } else if (index >= total) {
            index = total - 1;
        }
        return items.get(index);
    }

    public String formatValue(FormattedValue value, boolean trimZero) {
        // A null scale means no fraction digits.
        final int scale = value.scale == null ? 0 : value.scale;
        return formatNumber(value.text, scale, trimZero);
    }

    public String formatNumber(String number, int scale, boolean trimZero) {
        try {
            Locale locale = Locale.getDefault();
            // An Arabic default locale is replaced with English for number symbols.
            if ("ar".equals(locale.getLanguage())) {
                locale = Locale.ENGLISH;
            }
            final NumberFormat formatter = NumberFormat.getInstance(locale);
            // With scale 3, "1.5" gives "1.5" when trimming and "1.500" otherwise; grouping makes
            // "1234.5" become "1,234.5" in English.
            if (trimZero) {
                formatter.setMaximumFractionDigits(scale);
            } else {
                formatter.setMaximumFractionDigits(scale);
                formatter.setMinimumFractionDigits(scale);
            }
            formatter.setGroupingUsed(true);
            // Wrapped as left-to-right so the number keeps its order inside right-to-left text;
            // any parse or format failure returns the input string unchanged.
            return BidiFormatter.getInstance().unicodeWrap(formatter.format(Double.valueOf(number)), TextDirectionHeuristicsCompat.LTR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    public final void enqueueTask(@NonNull F config, @NonNull List<T> data, @NonNull ObserverArg action,
                                  @NonNull Integer start, @Nullable Integer count) {
        // Created lazily, so a call after release creates a fresh queue.
        if (taskQueue == null) {
            taskQueue = new TaskQueue<>();
        }
        taskQueue.submit(new DataUpdate<>(config, data, action, start, count), this);
    }

    public void release() {
        endPendingRefresh();
        cancelPending();
        active = false;
        if (taskQueue != null) {
            taskQueue.shutdown();
            taskQueue = null;
        }
    }

    public abstract void calculate(@NonNull F config, @NonNull List<T> data, int start);

    @Override
    public void onTaskResult(DataUpdate<T, F> update) {
        // calculate runs before posting, so indicator values are already on the entries when
        // handleMessage publishes the list.
        calculate(update.getConfig(), update.getData(), update.getStart());
        Message message = Message.obtain();
        message.obj = update;
        handler.sendMessage(message);
    }

    public void resetScale(int digits, int quantityDigits) {
        this.scale.reset(digits, quantityDigits);
    }

    public abstract void updateExtremes(int start, int stop);

    public int getMaxIndex() {
        return maxIndex;
    }

    public int getMinIndex() {
        return minIndex;
    }

    public final ScaleEntry getScale() {
        return scale;
    }

    public void notifyObservers(ObserverArg action) {
        observers.notifyObservers(action);
    }

    public void addObserver(Observer observer) {
        observers.addObserver(observer);
    }

}
