/*
 * Pairs a timestamp with an integer value as a history item. Both are fixed at construction, and
 * getMonthLabel renders the timestamp through TimeFormatter using its MMyy date format.
 */
package org.welletra.weightanalyzer.ui.items.history;

import org.welletra.weightanalyzer.utils.TimeFormatter;

/**
 * Data stucture for connecting time with some value
 */
public class MonthItem extends HistoryItemBase {
    private long time;
    private int value;

    public MonthItem(long time, int value) {
        this.time = time;
        this.value = value;
    }

    public String getMonthLabel() {
        return TimeFormatter.formatDate(getTime(), TimeFormatter.DateFormat.MMyy);
    }

    public long getTime() {
        return time;
    }

    public int getValue() {
        return value;
    }
}
