/*
 * Edits a date range held in a DateRangeSettings and shows it on a SettingsObserver view.
 * setRangeItem has to run first, since every getter and setter reads dateRangeItem. A preset range
 * type recomputes both dates. A user range keeps the dates set through setStartDate and
 * setEndDate. Every change ends in showRange.
 */
package org.welletra.weightanalyzer.progress;

import org.welletra.weightanalyzer.events.settings.SettingsObserver;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.ui.items.DateRangeSettings;
import org.welletra.weightanalyzer.utils.EnumLookup.DateRange;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class DateRangePresenter extends BasePresenter<SettingsObserver> {

    /**
     * The object returned by rangeItem.copy() in setRangeItem; all edits here go to it.
     */
    private DateRangeSettings dateRangeItem;

    public DateRangeSettings getDateRangeItem() {
        return dateRangeItem;
    }

    public long getStartDate() {
        return dateRangeItem.getStart();
    }

    /**
     * Changing a date leaves the range type as it is and only refreshes the view.
     */
    public void setStartDate(long startDate) {
        dateRangeItem.setStart(startDate);
        showRange();
    }

    public long getEndDate() {
        return dateRangeItem.getEnd();
    }

    public void setEndDate(long endDate) {
        dateRangeItem.setEnd(endDate);
        showRange();
    }

    public DateRange getRangeType() {
        return dateRangeItem.getRange();
    }

    public void setRangeType(DateRange rangeType) {
        dateRangeItem.setRange(rangeType);
        applyRangeType();
    }

    public void setRangeItem(DateRangeSettings rangeItem) {
        dateRangeItem = rangeItem.copy();
        applyRangeType();
    }

    /**
     * For any type other than UserRange, computeRange yields start at index 0 and end at index 1,
     * which replace the stored dates; UserRange keeps them.
     */
    private void applyRangeType() {
        if (getRangeType() != DateRange.UserRange) {
            final long[] dates = getRangeType().computeRange();
            dateRangeItem.setStart(dates[0]);
            dateRangeItem.setEnd(dates[1]);
        }
        showRange();
    }

    /**
     * Selects the radio button for the range type and shows both dates in the ddmmyy format.
     */
    public void showRange() {
        getView().updateRadioButton(getRangeType());
        getView().updateDates(
                TimeFormatter.formatDate(getStartDate(), TimeFormatter.DateFormat.ddmmyy),
                TimeFormatter.formatDate(getEndDate(), TimeFormatter.DateFormat.ddmmyy));
    }
}
