/*
 * Holds a chart date window, made of a period (Day by default), a range kind read from app
 * preferences, and start and end times. The constructor fills start and end from the range's own
 * computation, or from the stored graph bounds when the range is user-chosen.
 */
package org.welletra.weightanalyzer.ui.items;

import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.utils.EnumLookup.DateRange;
import org.welletra.weightanalyzer.utils.EnumLookup.Period;

/**
 * Data structure for storing dates and {@link Period}
 */

public class DateRangeSettings {
    private Period period = Period.Day;
    /**
     * Field initializers run before the constructor body, so range is already set when the
     * constructor tests it.
     */
    private DateRange range = AppPreferences.getInstance().getGraphType();
    private long start;
    private long end;

    public DateRangeSettings() {
        if (range != DateRange.UserRange) {
            // Element 0 is taken as the start and element 1 as the end.
            long[] bounds = range.computeRange();
            start = bounds[0];
            end = bounds[1];
        } else {
            start = AppPreferences.getInstance().getGraphFrom();
            end = AppPreferences.getInstance().getGraphTo();
        }

    }

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public DateRange getRange() {
        return range;
    }

    public void setRange(DateRange range) {
        this.range = range;
    }

    public DateRangeSettings copy() {
        // The new instance reads preferences and computes bounds again in its constructor, but all
        // four fields are then overwritten, so the copy matches this object whatever the current
        // preferences hold.
        DateRangeSettings result = new DateRangeSettings();
        result.setStart(getStart());
        result.setEnd(getEnd());
        result.setRange(getRange());
        result.setPeriod(getPeriod());
        return result;
    }
}
