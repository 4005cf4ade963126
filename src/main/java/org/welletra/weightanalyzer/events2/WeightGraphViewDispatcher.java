/*
 * Wraps each WeightGraphView call in a command, appends it to mViewCommands with AddToEndStrategy,
 * and then calls the same method on every attached view. On attach, the MVP library replays the
 * queue through each command's apply in the order the calls were made. Because queuing comes
 * before the attach check, calls made while the screen is detached are not lost. The nested events
 * only store arguments, with lists held by reference, and repeat one call each.
 */
package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

import org.welletra.weightanalyzer.entries.Reminder;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class WeightGraphViewDispatcher extends MvpViewState<WeightGraphView> implements WeightGraphView {

    @Override
    public void setData(final List<Reminder> data, final EnumLookup.Period dateRangeType) {
        // Built first so that the command is queued whether or not any view is attached.
        final SetDataEvent setDataEvent = new SetDataEvent(data, dateRangeType);
        // Appends to the queue. Calling setData five times leaves five setData commands, and all
        // five are replayed on attach.
        mViewCommands.beforeApply(setDataEvent);
        // A null or empty mViews skips the live loop. The data then reaches the view only through
        // the replay when it attaches.
        if (mViews != null && !mViews.isEmpty()) {
            for (final WeightGraphView graphView : mViews) {
                graphView.setData(data, dateRangeType);
            }
            // Called only after views were updated. AddToEndStrategy leaves the queue unchanged
            // here.
            mViewCommands.afterApply(setDataEvent);
        }
    }

    @Override
    public void showPeriod(final String filterTypeText) {
        final ShowGraphFilterTypeEvent showGraphFilterTypeEvent = new ShowGraphFilterTypeEvent(filterTypeText);
        mViewCommands.beforeApply(showGraphFilterTypeEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final WeightGraphView graphView : mViews) {
                graphView.showPeriod(filterTypeText);
            }
            mViewCommands.afterApply(showGraphFilterTypeEvent);
        }
    }

    @Override
    public void showTitle(final SpannableString datesText) {
        final ShowGraphDatesEvent showGraphDatesEvent = new ShowGraphDatesEvent(datesText);
        mViewCommands.beforeApply(showGraphDatesEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final WeightGraphView graphView : mViews) {
                graphView.showTitle(datesText);
            }
            mViewCommands.afterApply(showGraphDatesEvent);
        }
    }

    @Override
    public void checkFullVersion(final boolean checked, final int version) {
        final CheckFullVersionEvent checkFullVersionEvent = new CheckFullVersionEvent(checked, version);
        mViewCommands.beforeApply(checkFullVersionEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final WeightGraphView graphView : mViews) {
                graphView.checkFullVersion(checked, version);
            }
            mViewCommands.afterApply(checkFullVersionEvent);
        }
    }

    /**
     * Replays setData. It stores the Reminder list reference and the period, so later edits to the
     * list show up in the replay.
     */
    public class SetDataEvent extends ViewCommand<WeightGraphView> {

        final public List<Reminder> data;
        final public EnumLookup.Period range;

        SetDataEvent(final List<Reminder> data, final EnumLookup.Period dateRangeType) {
            super("setData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.data = data;
            this.range = dateRangeType;
        }

        @Override
        public void apply(final WeightGraphView graphView) {
            graphView.setData(data, range);
        }
    }

    /**
     * Replays showPeriod, queued under the tag showGraphFilterType rather than the method's name.
     */
    public class ShowGraphFilterTypeEvent extends ViewCommand<WeightGraphView> {

        final public String filterType;

        ShowGraphFilterTypeEvent(final String filterTypeText) {
            super("showGraphFilterType", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.filterType = filterTypeText;
        }

        @Override
        public void apply(final WeightGraphView graphView) {
            graphView.showPeriod(filterType);
        }
    }

    /**
     * Replays showTitle with the stored SpannableString, under the tag showGraphDates.
     */
    public class ShowGraphDatesEvent extends ViewCommand<WeightGraphView> {

        final public SpannableString dates;

        ShowGraphDatesEvent(final SpannableString datesText) {
            super("showGraphDates", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.dates = datesText;
        }

        @Override
        public void apply(final WeightGraphView graphView) {
            graphView.showTitle(dates);
        }
    }

    /**
     * Replays checkFullVersion. Each call adds its own instance, so every checked/version pair is
     * replayed in order.
     */
    public class CheckFullVersionEvent extends ViewCommand<WeightGraphView> {

        final public boolean checked;
        final public int version;

        CheckFullVersionEvent(final boolean checked, final int version) {
            super("checkFullVersion", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.checked = checked;
            this.version = version;
        }

        @Override
        public void apply(final WeightGraphView graphView) {
            graphView.checkFullVersion(checked, version);
        }
    }
}
