package model;

import java.util.Date;

/**
 * One point of a chart series, identified by its time.
 */
public class ChartEntry {

    public final Date date;

    public ChartEntry(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
