package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.ui.items.intake.ExpandableIntakeItem;

import java.util.List;

/**
 * Forwards every IntakeView call to each view in b, and pairs the call with an event object that
 * can replay it on a single view.
 */
public class IntakeViewDispatcher extends com.a.a.b.a_2<IntakeView> implements IntakeView {

    @Override
    public void updateDate(String dateInfo) {
        UpdateDateEvent eventobj = new UpdateDateEvent(dateInfo);
        a.a(eventobj);

        // With b null or empty, no view is called and a.b is skipped, though a.a has already
        // received the event.
        if (b != null && !b.isEmpty()) {
            for (IntakeView view : b) {
                view.updateDate(dateInfo);
            }
            a.b(eventobj);
        }
    }

    /**
     * Keeps the date text so that a(view) can repeat the same updateDate call on one view.
     */
    public class UpdateDateEvent extends com.a.a.b.b_2<IntakeView> {
        public final String dateInfo;

        UpdateDateEvent(String dateInfo) {
            super("updateDate", com.a.a.b.a.a_2.class);
            this.dateInfo = dateInfo;
        }

        @Override
        public void a(IntakeView view) {
            view.updateDate(dateInfo);
        }
    }
    @Override
    public void updateCpfc(String carbs, String proteins, String fats, String calories) {
        UpdateCpfcEvent eventobj = new UpdateCpfcEvent(carbs, proteins, fats, calories);
        a.a(eventobj);

        if (b != null && !b.isEmpty()) {
            for (IntakeView view : b) {
                view.updateCpfc(carbs, proteins, fats, calories);
            }
            a.b(eventobj);
        }
    }

    public class UpdateCpfcEvent extends com.a.a.b.b_2<IntakeView> {
        public final String carbs;
        public final String proteins;
        public final String fats;
        public final String calories;

        UpdateCpfcEvent(String carbs, String proteins, String fats, String calories) {
            // The tag text uses upper-case CPFC, while the method is spelled updateCpfc.
            super("updateCPFC", com.a.a.b.a.a_2.class);
            this.carbs = carbs;
            this.proteins = proteins;
            this.fats = fats;
            this.calories = calories;
        }

        @Override
        public void a(IntakeView view) {
            view.updateCpfc(carbs, proteins, fats, calories);
        }
    }
    @Override
    public void updateItems(List<ExpandableIntakeItem> items) {
        UpdateItemsEvent eventobj = new UpdateItemsEvent(items);
        a.a(eventobj);

        if (b != null && !b.isEmpty()) {
            for (IntakeView view : b) {
                view.updateItems(items);
            }
            a.b(eventobj);
        }
    }

    public class UpdateItemsEvent extends com.a.a.b.b_2<IntakeView> {
        public final List<ExpandableIntakeItem> items;

        UpdateItemsEvent(List<ExpandableIntakeItem> items) {
            super("updateItems", com.a.a.b.a.a_2.class);
            // Stores the caller's list reference, so changes made to that list later are seen when
            // a(view) replays it.
            this.items = items;
        }

        @Override
        public void a(IntakeView view) {
            view.updateItems(items);
        }
    }
}
