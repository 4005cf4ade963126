/*
 * Sums a stream of long samples into one total per calendar day, week, month or year. Each
 * aggregate call compares the sample's bucket key with the previous sample's key in startCalendar.
 * A change emits the closed bucket and restarts the sum at this value; otherwise the value is
 * added. On the call where count reaches itemsCount - 1, the open bucket is emitted too. Samples
 * are expected in time order because only neighbours are compared.
 */
package org.welletra.weightanalyzer.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class LongGraphAggregator {

    private EnumLookup.Period period;
    private Calendar startCalendar = GregorianCalendar.getInstance();
    private Calendar endCalendar = GregorianCalendar.getInstance();
    /**
     * Time of the first sample in the open bucket; after the first change it no longer holds the
     * constructor argument.
     */
    private long startTime;
    private long accumulated = 0;
    private int count = 0;


    public LongGraphAggregator(long startTime, EnumLookup.Period period) {
        startCalendar.setTimeInMillis(startTime);
        this.startTime = startTime;
        accumulated = 0;
        count = 0;
        this.period = period;
    }

    public EnumLookup.Period getPeriod() {
        return period;
    }

    public List<LongGraphItem> aggregate(
            int itemsCount,
            long value,
            long time
    ) {
        List<LongGraphItem> graphItems = new ArrayList<>();

        endCalendar.setTimeInMillis(time);
        switch (getPeriod()) {
            case Day:
                // Day key year*1000 + day of year; day 200 of year Y gives Y*1000+200, and no day
                // of year reaches 1000.
                graphItems = aggregateBucket(
                        endCalendar.get(Calendar.YEAR) * 1000 + endCalendar.get(Calendar.DAY_OF_YEAR),
                        startCalendar.get(Calendar.YEAR) * 1000 + startCalendar.get(Calendar.DAY_OF_YEAR),
                        itemsCount,
                        accumulated,
                        value,
                        time);
                break;
            case Week:
                graphItems = aggregateBucket(
                        endCalendar.get(Calendar.WEEK_OF_YEAR),
                        // the same week number a year apart is another week
                        Math.abs(time - startCalendar.getTimeInMillis()) < 7 * 24 * 3600 * 1000L
                                ? startCalendar.get(Calendar.WEEK_OF_YEAR) : -1,
                        itemsCount,
                        accumulated,
                        value,
                        time);
                break;
            case Month:
                // Month key year*12 + month, so the same month in two different years gives
                // different keys.
                graphItems = aggregateBucket(
                        endCalendar.get(Calendar.YEAR) * 12 + endCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.YEAR) * 12 + startCalendar.get(Calendar.MONTH),
                        itemsCount,
                        accumulated,
                        value,
                        time);
                break;
            case Year:
                graphItems = aggregateBucket(
                        endCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.YEAR),
                        itemsCount,
                        accumulated,
                        value,
                        time);
                break;
        }

        count++;

        return graphItems;
    }

    private List<LongGraphItem> aggregateBucket(
            int endDecomposedTime,
            int startDecomposedTime,
            int itemsCount,
            long bucketItemsSum,
            long value,
            long time
    ) {
        List<LongGraphItem> graphItems = new ArrayList<>();

        if (endDecomposedTime != startDecomposedTime) {
            // The closed bucket spans startTime to the previous sample's time.
            graphItems.add(new LongGraphItem(
                    bucketItemsSum,
                    startTime,
                    startCalendar.getTimeInMillis(),
                    getPeriod()
            ));
            this.accumulated = value;
            this.startTime = time;
        } else {
            this.accumulated += value;
        }

        // For example, values 5 and 7 in one month and 2 in the next, with itemsCount 3: the third
        // call emits 12 for the first month, then 2 spanning only the third sample's time.
        if (count == itemsCount - 1) {
            graphItems.add(new LongGraphItem(
                    this.accumulated,
                    this.startTime,
                    time,
                    getPeriod()
            ));
        }

        // Keeps this sample's time for the next bucket comparison.
        startCalendar.setTimeInMillis(time);

        return graphItems;
    }

    /**
     * One emitted bucket: its total, first and last sample times, and period.
     */
    static public class LongGraphItem {
        private long value;
        private long start;
        private long last;
        private EnumLookup.Period period;

        public LongGraphItem(long value, long start, long last, EnumLookup.Period period) {
            this.value = value;
            this.start = start;
            this.last = last;
            this.period = period;
        }

        public long getValue() {
            return value;
        }

        public long getStart() {
            return start;
        }

        public long getLast() {
            return last;
        }

        public EnumLookup.Period getPeriod() {
            return period;
        }

        @Override
        public String toString() {
            return "GraphItem{" +
                    "value=" + value +
                    ", start=" + TimeFormatter.formatDate(start, TimeFormatter.DateFormat.ddMMyy) +
                    ", last=" + TimeFormatter.formatDate(last, TimeFormatter.DateFormat.ddMMyy) +
                    '}';
        }
    }

}
