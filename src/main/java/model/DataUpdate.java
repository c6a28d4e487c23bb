package model;

import com.wk.chart.enumeration.ObserverArg;

import java.util.List;

/**
 * A calculation job and its result: the data to compute from start on, the observer action to
 * notify once it is in place, and the position of the one entry it changes (null: the whole list).
 */
public class DataUpdate<T, F> {

    public final F config;
    public final List<T> data;
    public final ObserverArg action;
    public final int start;
    public final Integer position;

    public DataUpdate(F config, List<T> data, ObserverArg action, int start, Integer position) {
        this.config = config;
        this.data = data;
        this.action = action;
        this.start = start;
        this.position = position;
    }

    public F getConfig() {
        return config;
    }

    public List<T> getData() {
        return data;
    }

    public ObserverArg getAction() {
        return action;
    }

    public int getStart() {
        return start;
    }

    public Integer getPosition() {
        return position;
    }

    public int getCount() {
        return data.size();
    }
}
