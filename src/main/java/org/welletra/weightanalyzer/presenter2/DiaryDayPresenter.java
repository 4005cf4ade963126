/*
 * Shows one day of a food diary: the date, that day's entries grouped into meals, and the day's
 * calorie and nutrient totals. Every date change goes through setDate, which calls refresh.
 * refresh must run showEntries before showTotals, because showEntries reloads the entries list
 * that the totals are summed from. previousDay and nextDay move the held date by one calendar day.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Meal;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.IntakeView;
import org.welletra.weightanalyzer.ui.items.intake.ExpandableIntakeItem;
import org.welletra.weightanalyzer.ui.items.intake.IntakeItem;
import org.welletra.weightanalyzer.ui.items.intake.PlaceholderItem;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class DiaryDayPresenter extends BasePresenter<IntakeView> {

    /**
     * Replaced on each showEntries; getEntries returns an empty list before the first load.
     */
    private List<FoodEntry> entries;
    private long date;

    @Override
    protected void onStart() {
        super.onStart();
        setDate(System.currentTimeMillis());
    }

    public List<FoodEntry> getEntries() {
        if (entries == null) {
            entries = new ArrayList<>();
        }
        return entries;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
        refresh();
    }

    /**
     * Calendar.add carries the change over month and year boundaries.
     */
    public void previousDay() {
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTimeInMillis(getDate());
        cal.add(Calendar.DAY_OF_YEAR, -1);
        setDate(cal.getTimeInMillis());
    }

    public void nextDay() {
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTimeInMillis(getDate());
        cal.add(Calendar.DAY_OF_YEAR, 1);
        setDate(cal.getTimeInMillis());
    }

    public void refresh() {
        showDate();
        showEntries();
        showTotals();
    }

    private void showDate() {
        getView().updateDate(TimeFormatter.formatDate(getDate(), TimeFormatter.DateFormat.ddMMyy));
    }

    private void showEntries() {
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTimeInMillis(getDate());
        // The window runs from 00:00:00.000 to 23:59:59.999 of the chosen day in the default time zone.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long start = cal.getTimeInMillis();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        long end = cal.getTimeInMillis();

        entries = DataProvider.getFoodBetween(start, end);

        // Entries are grouped into meals by runs of equal ordinal in the order the provider
        // returns them, so a repeated ordinal that is not adjacent starts a new meal. Example:
        // ordinals 1, 1, 2 give a meal with quantities 1 and 2, a placeholder, then a meal with
        // quantity 1.
        List<ExpandableIntakeItem> list = new ArrayList<>();
        Meal meal = null;
        int ordinal = -1, count = 0, quantity = 1;
        for (FoodEntry entry: entries) {
            if (ordinal != entry.getOrdinal()) {
                if (meal != null) {
                    list.add(new IntakeItem(meal));
                    list.add(new PlaceholderItem());
                }
                meal = new Meal();
                ordinal = entry.getOrdinal();
                // quantity restarts at 1 for each meal and numbers its foods in order.
                quantity = 1;
            }
            entry.setQuantity(quantity);
            meal.addFood(entry);
            // Type and name are overwritten for every food, so each meal keeps those of its last
            // entry.
            meal.setMealType(entry.getTime());
            meal.setName(entry.getTypeIntake());
            count++;
            quantity++;
            // The final meal is flushed here, with no placeholder after it; a day with no entries
            // adds no items.
            if (count == entries.size()) {
                list.add(new IntakeItem(meal));
            }
        }
        getView().updateItems(list);
    }

    private void showTotals() {
        int c = 0;
        float p = 0, f = 0, cb = 0;
        for (FoodEntry e: getEntries()) {
            // Each nutrient comes from the product for the entry's weight; calories are shown as a
            // whole number and the others with one decimal.
            c += e.getProduct().getCalories(e.getWeight());
            p += e.getProduct().getProteins(e.getWeight());
            f += e.getProduct().getFats(e.getWeight());
            cb += e.getProduct().getCarbohydrates(e.getWeight());
        }
        getView().updateCpfc(String.format("%d", c),
                String.format("%.1f", p), String.format("%.1f", f), String.format("%.1f", cb));
    }

}
