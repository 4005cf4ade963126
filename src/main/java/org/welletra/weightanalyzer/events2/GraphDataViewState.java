package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import com.a.a.b.a_2;
import com.a.a.b.b_2;

import org.welletra.weightanalyzer.ui.items.PieChartItem;

/** Queues view commands and forwards them to the attached views. */
public class GraphDataViewState extends a_2<GraphDataView> implements GraphDataView {
    @Override
    public void setData(PieChartItem data) {
        SetDataCommand command = new SetDataCommand(data);
        // Every call reaches a.a before the view check, and the other three methods keep the same
        // order.
        a.a(command);

        // Without views the loop and a.b are skipped, and the command has reached only a.a.
        if (b == null || b.isEmpty()) {
            return;
        }

        for (GraphDataView listener : b) {
            listener.setData(data);
        }

        // a.b is called only after every view in b got the pie chart item.
        a.b(command);
    }

    @Override
    public void showPeriod(String type) {
        ShowGraphFilterTypeCommand command = new ShowGraphFilterTypeCommand(type);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (GraphDataView listener : b) {
            listener.showPeriod(type);
        }

        a.b(command);
    }

    @Override
    public void showTitle(SpannableString dates) {
        ShowGraphDatesCommand command = new ShowGraphDatesCommand(dates);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (GraphDataView listener : b) {
            listener.showTitle(dates);
        }

        a.b(command);
    }

    @Override
    public void checkFullVersion(boolean fullVersion, int progress) {
        CheckFullVersionCommand command = new CheckFullVersionCommand(fullVersion, progress);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (GraphDataView listener : b) {
            listener.checkFullVersion(fullVersion, progress);
        }

        a.b(command);
    }

    /**
     * showPeriod is replayed under the tag "showGraphFilterType", the same tag GraphViewState
     * uses.
     */
    public class ShowGraphFilterTypeCommand extends b_2<GraphDataView> {
        public final String filterType;

        ShowGraphFilterTypeCommand(String filterType) {
            super("showGraphFilterType", com.a.a.b.a.a_2.class);
            this.filterType = filterType;
        }

        @Override
        public void a(GraphDataView viewState) {
            viewState.showPeriod(filterType);
        }
    }

    /**
     * Stores the PieChartItem reference as passed, so replay hands the same object to setData.
     */
    public class SetDataCommand extends b_2<GraphDataView> {
        public final PieChartItem data;

        SetDataCommand(PieChartItem data) {
            super("setData", com.a.a.b.a.a_2.class);
            this.data = data;
        }

        @Override
        public void a(GraphDataView viewState) {
            viewState.setData(data);
        }
    }

    public class ShowGraphDatesCommand extends b_2<GraphDataView> {
        public final SpannableString dates;

        ShowGraphDatesCommand(SpannableString dates) {
            super("showGraphDates", com.a.a.b.a.a_2.class);
            this.dates = dates;
        }

        @Override
        public void a(GraphDataView viewState) {
            viewState.showTitle(dates);
        }
    }

    public class CheckFullVersionCommand extends b_2<GraphDataView> {
        public final boolean fullVersion;
        public final int version;

        /**
         * version holds the progress value, and a() passes it back unchanged.
         */
        CheckFullVersionCommand(boolean fullVersion, int version) {
            super("checkFullVersion", com.a.a.b.a.a_2.class);
            this.fullVersion = fullVersion;
            this.version = version;
        }

        @Override
        public void a(GraphDataView viewState) {
            viewState.checkFullVersion(fullVersion, version);
        }
    }
}
