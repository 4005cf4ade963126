/*
 * Turns stored food entries into a history list. Entries are folded into one Meal per calendar
 * day, and the days are then bracketed by month: an EmptyMonthItem goes before each month's days
 * and a MonthItem with the month's calorie total goes after them. The whole list is reversed
 * before it is handed to the view. onCreate runs this once, and loadDays can be called again to
 * rebuild everything from storage.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Meal;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.ui.items.history.EmptyMonthItem;
import org.welletra.weightanalyzer.ui.items.history.EntityHistoryItem;
import org.welletra.weightanalyzer.ui.items.history.HistoryItemBase;
import org.welletra.weightanalyzer.ui.items.history.MonthItem;
import org.welletra.weightanalyzer.utils.TimeFormatter;
import org.welletra.weightanalyzer.events2.FoodListView;

public class DailyListPresenter extends BasePresenter<FoodListView>{

    @Override
    protected void onCreate() {
        super.onCreate();
        loadDays();
    }

    public void loadDays(){
        List<FoodEntry> list = DataProvider.getFood(true);

        List<HistoryItemBase> historyItems = new ArrayList<>();

        List<Meal> meals = new ArrayList<>();
        Calendar nextDay = GregorianCalendar.getInstance();
        Calendar currentDay = GregorianCalendar.getInstance();
        FoodEntry foodEntry;
        Meal meal = new Meal();
        // i runs one ahead of the index being read, so i == list.size() marks the last entry. Only
        // neighbouring entries are compared, so entries from the same day merge only when they sit
        // next to each other in the list getFood returns.
        for(int i = 1; i - 1 < list.size();){
            foodEntry = list.get(i - 1);
            currentDay.setTimeInMillis(foodEntry.getCreatedDate());

            meal.addFood(foodEntry);
            // On the last entry nextDay keeps its previous value; the i == list.size() test below
            // closes the day anyway.
            if(i != list.size()){
                nextDay.setTimeInMillis(list.get(i).getCreatedDate());
            }

            boolean buildDay = currentDay.get(Calendar.DAY_OF_YEAR) != nextDay.get(Calendar.DAY_OF_YEAR)
                    || currentDay.get(Calendar.YEAR) != nextDay.get(Calendar.YEAR) || i == list.size();

            // A day ends when the next entry falls on a different day of year or year. Entries on
            // 3, 3 and 4 March give two meals, of two entries and one entry. The name and
            // timestamp come from the day's last entry.
            if(buildDay){
                meal.setName(TimeFormatter.formatDate(foodEntry.getCreatedDate(), TimeFormatter.DateFormat.ddmmyy));
                meal.setTimestamp(foodEntry.getCreatedDate());
                meals.add(meal);
                meal = new Meal();
            }

            i++;
        }

        boolean initMonth = true;
        boolean buildMonth;
        int monthCalories = 0;
        // The same one-ahead scheme runs over the meals, now splitting on month and year instead
        // of day.
        for(int i = 1; i - 1 < meals.size(); i++){
            meal = meals.get(i - 1);

            if(initMonth){
                historyItems.add(new EmptyMonthItem());
                initMonth = false;
            }

            monthCalories += meal.getTotalCalories();
            historyItems.add(new EntityHistoryItem(meal));

            currentDay.setTimeInMillis(meal.getTimestamp());
            if(i != meals.size()){
                nextDay.setTimeInMillis(meals.get(i).getTimestamp());
            }

            buildMonth = currentDay.get(Calendar.MONTH) != nextDay.get(Calendar.MONTH)
                    || currentDay.get(Calendar.YEAR) != nextDay.get(Calendar.YEAR) || i == meals.size();

            if(buildMonth){
                historyItems.add(new MonthItem(meal.getTimestamp(), monthCalories));

                // The opener for the following month is added here, so no EmptyMonthItem trails
                // the last month.
                if(i != meals.size()){
                    historyItems.add(new EmptyMonthItem());
                }

                initMonth = false;
                monthCalories = 0;
            }

        }

        // Reversing puts each MonthItem ahead of its days, newest first: [Empty, Jan 5, Jan 9, Jan
        // total] becomes [Jan total, Jan 9, Jan 5, Empty]. An empty store gives an empty list.
        Collections.reverse(historyItems);

        getView().updateItem(historyItems);
    }

}
