/*
 * Holds a timestamp and a total of sleep minutes. describe turns them into a sentence with whole
 * hours and the share those hours make of all hours in the timestamp's month.
 */
package org.welletra.weightanalyzer.ui.items.sleep;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.utils.ResourceHelper;
import org.welletra.weightanalyzer.utils.SpanUtils;
import org.welletra.weightanalyzer.utils.TimeFormatter;

/**
 * Data structure for storing duration of sleep for a month
 */

public class SleepItem extends SleepItemBase {
    private long time;
    private int minutes;

    public SleepItem(long time, int minutes) {
        this.time = time;
        this.minutes = minutes;
    }

    public String getMonthLabel() {
        return TimeFormatter.formatDate(getTime(), TimeFormatter.DateFormat.MMyy);
    }

    public long getTime() {
        return time;
    }

    public int getMinutes() {
        return minutes;
    }

    public String describe(ResourceHelper resources) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(getTime());
        // The month length comes from a calendar set to this item's time. For example, 12600
        // minutes in a 30-day month give 210 hours and (int)(210 / 720 * 100) = 29 percent; both
        // numbers are truncated, not rounded.
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        float hours = (float) getMinutes() / 60;
        String totalFormatted = SpanUtils.pluralize((int) hours, resources.getStringArray(R.array.array_hours), true);
        String percentFormatted = String.format(resources.getString(R.string.txt_percent_int),
                (int) ((hours) / (daysInMonth * 24f) * 100));

        return String.format(resources.getString(R.string.txt_your_sleep), totalFormatted + " (" + percentFormatted + ")");
    }
}
