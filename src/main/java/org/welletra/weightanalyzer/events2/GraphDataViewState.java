/*
 * Records each GraphDataView call as a command object and forwards it to every attached view. Each
 * of the four methods builds a command, passes it to mViewCommands.beforeApply, then, only if
 * mViews is non-null and non-empty, calls the same method on each view and finally afterApply. The
 * inner command classes hold the call's arguments in public final fields and repeat the call
 * through apply(), so a view handed to apply() gets the same arguments as the views in mViews. All
 * four commands use Moxy's AddToEndStrategy, which appends each command, so repeated calls pile up
 * rather than replace earlier ones.
 */
package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import org.welletra.weightanalyzer.ui.items.PieChartItem;

/** Queues view commands and forwards them to the attached views. */
public class GraphDataViewState extends MvpViewState<GraphDataView> implements GraphDataView {
    @Override
    public void setData(PieChartItem data) {
        SetDataCommand command = new SetDataCommand(data);
        // Every call reaches beforeApply before the view check, and the other three methods keep the same
        // order.
        mViewCommands.beforeApply(command);

        // Without views the loop and afterApply are skipped, and the command has reached only beforeApply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GraphDataView listener : mViews) {
            listener.setData(data);
        }

        // afterApply is called only after every view in mViews got the pie chart item.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showPeriod(String type) {
        ShowGraphFilterTypeCommand command = new ShowGraphFilterTypeCommand(type);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GraphDataView listener : mViews) {
            listener.showPeriod(type);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The SpannableString reference is shared by the command and every view, so spans set on dates
     * before or after this call are seen by all of them.
     */
    @Override
    public void showTitle(SpannableString dates) {
        ShowGraphDatesCommand command = new ShowGraphDatesCommand(dates);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GraphDataView listener : mViews) {
            listener.showTitle(dates);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * progress ends up in the command's version field; the flag and number are forwarded as given,
     * with no range check here.
     */
    @Override
    public void checkFullVersion(boolean fullVersion, int progress) {
        CheckFullVersionCommand command = new CheckFullVersionCommand(fullVersion, progress);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (GraphDataView listener : mViews) {
            listener.checkFullVersion(fullVersion, progress);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The tag is showGraphFilterType while apply() calls showPeriod, so renaming the method leaves
     * this tag string as it is.
     */
    public class ShowGraphFilterTypeCommand extends ViewCommand<GraphDataView> {
        public final String filterType;

        ShowGraphFilterTypeCommand(String filterType) {
            super("showGraphFilterType", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.filterType = filterType;
        }

        @Override
        public void apply(GraphDataView viewState) {
            viewState.showPeriod(filterType);
        }
    }

    /**
     * Keeps the PieChartItem reference, not a copy, so changes made to that item after setData
     * also show when apply() runs.
     */
    public class SetDataCommand extends ViewCommand<GraphDataView> {
        public final PieChartItem data;

        SetDataCommand(PieChartItem data) {
            super("setData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(GraphDataView viewState) {
            viewState.setData(data);
        }
    }

    /**
     * Tagged showGraphDates but replays showTitle with the stored dates.
     */
    public class ShowGraphDatesCommand extends ViewCommand<GraphDataView> {
        public final SpannableString dates;

        ShowGraphDatesCommand(SpannableString dates) {
            super("showGraphDates", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.dates = dates;
        }

        @Override
        public void apply(GraphDataView viewState) {
            viewState.showTitle(dates);
        }
    }

    public class CheckFullVersionCommand extends ViewCommand<GraphDataView> {
        public final boolean fullVersion;
        public final int version;

        /**
         * version holds the progress value, and apply() passes it back unchanged.
         */
        CheckFullVersionCommand(boolean fullVersion, int version) {
            super("checkFullVersion", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.fullVersion = fullVersion;
            this.version = version;
        }

        @Override
        public void apply(GraphDataView viewState) {
            viewState.checkFullVersion(fullVersion, version);
        }
    }
}
