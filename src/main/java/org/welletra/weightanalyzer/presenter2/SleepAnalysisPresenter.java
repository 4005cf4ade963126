/*
 * Builds a sleep analysis list for a WeightListView from the entries of
 * DataProvider.getSleep(true). The list holds an average per day, a note when that average falls
 * outside 6 × 60 to 9 × 60, and the total with its share of the day. It ends with a pie chart per
 * day part. One pass over the entries sums durations, counts distinct days and fills the
 * per-day-part totals that buildSleepPie reads. With no entries the view is not updated at all.
 */
package org.welletra.weightanalyzer.presenter2;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.events2.WeightListView;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.ui.items.LabeledItem;
import org.welletra.weightanalyzer.ui.items.PieChartItem;
import org.welletra.weightanalyzer.ui.items.TitledItem;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.SpanUtils;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class SleepAnalysisPresenter extends BasePresenter<WeightListView> {
    @Override
    protected void onBind() {
        super.onBind();
        loadSleepAnalysis();
    }

    /**
     * The view decides on the lock using isFullVersion() and the txt_analise_lock message.
     */
    public void showLockMessage() {
        getView().checkFullVersion(isFullVersion(), R.string.txt_analise_lock);
    }

    public void loadSleepAnalysis() {
        List<SleepEntry> sleeps = DataProvider.getSleep(true);

        if (!sleeps.isEmpty()) {
            long sleepSum = 0;

            HashMap<EnumLookup.DayPart, Long> sleepTimes = new HashMap<>();

            Calendar tempCalendar = GregorianCalendar.getInstance();
            // tempCalendar holds the previous entry's date and closeCalendar the current one.
            // Starting tempCalendar at the first entry keeps that entry from counting as a change.
            Calendar closeCalendar = GregorianCalendar.getInstance();
            tempCalendar.setTimeInMillis(sleeps.get(0).getCreatedDate());

            // Number of distinct days, the last entry's day included
            int count = 0;
            int index = 0;
            final int size = sleeps.size();
            for (SleepEntry sleep : sleeps) {
                closeCalendar.setTimeInMillis(sleep.getCreatedDate());
                accumulateSleep(sleepTimes, sleep);

                // The day is compared with the previous entry's. For example, days 10, 10, 11
                // count 1 change + 1 = 2, and days 10, 11, 10 count 2 + 1 = 3.
                if (closeCalendar.get(Calendar.DAY_OF_YEAR) != tempCalendar.get(Calendar.DAY_OF_YEAR)
                        || closeCalendar.get(Calendar.YEAR) != tempCalendar.get(Calendar.YEAR)) {
                    count += 1;
                }

                sleepSum += sleep.getDuration();
                // Adding one for the last entry makes count at least 1 for any non-empty list, so
                // the division below never divides by zero.
                if (index == size - 1) {
                    count += 1;
                }

                tempCalendar.setTimeInMillis(sleep.getCreatedDate());
                index++;
            }

            // Integer division truncates: 961 over 2 days gives 480.
            int avgSleepDaily = (int) (sleepSum / count);
            DataProvider.getUser();

            List<TitledItem> items = new ArrayList<>();

            final String[] labels = getStringArray(R.array.array_sleep_analise);
            // Only indexes 0, 1 and 2 build items, and index 1 may add none. Any further labels in
            // array_sleep_analise are skipped.
            for (int i = 0; i < labels.length; i++) {
                String label = labels[i];
                String value = "";

                switch (i) {
                    case 0:
                        value = TimeFormatter.formatDuration(avgSleepDaily);
                        items.add(new LabeledItem(label, value));
                        break;
                    case 1:
                        // An average below 6 × 60 gives the shortfall with btn_sleep_before, and
                        // one above 9 × 60 gives the excess with btn_sleep_after. In between, the
                        // value stays empty and no item is added. Example: average 300 gives 300 −
                        // 360 = −60, shown as 60 with btn_sleep_before.
                        int median = avgSleepDaily - 60 * 6;

                        if (median < 0) {
                            value = TimeFormatter.formatDuration(Math.abs(median)) + " " + getString(R.string.btn_sleep_before);
                        }
                        median = avgSleepDaily - 60 * 9;

                        if (median > 0) {
                            value = TimeFormatter.formatDuration(Math.abs(median)) + " " + getString(R.string.btn_sleep_after);
                        }

                        if (!value.isEmpty()) {
                            items.add(new LabeledItem(label, value));
                        }
                        break;
                    case 2:
                        // The total is divided by 60 and by 24 per counted day, then multiplied by
                        // 100. Read as minutes, 960 over 2 days is 16 of 48 hours, 33.3, which
                        // Math.ceil raises to 34.
                        float daily = sleepSum / 60f / (24f * count) * 100;

                        value = TimeFormatter.formatHours(sleepSum);
                        String longestPercent = String.format(getString(R.string.txt_percent_int), (int) Math.ceil(daily));
                        items.add(new LabeledItem(label, value, SpanUtils.colorSubstring(String.format(getString(R.string.btn_percent_summary_sleep), longestPercent), longestPercent, getInt(R.color.colorPrimary))));
                        break;
                }
            }

            items.add(buildSleepPie(sleepTimes));
            getView().updateList(items);
        }
    }

    private void accumulateSleep(HashMap<EnumLookup.DayPart, Long> sleepTimes, SleepEntry sleep) {
        // Durations are summed per getDayPart key. The first entry for a key starts its total.
        if (sleepTimes.containsKey(sleep.getDayPart())) {
            long accumulated = sleepTimes.get(sleep.getDayPart());
            accumulated += sleep.getDuration();
            sleepTimes.put(sleep.getDayPart(), accumulated);
        } else {
            sleepTimes.put(sleep.getDayPart(), 1L * sleep.getDuration());
        }
    }

    private PieChartItem buildSleepPie(HashMap<EnumLookup.DayPart, Long> sleepTimes) {
        PieChartItem ring = new PieChartItem(getString(R.string.title_sleep_list));


        // One slice per day part that occurs, labelled from array_sleep_types at its enum ordinal.
        // HashMap iteration order is unspecified, so slice order can vary.
        String[] parts = getStringArray(R.array.array_sleep_types);
        for (Map.Entry<EnumLookup.DayPart, Long> values : sleepTimes.entrySet()) {
            ring.addEntry(new PieEntry(values.getValue().longValue(), parts[values.getKey().ordinal()]));
        }

        return ring;
    }
}
