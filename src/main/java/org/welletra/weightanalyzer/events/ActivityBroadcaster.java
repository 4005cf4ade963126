package org.welletra.weightanalyzer.events;

import java.util.List;

/**
 * View state: records each command and forwards it to the attached views.
 */
public class ActivityBroadcaster
        extends com.a.a.b.a_2<ActivityListener> implements ActivityListener {

    /**
     * Each method creates its event and passes it to a.a before checking b, so this happens even
     * with no view attached. a.b follows only after the views are called.
     */
    @Override
    public void onOneValueChanged(List<String> list, int selected) {
        OneValueEvent event = new OneValueEvent(list, selected);
        a.a(event);
        // An empty b is treated like a null one: no view call and no a.b.
        if (b != null && !b.isEmpty()) {
            for (ActivityListener s : b) {
                s.onOneValueChanged(list, selected);
            }
            a.b(event);
        }
    }
    @Override
    public void onMinValueChanged(List<String> list, int selected) {
        MinValueEvent event = new MinValueEvent(list, selected);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (ActivityListener s : b) {
                s.onMinValueChanged(list, selected);
            }
            a.b(event);
        }
    }
    @Override
    public void onMaxValueChanged(List<String> list, int selected) {
        MaxValueEvent event = new MaxValueEvent(list, selected);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (ActivityListener s : b) {
                s.onMaxValueChanged(list, selected);
            }
            a.b(event);
        }
    }
    @Override
    public void onActivityValueChanged(List<String> list, int selected) {
        ActivityValueEvent event = new ActivityValueEvent(list, selected);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (ActivityListener s : b) {
                s.onActivityValueChanged(list, selected);
            }
            a.b(event);
        }
    }

    /**
     * The four event classes differ only in their name string and in which listener method a()
     * calls. The list is held by reference, not copied.
     */
    public class OneValueEvent extends com.a.a.b.b_2<ActivityListener> {
        public final List<String> list;
        public final int selected;

        OneValueEvent(List<String> list, int selected) {
            super("updateOneValue", com.a.a.b.a.a_2.class);
            this.list = list;
            this.selected = selected;
        }

        @Override
        public void a(ActivityListener view) {
            view.onOneValueChanged(list, selected);
        }
    }
    /**
     * selected is passed through without a range check against list.
     */
    public class MinValueEvent extends com.a.a.b.b_2<ActivityListener> {
        public final List<String> list;
        public final int selected;

        MinValueEvent(List<String> list, int selected) {
            super("updateMinValue", com.a.a.b.a.a_2.class);
            this.list = list;
            this.selected = selected;
        }

        @Override
        public void a(ActivityListener view) {
            view.onMinValueChanged(list, selected);
        }
    }
    public class MaxValueEvent extends com.a.a.b.b_2<ActivityListener> {
        public final List<String> list;
        public final int selected;

        MaxValueEvent(List<String> list, int selected) {
            super("updateMaxValue", com.a.a.b.a.a_2.class);
            this.list = list;
            this.selected = selected;
        }

        @Override
        public void a(ActivityListener view) {
            view.onMaxValueChanged(list, selected);
        }
    }
    /**
     * Each name string here is unique within this class: updateOneValue, updateMinValue,
     * updateMaxValue and updateActivityValue.
     */
    public class ActivityValueEvent extends com.a.a.b.b_2<ActivityListener> {
        public final List<String> list;
        public final int selected;

        ActivityValueEvent(List<String> list, int selected) {
            super("updateActivityValue", com.a.a.b.a.a_2.class);
            this.list = list;
            this.selected = selected;
        }

        @Override
        public void a(ActivityListener view) {
            view.onActivityValueChanged(list, selected);
        }
    }
}
