/*
 * Builds a diary summary for a list screen. On bind it reads all notes and mood entries and works
 * out an average mood, the note count, the number of distinct days, and per-day averages of
 * characters and words. It sends these to the view as labeled rows. Each row's value is picked by
 * its label's position in a string array, so that array's order has to match the switch cases.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.ItemListView;
import org.welletra.weightanalyzer.ui.items.LabeledItem;
import org.welletra.weightanalyzer.ui.items.TitledItem;
import org.welletra.weightanalyzer.utils.SpanUtils;

public class AnalysisPresenter extends BasePresenter<ItemListView> {
    /* """ BasePresenter """ */

    @Override
    protected void onBind() {
        super.onBind();
        loadAnalysis();
    }

    /* """ Notes """ */

    public void showLockMessage() {
        // Passes the view the full-version flag together with the lock message resource; the view
        // decides what to show.
        getViewState().checkFullVersion(isFullVersion(), R.string.txt_analise_lock);
    }

    /* """ Internal API """ */

    public void loadAnalysis() {
        List<TextNote> notes = DataProvider.getNotes(true);
        List<MoodNote> moods = DataProvider.getMood(true);

        List<TitledItem> items = new ArrayList<>();

        int totalMood = 0;
        int totalSymbols = 0;
        int totalWords = 0;
        int totalDays = 0;

        int totalNotes = notes.size();
        int averageMood = 0;

        if( !moods.isEmpty() ) {
            for( MoodNote item : moods ) {
                totalMood += item.getMood().ordinal() - 1;
            }
            // Each mood adds its enum position minus one. For example, positions 3 and 4 give 2 +
            // 3 = 5, and 5 / 2 = 2.5 rounds to 3, which then indexes the mood names; with no moods
            // the index stays 0.
            averageMood = Math.round(1.00f * totalMood / moods.size());
        }

        if( !notes.isEmpty() ) {

            Calendar current = GregorianCalendar.getInstance();
            Calendar compareTo = GregorianCalendar.getInstance();
            current.setTimeInMillis(notes.get(0).getDate());

            for( TextNote item : notes ) {
                compareTo.setTimeInMillis(item.getDate());
                totalSymbols += item.getText().length();
                // Counts space-separated pieces: "a b" gives 2, a double space adds an empty
                // piece, and an empty text still counts as 1.
                totalWords += item.getText().split(" ").length;

                // A day is counted each time the day changes between consecutive notes, so
                // notes must arrive grouped by date.
                if( compareTo.get(Calendar.DAY_OF_YEAR) != current.get(Calendar.DAY_OF_YEAR)
                        || compareTo.get(Calendar.YEAR) != current.get(Calendar.YEAR) ) {
                    totalDays++;
                }

                current.setTimeInMillis(item.getDate());
            }
            // The loop counts only day changes, so this adds the first day; it also keeps the
            // divisor at least 1 whenever there are notes.
            totalDays++;

            // Integer division truncates: 251 characters over 2 days gives 125.
            totalSymbols /= totalDays;
            totalWords /= totalDays;
        }

        String[] parameters = getStringArray(R.array.array_note_analise);
        String value;

        for( int i = 0; i < parameters.length; i++ ) {
            value = null;
            String parameter = parameters[i];

            switch( i ) {
            case 0:
                value = getStringArray(R.array.array_mood_types)[averageMood];
                break;
            case 1:
                value = "" + totalNotes;
                break;
            case 2:
                value = "" + totalDays;
                break;
            case 3:
                value = SpanUtils.pluralize(totalSymbols, getStringArray(R.array.array_symbols_count), true);
                break;
            case 4:
                value = SpanUtils.pluralize(totalWords, getStringArray(R.array.array_words_count), true);
                break;
            }
            // Positions past the five handled cases get no value and add no row.
            if( value != null ) {
                items.add(new LabeledItem(parameter, value, null));
            }
        }
        getViewState().setList(items);
    }
}
