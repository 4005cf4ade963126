/*
 * Records the five MeasureListView calls as commands and relays each one to the attached views, so
 * they can be replayed to a view that attaches later. Each public method builds an event from its
 * arguments, passes it through the inherited mViewCommands queue, and calls the same method on
 * every view in mViews; during replay, the event's apply() makes that call again. The chart event
 * carries CheckState values from AddMeasurePresenter, and the two list events carry a
 * WheelPickerController.ValueType. Arrays and lists are stored by reference, so a replayed call
 * sees their contents as they are at replay time.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.presenter.analysis.AddMeasurePresenter;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;

import java.util.List;

/**
 * View state: records each command and forwards it to the attached views.
 */
public class MeasureBroadcaster
        extends com.arellomobile.mvp.viewstate.MvpViewState<MeasureListView> implements MeasureListView {

    /**
     * Every method here builds its event, hands it to beforeApply, calls each view in mViews, and then hands it
     * to afterApply. When mViews is null or empty, the views and afterApply are skipped.
     */
    @Override
    public void showSelectedDate(String title) {
        // DateEvent uses the tag setDate although the method is showSelectedDate; the tag only
        // labels the command.
        DateEvent event = new DateEvent(title);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (MeasureListView s : mViews) {
                s.showSelectedDate(title);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showSummary(String title) {
        // The summary string goes into TimeEvent, whose field is named time and whose tag is
        // setTime; replay still calls showSummary with the same string.
        TimeEvent event = new TimeEvent(title);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (MeasureListView s : mViews) {
                s.showSummary(title);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showMeasureChart(AddMeasurePresenter.CheckState[] states, String measureValue, String title,
                                 boolean isMetric, int valsCount) {
        // The title argument is stored in the event field named date and handed back in the same
        // position, so a replay gives the view the same five values in the same order.
        StatesEvent event = new StatesEvent(states, measureValue, title, isMetric, valsCount);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (MeasureListView s : mViews) {
                // Each view receives the same states array object, so a change one view makes to
                // it is visible to the other views and to later replays.
                s.showMeasureChart(states, measureValue, title, isMetric, valsCount);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showMeasureList(List<String> list, int selectedRow,
                                int selectedComp, WheelPickerController.ValueType type) {
        // selectedRow and selectedComp are forwarded as given, with no bounds check against list.
        MeasureListEvent event = new MeasureListEvent(list, selectedRow, selectedComp, type);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (MeasureListView s : mViews) {
                s.showMeasureList(list, selectedRow, selectedComp, type);
            }
            mViewCommands.afterApply(event);
        }
    }
    @Override
    public void showMeasureListWithFilter(List<String> list1, List<String> list2,
                                int selected1, int selected2, int selected3,
                                          int selected4, WheelPickerController.ValueType type) {
        // Both lists and all four indices are stored in argument order. Replay depends on apply()
        // passing them back in that same order, because the four int parameters cannot be told
        // apart by type.
        MeasureListWithFilterEvent event = new MeasureListWithFilterEvent(list1, list2,
                selected1, selected2, selected3, selected4, type);

        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (MeasureListView s : mViews) {
                s.showMeasureListWithFilter(list1, list2, selected1, selected2,
                        selected3, selected4, type);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class DateEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListView> {
        public final String date;

        DateEvent(String date) {
            super("setDate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(MeasureListView listView) {
            listView.showSelectedDate(date);
        }
    }

    public class TimeEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListView> {
        public final String time;

        TimeEvent(String title) {
            super("setTime", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.time = title;
        }

        @Override
        public void apply(MeasureListView listView) {
            listView.showSummary(time);
        }
    }

    public class StatesEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListView> {
        /**
         * This is a reference to the caller's array, which is shared and not copied, so on replay
         * the view sees the elements the array holds at that time.
         */
        public final AddMeasurePresenter.CheckState[] states;
        public final String measureValue;
        public final String date;
        public final boolean isMetric;
        /**
         * valsCount is kept alongside states with no check that it matches the array length.
         */
        public final int valsCount;

        StatesEvent(AddMeasurePresenter.CheckState[] states, String measureValue,
                    String date, boolean isMetric, int valsCount) {
            super("updateStates", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.states = states;
            this.measureValue = measureValue;
            this.date = date;
            this.isMetric = isMetric;
            this.valsCount = valsCount;
        }

        @Override
        public void apply(MeasureListView chartView) {
            chartView.showMeasureChart(states, measureValue, date, isMetric, valsCount);
        }
    }

    public class MeasureListEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListView> {
        public final List<String> list;
        public final int selectedRow;
        public final int selectedComp;
        public final WheelPickerController.ValueType type;

        MeasureListEvent(List<String> list, int selectedRow,
                         int selectedComp, WheelPickerController.ValueType type) {
            // No other event in this class uses the tag updateMeasureValue; the filter variant
            // uses updateMeasureValue2.
            super("updateMeasureValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.list = list;
            this.selectedRow = selectedRow;
            this.selectedComp = selectedComp;
            this.type = type;
        }

        @Override
        public void apply(MeasureListView listView) {
            listView.showMeasureList(list, selectedRow, selectedComp, type);
        }
    }

    public class MeasureListWithFilterEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListView> {
        public final List<String> list1;
        public final List<String> list2;
        public final int selected1;
        public final int selected2;
        public final int selected3;
        public final int selected4;
        public final WheelPickerController.ValueType type;

        MeasureListWithFilterEvent(List<String> list1, List<String> list2,
                                   int selected1, int selected2, int selected3, int selected4,
                                   WheelPickerController.ValueType type) {
            super("updateMeasureValue2", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.list1 = list1;
            this.list2 = list2;
            this.selected1 = selected1;
            this.selected2 = selected2;
            this.selected3 = selected3;
            this.selected4 = selected4;
            this.type = type;
        }

        @Override
        public void apply(MeasureListView listView) {
            // The argument order here must mirror the constructor, because swapping two int fields
            // would still compile but would give the view the wrong selections.
            listView.showMeasureListWithFilter(list1, list2, selected1, selected2,
                    selected3, selected4, type);
        }
    }

}
