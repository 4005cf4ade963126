package org.welletra.weightanalyzer.events;

import android.text.Spannable;

import java.util.List;

/**
 * View state: records each command and forwards it to the attached views.
 */
public class DrinkBroadcaster
        extends com.a.a.b.a_2<DrinkListener> implements DrinkListener {

    /**
     * The event carries no data, and replaying it calls onDrinkTypesChanged again. As elsewhere,
     * a.a runs even when b is null or empty.
     */
    @Override
    public void onDrinkTypesChanged() {
        DrinkTypesEvent event = new DrinkTypesEvent();
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (DrinkListener s : b) {
                s.onDrinkTypesChanged();
            }
            a.b(event);
        }
    }

    /**
     * The Spannable is stored by reference, so span edits made to it later appear when the event
     * is replayed.
     */
    @Override
    public void onDrinkValueChanged(Spannable value) {
        DrinkValueEvent event = new DrinkValueEvent(value);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (DrinkListener s : b) {
                s.onDrinkValueChanged(value);
            }
            a.b(event);
        }
    }

    @Override
    public void onDateChanged(String value) {
        DateEvent event = new DateEvent(value);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (DrinkListener s : b) {
                s.onDateChanged(value);
            }
            a.b(event);
        }
    }

    /**
     * The list is stored by reference, and selected is not checked against its size. Views receive
     * both exactly as given.
     */
    @Override
    public void onValueChanged(List<String> list, int selected) {
        ValueEvent  event = new ValueEvent(list, selected);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (DrinkListener s : b) {
                s.onValueChanged(list, selected);
            }
            a.b(event);
        }
    }

    public class DrinkTypesEvent extends com.a.a.b.b_2<DrinkListener> {
        DrinkTypesEvent() {
            super("updateDrinkTypes", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(DrinkListener view) {
            view.onDrinkTypesChanged();
        }
    }

    public class DrinkValueEvent extends com.a.a.b.b_2<DrinkListener> {

        public final Spannable value;

        DrinkValueEvent(Spannable value) {
            super("updateDrinkValue", com.a.a.b.a.a_2.class);
            this.value = value;
        }

        @Override
        public void a(DrinkListener view) {
            view.onDrinkValueChanged(value);
        }
    }

    /**
     * This DateEvent is separate from the classes of the same name in the other broadcasters and
     * uses the name updateDate.
     */
    public class DateEvent extends com.a.a.b.b_2<DrinkListener> {
        public final String date;

        DateEvent(String date) {
            super("updateDate", com.a.a.b.a.a_2.class);
            this.date = date;
        }

        @Override
        public void a(DrinkListener view) {
            view.onDateChanged(date);
        }
    }

    public class ValueEvent extends com.a.a.b.b_2<DrinkListener> {
        public final List<String> list;
        public final int selected;

        ValueEvent(List<String> list, int selected) {
            super("updateValue", com.a.a.b.a.a_2.class);
            this.list = list;
            this.selected = selected;
        }

        @Override
        public void a(DrinkListener view) {
            view.onValueChanged(list, selected);
        }
    }
}
