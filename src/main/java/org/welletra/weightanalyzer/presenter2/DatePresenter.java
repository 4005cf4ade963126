/*
 * Drives a one-day diary screen from a single millisecond timestamp. Any change of that day
 * reloads the view with the formatted date, the day's mood and the day's notes. The day can change
 * on bind, through setDateMillis, or by stepping one day back or forward. The day's range comes
 * from the TimeFormatter boundaries of the stored timestamp. The mood summary loaded for that
 * range is what updateSummaryInterval later edits and saves.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.DiaryView;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class DatePresenter extends BasePresenter<DiaryView> {
    private long dateMillis;

    private MoodNote summary;
    private List<TextNote> notes;

    /* """ BasePresenter """ */

    @Override protected void onBind() {
        super.onBind();
        // Starts on the current moment, which also triggers the first load through setDateMillis.
        setDateMillis(System.currentTimeMillis());
    }

    public long getRangeMillis(boolean start) {
        return TimeFormatter.getDayBoundary(getDateMillis(), start);
    }

    public long getDateMillis() {
        return dateMillis;
    }

    public void setDateMillis(long millis) {
        this.dateMillis = millis;
        reload();
    }

    /* """ Data """ */
    private void updateData() {
        long from = getRangeMillis(true);
        long to = getRangeMillis(false);

        loadSummary(from, to);
        loadNotes(from, to);
    }

    private void loadSummary(long from, long to) {
        List<MoodNote> data = DataProvider.getMoodBetween(from, to);
        // If no mood is stored for the day, a new unsaved MoodNote stamped at the day's start is
        // used instead. If several are stored, the first one returned is used.
        summary = data.isEmpty() ? new MoodNote(DataProvider.getUser().getName(), getRangeMillis(true)) : data.get(0);

        getViewState().setMood(summary.getMood());
    }

    private void loadNotes(long from, long to) {
        notes = DataProvider.getNotesBetween(from, to);
        getViewState().setNotes(notes);
    }

    /* """ External API """ */

    public void previousDay() {
        Calendar day = GregorianCalendar.getInstance();
        day.setTimeInMillis(getDateMillis());
        // Calendar.add rolls over months and years, so stepping back from the first day of a year
        // lands on the last day of the previous year.
        day.add(Calendar.DAY_OF_YEAR, -1);
        setDateMillis(day.getTimeInMillis());
    }

    public void nextDay() {
        Calendar day = GregorianCalendar.getInstance();
        day.setTimeInMillis(getDateMillis());
        day.add(Calendar.DAY_OF_YEAR, 1);
        setDateMillis(day.getTimeInMillis());
    }

    public void reload() {
        showDate();
        updateData();
    }

    /* """ Internal API """ */

    private void showDate() {
        String date = TimeFormatter.formatDate(getDateMillis(), TimeFormatter.DateFormat.ddMMyy);
        getViewState().setDate(date);
    }

    public void updateSummaryInterval(EnumLookup.Mood mood) {
        // Relies on summary having been set by an earlier load, so this must follow onBind or
        // setDateMillis.
        summary.setMood(mood);
        DataProvider.insertMood(summary);
        // read back, so the day's mood carries its row id and a second pick updates it
        loadSummary(getRangeMillis(true), getRangeMillis(false));
        getViewState().setMood(summary.getMood());
    }
}
