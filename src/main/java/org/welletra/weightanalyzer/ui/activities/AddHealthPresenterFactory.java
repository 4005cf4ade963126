package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter.analysis.AddMeasurePresenter;

/**
 * Supplies one binder, which fills AddHealthActivity's presenter field with an
 * AddMeasurePresenter.
 */
public class AddHealthPresenterFactory extends com.a.a.j<AddHealthActivity> {
    @Override
    public List<com.a.a.a.a_2<AddHealthActivity>> a() {
        List<com.a.a.a.a_2<AddHealthActivity>> binders = new ArrayList<>();

        com.a.a.a.a_2<AddHealthActivity> addHealthActivityPresenterBinder = new AddHealthPresenterBinder();
        binders.add(addHealthActivityPresenterBinder);

        return binders;
    }

    public class AddHealthPresenterBinder extends com.a.a.a.a_2 {
        @Override
        public void a(Object o, com.a.a.g presenter) {
            bindPresenter((AddHealthActivity) o, presenter);
        }

        @Override
        public com.a.a.g b(Object o) {
            return createPresenter((AddHealthActivity) o);
        }

        public AddHealthPresenterBinder() {
            // "presenter" names the host field that bindPresenter assigns. AddMeasurePresenter
            // here must match the cast there.
            super("presenter", com.a.a.a.b_2.LOCAL, null, AddMeasurePresenter.class);
        }

        public void bindPresenter(AddHealthActivity actualHost, com.a.a.g presenter) {
            // The cast throws ClassCastException if a presenter of another type is passed.
            actualHost.presenter = (AddMeasurePresenter) presenter;
        }

        /**
         * Returns a new presenter on every call; the host argument is not used.
         */
        public com.a.a.g<?> createPresenter(AddHealthActivity actualHost) {
            AddMeasurePresenter presenter = new AddMeasurePresenter();

            return presenter;
        }
    }
}
