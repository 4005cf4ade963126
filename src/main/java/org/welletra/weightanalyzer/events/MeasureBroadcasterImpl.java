/*
 * Records the four MeasureListener calls as commands and relays each one to the attached views, so
 * they can be replayed to a view that attaches later. Each public method wraps its arguments in an
 * event, passes it through the inherited mViewCommands queue, and calls the same method on each
 * view in mViews; on replay, the event's apply() repeats that call. Its events parallel those of
 * MeasureBroadcaster, but they use MeasurePresenter.CheckState and the states event carries no
 * title.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.presenter.analysis.MeasurePresenter;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;

import java.util.List;

/**
 * View state: records each command and forwards it to the attached views.
 */
public class MeasureBroadcasterImpl
        extends com.arellomobile.mvp.viewstate.MvpViewState<MeasureListener> implements MeasureListener {

    /**
     * The event goes to beforeApply first, then to each view in mViews, then to afterApply. A null or empty mViews skips
     * the last two steps.
     */
    @Override
    public void setDate(String title) {
        DateEvent event = new DateEvent(title);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (MeasureListener s : mViews) {
                s.setDate(title);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void setTime(String title) {
        // The argument is named title, but it is stored in TimeEvent's field time and passed back
        // unchanged to setTime.
        TimeEvent event = new TimeEvent(title);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (MeasureListener s : mViews) {
                s.setTime(title);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void setStates(MeasurePresenter.CheckState[] states, String measureValue,
                          boolean isMetric, int valsCount) {
        // Unlike the chart event in MeasureBroadcaster, this one takes no title or date, only the
        // states array, the value text, the isMetric flag and the count.
        StatesEvent event = new StatesEvent(states, measureValue, isMetric, valsCount);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (MeasureListener s : mViews) {
                // Every view receives the states array as the same object; it is not copied for
                // each view.
                s.setStates(states, measureValue, isMetric, valsCount);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void setMeasureValue(List<String> list, int selectedRow,
                                int selectedComp, WheelPickerController.ValueType type) {
        // The row and component indices are not checked against list here.
        MeasureValueEvent event = new MeasureValueEvent(list, selectedRow, selectedComp, type);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (MeasureListener s : mViews) {
                s.setMeasureValue(list, selectedRow, selectedComp, type);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class DateEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListener> {
        public final String date;

        DateEvent(String date) {
            // Here the tag setDate matches the method name; it only labels the command and does
            // not affect ordering under AddToEndStrategy.
            super("setDate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(MeasureListener listView) {
            listView.setDate(date);
        }
    }

    public class TimeEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListener> {
        public final String time;

        TimeEvent(String title) {
            super("setTime", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.time = title;
        }

        @Override
        public void apply(MeasureListener listView) {
            listView.setTime(time);
        }
    }

    public class StatesEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListener> {
        /**
         * The array reference is kept as given, so later changes to its elements appear in a
         * replayed setStates call.
         */
        public final MeasurePresenter.CheckState[] states;
        public final String measureValue;
        public final boolean isMetric;
        public final int valsCount;

        StatesEvent(MeasurePresenter.CheckState[] states, String measureValue,
                    boolean isMetric, int valsCount) {
            super("updateStates", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.states = states;
            this.measureValue = measureValue;
            this.isMetric = isMetric;
            this.valsCount = valsCount;
        }

        @Override
        public void apply(MeasureListener chartView) {
            chartView.setStates(states, measureValue, isMetric, valsCount);
        }
    }

    public class MeasureValueEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListener> {
        public final List<String> list;
        public final int selectedRow;
        public final int selectedComp;
        public final WheelPickerController.ValueType type;

        MeasureValueEvent(List<String> list, int selectedRow,
                          int selectedComp, WheelPickerController.ValueType type) {
            // This uses the same tag, updateMeasureValue, as MeasureBroadcaster's
            // MeasureListEvent; each broadcaster instance has its own queue, so the shared tag
            // does not link them.
            super("updateMeasureValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.list = list;
            this.selectedRow = selectedRow;
            this.selectedComp = selectedComp;
            this.type = type;
        }

        @Override
        public void apply(MeasureListener listView) {
            // Replay passes the stored list and indices back in constructor order.
            listView.setMeasureValue(list, selectedRow, selectedComp, type);
        }
    }

}
