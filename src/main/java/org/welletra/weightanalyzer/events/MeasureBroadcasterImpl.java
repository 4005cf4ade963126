package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.presenter.analysis.MeasurePresenter;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;

import java.util.List;

/**
 * View state: records each command and forwards it to the attached views.
 */
public class MeasureBroadcasterImpl
        extends com.a.a.b.a_2<MeasureListener> implements MeasureListener {

    /**
     * The event goes to a.a first, then to each view in b, then to a.b. A null or empty b skips
     * the last two steps.
     */
    @Override
    public void setDate(String title) {
        DateEvent event = new DateEvent(title);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (MeasureListener s : b) {
                s.setDate(title);
            }
            a.b(event);
        }
    }

    @Override
    public void setTime(String title) {
        TimeEvent event = new TimeEvent(title);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (MeasureListener s : b) {
                s.setTime(title);
            }
            a.b(event);
        }
    }

    /**
     * The states array is stored by reference, so changes to its elements before a replay are
     * visible to views.
     */
    @Override
    public void setStates(MeasurePresenter.CheckState[] states, String measureValue,
                          boolean isMetric, int valsCount) {
        StatesEvent event = new StatesEvent(states, measureValue, isMetric, valsCount);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (MeasureListener s : b) {
                s.setStates(states, measureValue, isMetric, valsCount);
            }
            a.b(event);
        }
    }

    @Override
    public void setMeasureValue(List<String> list, int selectedRow,
                                int selectedComp, WheelPickerController.ValueType type) {
        MeasureValueEvent event = new MeasureValueEvent(list, selectedRow, selectedComp, type);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (MeasureListener s : b) {
                s.setMeasureValue(list, selectedRow, selectedComp, type);
            }
            a.b(event);
        }
    }

    /**
     * The names setDate, setTime, updateStates and updateMeasureValue repeat those in
     * MeasureBroadcaster, but these classes are separate and typed to MeasureListener.
     */
    public class DateEvent extends com.a.a.b.b_2<MeasureListener> {
        public final String date;

        DateEvent(String date) {
            super("setDate", com.a.a.b.a.a_2.class);
            this.date = date;
        }

        @Override
        public void a(MeasureListener listView) {
            listView.setDate(date);
        }
    }

    /**
     * The title argument is stored in the field named time and handed back to setTime.
     */
    public class TimeEvent extends com.a.a.b.b_2<MeasureListener> {
        public final String time;

        TimeEvent(String title) {
            super("setTime", com.a.a.b.a.a_2.class);
            this.time = title;
        }

        @Override
        public void a(MeasureListener listView) {
            listView.setTime(time);
        }
    }

    public class StatesEvent extends com.a.a.b.b_2<MeasureListener> {
        public final MeasurePresenter.CheckState[] states;
        public final String measureValue;
        public final boolean isMetric;
        public final int valsCount;

        StatesEvent(MeasurePresenter.CheckState[] states, String measureValue,
                    boolean isMetric, int valsCount) {
            super("updateStates", com.a.a.b.a.a_2.class);
            this.states = states;
            this.measureValue = measureValue;
            this.isMetric = isMetric;
            this.valsCount = valsCount;
        }

        @Override
        public void a(MeasureListener chartView) {
            chartView.setStates(states, measureValue, isMetric, valsCount);
        }
    }

    /**
     * Row and component values are passed through without a check against list.
     */
    public class MeasureValueEvent extends com.a.a.b.b_2<MeasureListener> {
        public final List<String> list;
        public final int selectedRow;
        public final int selectedComp;
        public final WheelPickerController.ValueType type;

        MeasureValueEvent(List<String> list, int selectedRow,
                          int selectedComp, WheelPickerController.ValueType type) {
            super("updateMeasureValue", com.a.a.b.a.a_2.class);
            this.list = list;
            this.selectedRow = selectedRow;
            this.selectedComp = selectedComp;
            this.type = type;
        }

        @Override
        public void a(MeasureListener listView) {
            listView.setMeasureValue(list, selectedRow, selectedComp, type);
        }
    }

}
