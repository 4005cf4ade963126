/*
 * Builds the sleep list as month groups, then reverses the whole list before sending it to the
 * view. Each group is a spacer, the group's record items, and a SleepItem holding the last entry's
 * date and the summed duration. Grouping compares each entry with the next one, so entries of one
 * month have to be adjacent in the list DataProvider returns.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.events2.ItemsView;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.ui.items.sleep.EmptySleepItem;
import org.welletra.weightanalyzer.ui.items.sleep.SleepItem;
import org.welletra.weightanalyzer.ui.items.sleep.SleepItemBase;
import org.welletra.weightanalyzer.ui.items.sleep.SleepRecordItem;

public class SleepsListPresenter extends BasePresenter<ItemsView> {
    @Override
    protected void onBind() {
        super.onBind();
        loadEntries();
    }

    public void loadEntries() {
        List<SleepEntry> sleepEntries = DataProvider.getSleep(true);
        List<SleepItemBase> items = new ArrayList<>();

        Calendar next = GregorianCalendar.getInstance();
        Calendar current = GregorianCalendar.getInstance();

        final int size = sleepEntries.size();
        int counter = 1;

        int last = 0;
        boolean add = true;
        boolean needHeader = false;
        // Entries are grouped by month, each group closed by its total duration
        for(SleepEntry entry : sleepEntries) {
            // needHeader is true only for the first entry. Later groups get their spacer from the
            // block that closes the previous group.
            if(add) {
                needHeader = true;
                add = false;
            } else {
                needHeader = false;
            }

            if (needHeader) {
                items.add(new EmptySleepItem());
            }
            last += entry.getDuration();

            items.add(new SleepRecordItem(entry));

            current.setTimeInMillis(entry.getCreatedDate());

            if (counter != size) {
                next.setTimeInMillis(sleepEntries.get(counter).getCreatedDate());
            }

            // MONTH and YEAR are compared. The last entry always closes its group, even
            // though next still holds the previous value.
            if (current.get(Calendar.MONTH) != next.get(Calendar.MONTH)
                    || current.get(Calendar.YEAR) != next.get(Calendar.YEAR) || counter == size) {
                add = true;
            }

            // Example: entries Jan, Jan, Feb build spacer, Jan, Jan, Jan total, spacer, Feb, Feb
            // total. Once reversed, each total sits above its records and the spacer below them.
            if (add) {
                items.add(new SleepItem(entry.getCreatedDate(), last));
                if(counter != size) {
                    items.add(new EmptySleepItem());
                }
                last = 0;
                add = false;
            }
            counter += 1;
        }

        Collections.reverse(items);

        getView().updateItem(items);
    }

    /**
     * The list is rebuilt before other fragments are told to refresh.
     */
    public void deleteEntry(SleepEntry sleep) {
        DataProvider.deleteSleep(sleep);
        loadEntries();
        getView().updateOtherFragments();
    }
}
