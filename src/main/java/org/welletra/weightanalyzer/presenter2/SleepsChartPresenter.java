/*
 * Redraws a sleep chart for the period and date range held by getItems(). It shows the period
 * label and range title and fetches the sleep entries in that range. LongGraphAggregator turns
 * their durations into Reminder points, which are handed to the view. onBind runs a refresh right
 * away.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.Reminder;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.events2.WeightGraphView;
import org.welletra.weightanalyzer.presenter.ItemsPresenter;
import org.welletra.weightanalyzer.utils.LongGraphAggregator;
import org.welletra.weightanalyzer.utils.SpanUtils;

public class SleepsChartPresenter extends ItemsPresenter<WeightGraphView> {
    public void showLockMessage() {
        getView().checkFullVersion(isFullVersion(), R.string.txt_analise_lock);
    }

    @Override
    protected void onBind() {
        super.onBind();
        refresh();
    }

    @Override
    public void refresh() {
        final String[] periods = getStringArray(R.array.array_chart);
        getView().showPeriod(periods[getItems().getPeriod().ordinal()]);
        getView().showTitle(SpanUtils.formatDateRange(getItems().getStart(), getItems().getEnd()));

        List<SleepEntry> weights = DataProvider.getSleepBetween(getItems().getStart(), getItems().getEnd());

        List<Reminder> values = new ArrayList<>();

        if (!weights.isEmpty()) {
            int size = weights.size();

            // The aggregator is anchored at the first entry's date. Each aggregate call may return
            // any number of points, and all are appended in the order returned.
            LongGraphAggregator aggregator = new LongGraphAggregator(weights.get(0).getCreatedDate(), getItems().getPeriod());
            for (SleepEntry sleep : weights) {
                List<LongGraphAggregator.LongGraphItem> items = aggregator.aggregate(size, sleep.getDuration(), sleep.getCreatedDate());
                for (LongGraphAggregator.LongGraphItem item : items) {
                    values.add(new Reminder(item.getValue(), item.getStart(), item.getLast(), item.getPeriod()));
                }
            }
        }

        // Reversal also runs on an empty list, so an empty range still reaches setData.
        Collections.reverse(values);
        getView().setData(values, getItems().getPeriod());
    }
}
