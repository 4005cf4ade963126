/*
 * Drives a WeightAnalysisView over one month or one year at a time, tracked by a shared Calendar.
 * setPeriodType, previousPeriod, nextPeriod and the first bind all end in refreshData. refreshData
 * turns the calendar into first-day and last-day bounds, loads MoodNote entries between them from
 * DataProvider, and sends the period type, a formatted title and the list to the view.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.WeightAnalysisView;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class PeriodPresenter extends BasePresenter<WeightAnalysisView> {

    private EnumLookup.Period periodType = EnumLookup.Period.Month;
    private Calendar calendar = GregorianCalendar.getInstance();

    public void setPeriodType(EnumLookup.Period periodType) {
        this.periodType = periodType;
        // Switching type jumps back to the period containing the current time.
        calendar.setTimeInMillis(System.currentTimeMillis());
        refreshData();
    }

    @Override
    protected void onFirstBind() {
        super.onFirstBind();
        refreshData();
    }

    public void lockAnalysis() {
        getView().checkFullVersion(isFullVersion(), R.string.txt_analise_lock);
    }

    public void previousPeriod() {
        // Any type other than Month steps by a year. From day 31, stepping into a 30-day month
        // clamps to day 30; refreshData then sets day 1, so the range is unaffected.
        calendar.add(periodType == EnumLookup.Period.Month ?
                Calendar.MONTH : Calendar.YEAR, -1);
        refreshData();
    }

    public void nextPeriod() {
        calendar.add(periodType == EnumLookup.Period.Month ?
                Calendar.MONTH : Calendar.YEAR, 1);
        refreshData();
    }

    public void refreshData() {
        long minDate = 0;
        long maxDate = 0;
        // A null periodType makes this switch throw NullPointerException; a value other than Month
        // or Year leaves both bounds at 0.
        switch (periodType) {
            case Month:
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                minDate = calendar.getTimeInMillis();
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                maxDate = calendar.getTimeInMillis();
                break;
            case Year:
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                minDate = calendar.getTimeInMillis();
                calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR));
                maxDate = calendar.getTimeInMillis();
                break;
        }
        // Both bounds still carry the calendar's time of day; each goes through
        // TimeFormatter.getDayBoundary, with true for the lower bound and false for the upper,
        // before the query.
        List<MoodNote> moods = DataProvider.getMoodBetween(TimeFormatter.getDayBoundary(minDate, true),
                TimeFormatter.getDayBoundary(maxDate, false));
        showPeriodType();
        showPeriodTitle();
        // calendar now sits on the period's last day, so that is the time passed alongside the
        // list.
        getView().updateList(moods, periodType, calendar.getTimeInMillis());
    }

    private void showPeriodType() {
        getView().updateTypeGraph(periodType);
    }

    private void showPeriodTitle() {
        getView().updateCurrentDate(formatPeriodTitle());
    }

    private String formatPeriodTitle() {
        long millis = calendar.getTimeInMillis();
        return periodType == EnumLookup.Period.Month ? TimeFormatter.formatDate(millis, TimeFormatter.DateFormat.MMyy) :
                TimeFormatter.formatDate(millis, TimeFormatter.DateFormat.yy);
    }
}
