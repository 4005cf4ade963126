/*
 * Turns the user's water entries into a list of day groups for the view; deleteEntry removes one
 * entry, rebuilds the list and tells the view to refresh its other fragments. reloadDays walks the
 * entries once, summing each run of same-day entries and, at each day boundary, appending a
 * DrinkItem summary that takes its min/max totals and flags from that day's last entry. After the
 * final reverse, each group reads summary, then its records, then an EmptyDrinkItem spacer.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.WaterEntry;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.TabItemsView;
import org.welletra.weightanalyzer.ui.items.day.DrinkItem;
import org.welletra.weightanalyzer.ui.items.day.DrinkItemBase;
import org.welletra.weightanalyzer.ui.items.day.DrinkRecordItem;
import org.welletra.weightanalyzer.ui.items.day.EmptyDrinkItem;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class DayListPresenter extends BasePresenter<TabItemsView> {
    @Override
    protected void onStart() {
        super.onStart();
        reloadDays();
    }

    public void reloadDays() {
        List<WaterEntry> waterEntries = DataProvider.getWater(true);

        // ================= Fill days list
        List<DrinkItemBase> items = new ArrayList<>();

        Calendar calendar = GregorianCalendar.getInstance();
        Calendar calendar2 = GregorianCalendar.getInstance();
        WaterEntry moreWaterEntry = null;
        // enb marks the first pass and gd a pending day break; w is the 1-based position of the
        // next entry, so it equals the list size on the last pass.
        boolean enb = true, gd = false;
        int size = 0, w = 1;
        // Days are split only between neighbouring entries, so same-day entries must be adjacent.
        // With A and B on one day and C on the next, the break fires at B with size A+B, and again
        // at C because it is last.
        for (WaterEntry entry : waterEntries) {
            if (enb) {
                items.add(new EmptyDrinkItem());
                moreWaterEntry = findDayEntry(entry.getCreatedDate(), waterEntries);
                enb = false;
            }
            size += entry.getValue();
            items.add(new DrinkRecordItem(entry));
            calendar.setTimeInMillis(entry.getCreatedDate());
            if (w != waterEntries.size()) {
                calendar2.setTimeInMillis(waterEntries.get(w).getCreatedDate());
            }
            // A day ends when the next entry falls on another day or this is the last entry.
            // calendar2 keeps its previous value on the last pass.
            if (calendar.get(Calendar.DAY_OF_YEAR) != calendar2.get(Calendar.DAY_OF_YEAR)
                    || calendar.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR) || w == waterEntries.size()) {
                gd = true;
            }

            if (gd) {
                DrinkItem e;
                // moreWaterEntry is not null here, because findDayEntry is always given the date
                // of an entry in the same list, which matches at least that entry.
                e = new DrinkItem(TimeFormatter.formatDate(entry.getCreatedDate(), TimeFormatter.DateFormat.waterDay), moreWaterEntry.getMinTotal(), moreWaterEntry.getMaxTotal(),
                        size, moreWaterEntry.getActivity() != 0, moreWaterEntry.getWeather() != 0);
                items.add(e);
                moreWaterEntry = findDayEntry(calendar2.getTimeInMillis(), waterEntries);
                if (w != waterEntries.size()) {
                    items.add(new EmptyDrinkItem());
                }
                // Resetting size starts the next day's total from zero.
                size = 0;
                gd = false;
            }
            w++;
        }
        // An empty entry list skips the loop and sends an empty item list.
        Collections.reverse(items);
        getView().updateItem(items);
    }

    /**
     * Returns the last entry sharing the year and day of year, or null when none does.
     */
    private WaterEntry findDayEntry(long createdDate, List<WaterEntry> waterEntries) {
        Calendar calendar = GregorianCalendar.getInstance();
        Calendar calendar2 = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(createdDate);
        WaterEntry last = null;
        for (WaterEntry entry : waterEntries) {
            calendar2.setTimeInMillis(entry.getCreatedDate());
            if (calendar2.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
                    && calendar2.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                last = entry;
            }
        }
        return last;
    }

    public void deleteEntry(WaterEntry entry) {
        DataProvider.deleteWater(entry);
        reloadDays();
        getView().updateOtherFragments();
    }
}
