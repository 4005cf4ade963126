/*
 * Feeds the water chart for the current period: refresh shows the period name and date range,
 * loads the entries in that range, and sends the view the aggregated points as Alarm objects.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.entries.Alarm;
import org.welletra.weightanalyzer.entries.WaterEntry;
import org.welletra.weightanalyzer.presenter.ItemsPresenter;
import org.welletra.weightanalyzer.events2.HeightGraphView;
import org.welletra.weightanalyzer.utils.LongGraphAggregator;
import org.welletra.weightanalyzer.utils.SpanUtils;

public class WatersChartPresenter extends ItemsPresenter<HeightGraphView> {

    public void showLockScreen() {
        getView().checkFullVersion(isFullVersion(), R.string.txt_analise_lock);
    }

    @Override
    protected void onStart() {
        super.onStart();
        refresh();
    }

    @Override
    public void refresh() {
        String[] array = getStringArray(R.array.array_chart);
        // The array_chart labels are indexed by period ordinal, so they must follow the period
        // enum's order.
        getView().showPeriod(array[getItems().getPeriod().ordinal()]);
        getView().showTitle(SpanUtils.formatDateRange(getItems().getStart(), getItems().getEnd()));
        List<WaterEntry> list = DataProvider.getWaterBetween(getItems().getStart(), getItems().getEnd());
        List<Alarm> list2 = new ArrayList<>();
        if (!list.isEmpty()) {
            // The aggregator is anchored at the first entry's date and is fed every entry in turn
            // along with the total count; each call can return several items, and all of them are
            // kept. With no entries, the view gets an empty list.
            LongGraphAggregator aggregator = new LongGraphAggregator(list.get(0).getCreatedDate(), getItems().getPeriod());
            for (WaterEntry entry : list) {
                for (LongGraphAggregator.LongGraphItem item : aggregator.aggregate(list.size(), entry.getValue(), entry.getCreatedDate())) {
                    list2.add(new Alarm(item.getValue(), item.getStart(), item.getLast(), item.getPeriod()));
                }
            }
        }
        Collections.reverse(list2);
        getView().setData(list2, getItems().getPeriod());
    }
}
