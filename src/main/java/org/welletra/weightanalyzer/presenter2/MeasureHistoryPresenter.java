/*
 * Builds the measure history list: an optional goal card at the top, then the stored measures
 * grouped under month headers. Each measure is paired with the one listed after it. Nothing loads
 * until loadEntries is called. deleteEntries removes measures but leaves the shown list unchanged
 * until the next load.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.Note;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.events2.MeasureListView;
import org.welletra.weightanalyzer.ui.items.measure.GoalItem;
import org.welletra.weightanalyzer.ui.items.measure.HeaderItem;
import org.welletra.weightanalyzer.ui.items.measure.MeasureEntry;
import org.welletra.weightanalyzer.ui.items.measure.MeasureItem;
import org.welletra.weightanalyzer.ui.items.measure.MeasureListItem;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class MeasureHistoryPresenter extends MvpPresenter<MeasureListView> {

    public void deleteEntries(List<Measure> data) {
        for( Measure item : data ) {
            DataProvider.deleteMeasure(item);
        }
    }

    public void loadEntries() {
        List<Measure> measures = DataProvider.getMeasures();
        List<MeasureListItem> items = new ArrayList<>();

        Calendar current = GregorianCalendar.getInstance();
        Calendar date = GregorianCalendar.getInstance();
        int baseMonth = current.get(Calendar.MONTH);
        int baseYear = current.get(Calendar.YEAR);
        int monthOffset;

        boolean first = true;
        int headers = -1;
        int index = 1;

        WeightGoal goal = getLatestProfile();

        // The goal card appears only when there are measures to show and an active goal exists.
        if( !measures.isEmpty() && goal != null ) {
            items.add(new GoalItem(goal));
        }

        Measure nextRecord;

        for( Measure record : measures ) {
            date.setTimeInMillis(record.getDate());

            // Offset in months from today, where 0 means the current month. A header is added
            // whenever the offset changes, so measures should arrive sorted by date.
            monthOffset = (date.get(Calendar.YEAR) - baseYear) * 12 + date.get(Calendar.MONTH) - baseMonth;
            // first forces the opening header, because -1 is both the start value of headers and
            // last month's offset.
            if( headers != monthOffset || first ) {
                String title;
                if( monthOffset == 0 ) {
                    title =
                            MyApplication.getAppComponent().getResourceHelper().getString(
                                    R.string.txt_this_month);
                } else {
                    title =
                            TimeFormatter.formatDate(date.getTimeInMillis(),
                                    TimeFormatter.DateFormat.MMyy);
                }
                items.add(new HeaderItem(new Note(title)));
                headers = monthOffset;
                first = false;
            }

            nextRecord = null;
            // index runs one ahead of record. With three measures the entries are (m0, m1), (m1,
            // m2) and (m2, null).
            if( index < measures.size() ) {
                nextRecord = measures.get(index);
            }

            items.add(new MeasureItem(new MeasureEntry(record, nextRecord)));
            index++;
        }

        getViewState().updateMeasures(items, goal);
    }

    private WeightGoal getLatestProfile() {
        List<WeightGoal> profiles = DataProvider.getActiveGoals();
        // A null goal list is treated like an empty one.
        if( profiles != null ) {
            return profiles.isEmpty() ? null : profiles.get(0);
        }
        return null;
    }
}
