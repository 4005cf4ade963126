/*
 * Shows how often each mood was recorded in the selected period, as a pie chart. refresh labels
 * the period and date range from the inherited items selection. It then counts stored mood notes
 * in that range per mood, skipping NotSet, and gives each counted mood a slice with a label and a
 * color. The chart item is sent to the view even when nothing was counted, so an empty period
 * yields an empty pie.
 */
package org.welletra.weightanalyzer.presenter2;

import com.github.mikephil.charting.data.PieEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.presenter.ItemsPresenter;
import org.welletra.weightanalyzer.ui.items.PieChartItem;
import org.welletra.weightanalyzer.utils.SpanUtils;
import org.welletra.weightanalyzer.utils.EnumLookup.Mood;
import org.welletra.weightanalyzer.events2.GraphDataView;

public class MoodChartPresenter extends ItemsPresenter<GraphDataView> {

    public void showLockScreen(){
        getView().checkFullVersion(isFullVersion(), R.string.txt_analise_lock);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        refresh();
    }

    @Override
    public void refresh() {
        String[] periodItems = getStringArray(R.array.array_chart);

        // The period's ordinal indexes array_chart, so that array must follow the period enum
        // order.
        getView().showPeriod(periodItems[getItems().getPeriod().ordinal()]);
        getView().showTitle(SpanUtils.formatDateRange(getItems().getStart(), getItems().getEnd()));

        PieChartItem sourceItem = new PieChartItem("");
        List<MoodNote> filtered = DataProvider.getMoodBetween(getItems().getStart(), getItems().getEnd());

        if(!filtered.isEmpty()){
            String name;
            Map<Mood, Integer> moodMap = new HashMap<>();
            for(MoodNote note : filtered){
                // NotSet notes are left out of the count, so they never reach the labels and
                // colors below.
                if(note.getMood() != Mood.NotSet){
                    countMood(moodMap, note);
                }
            }

            String[] labels = getStringArray(R.array.array_mood_types);
            for(Map.Entry<Mood, Integer> entry : moodMap.entrySet()){
                // Labels and colors are indexed by ordinal minus one: the mood with ordinal 1 uses
                // slot 0, and so on up to the five colors.
                name = labels[entry.getKey().ordinal() - 1];
                sourceItem.addEntry(new PieEntry(entry.getValue(), name));
                sourceItem.addColor(MOOD_COLORS[entry.getKey().ordinal() - 1]);
            }
        }

        getView().setData(sourceItem);
    }

    /**
     * Starts a mood at 1 the first time it is seen and increments it afterwards; three Happy notes
     * give Happy → 3.
     */
    private void countMood(Map<Mood, Integer> moodMap, MoodNote note) {
        int count;
        if(moodMap.containsKey(note.getMood())){
            count = moodMap.get(note.getMood());
            count++;
            moodMap.put(note.getMood(), count);
        }else{
            moodMap.put(note.getMood(), 1);
        }
    }

    /**
     * Resolved once when the class loads, through the application component, so that component
     * must be ready before this class is first touched.
     */
    public static final int[] MOOD_COLORS = {
            MyApplication.getAppComponent().getResourceProvider().getColor(R.color.colorMoodVeryBad),
            MyApplication.getAppComponent().getResourceProvider().getColor(R.color.colorMoodBad),
            MyApplication.getAppComponent().getResourceProvider().getColor(R.color.colorMoodNormal),
            MyApplication.getAppComponent().getResourceProvider().getColor(R.color.colorMoodHappy),
            MyApplication.getAppComponent().getResourceProvider().getColor(R.color.colorMoodVeryHappy)
    };
}
