/*
 * Turns the stored health records into view rows, adding a month header before each run of records
 * from the same month. It extends MvpPresenter directly, so nothing loads by itself. loadEntries
 * must be called, including after deleteEntry, which only removes the record.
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
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.events2.HealthView;
import org.welletra.weightanalyzer.ui.items.notes.NoteItem;
import org.welletra.weightanalyzer.ui.items.notes.NoteItemBase;
import org.welletra.weightanalyzer.ui.items.notes.RecordItem;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class HistoryPresenter extends MvpPresenter<HealthView> {

    public void loadEntries() {
        List<HealthRecord> allNotes = DataProvider.getHealth();
        List<NoteItemBase> items = new ArrayList<>();

        Calendar current = GregorianCalendar.getInstance();
        Calendar date = GregorianCalendar.getInstance();
        int baseMonth = current.get(Calendar.MONTH);
        int baseYear = current.get(Calendar.YEAR);
        int monthOffset;

        boolean first = true;
        int headers = -1;
        for( HealthRecord healthRecord2 : allNotes ) {
            date.setTimeInMillis(healthRecord2.getCreatedDate());
            // Months between the record and today. For example, with today in month 2 and the
            // record in month 11 of the year before, (-1)*12 + 11 - 2 = -3.
            monthOffset = (date.get(Calendar.YEAR) - baseYear) * 12 + date.get(Calendar.MONTH) - baseMonth;
            // The first flag is needed because -1, the start value of headers, is also last
            // month's offset. Headers repeat if the records are not ordered by month.
            if( headers != monthOffset || first ) {
                first = false;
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
                items.add(new NoteItem(title));
                headers = monthOffset;
            }

            items.add(new RecordItem(healthRecord2));
        }

        getViewState().updateHealth(items);
    }

    public void deleteEntry(HealthRecord item) {
        DataProvider.deleteHealth(item);
    }
}
