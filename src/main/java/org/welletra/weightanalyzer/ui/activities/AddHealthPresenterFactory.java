/*
 * Supplies AddHealthActivity with its presenter through the MVP library's binder.
 * getPresenterFields returns one field descriptor. The descriptor's providePresenter builds a
 * fresh AddMeasurePresenter, and its bind casts the host and stores the presenter in the
 * activity's presenter field.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter.analysis.AddMeasurePresenter;

public class AddHealthPresenterFactory extends com.arellomobile.mvp.PresenterBinder<AddHealthActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<AddHealthActivity>> getPresenterFields() {
        // The list holds one entry because the activity exposes a single presenter field.
        List<com.arellomobile.mvp.presenter.PresenterField<AddHealthActivity>> binders = new ArrayList<>();

        com.arellomobile.mvp.presenter.PresenterField<AddHealthActivity> addHealthActivityPresenterBinder = new AddHealthPresenterBinder();
        binders.add(addHealthActivityPresenterBinder);

        return binders;
    }

    public class AddHealthPresenterBinder extends com.arellomobile.mvp.presenter.PresenterField {
        @Override
        public void bind(Object o, com.arellomobile.mvp.MvpPresenter presenter) {
            bindPresenter((AddHealthActivity) o, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object o) {
            return createPresenter((AddHealthActivity) o);
        }

        public AddHealthPresenterBinder() {
            // Registers the field under the tag "presenter" with LOCAL scope, no presenter id and
            // AddMeasurePresenter as its class. The cast in bindPresenter depends on that class.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, AddMeasurePresenter.class);
        }

        public void bindPresenter(AddHealthActivity actualHost, com.arellomobile.mvp.MvpPresenter presenter) {
            // A presenter of any other class fails this cast with a ClassCastException.
            actualHost.presenter = (AddMeasurePresenter) presenter;
        }

        public com.arellomobile.mvp.MvpPresenter<?> createPresenter(AddHealthActivity actualHost) {
            // The host argument is unused, and each call returns a new presenter built with no
            // arguments.
            AddMeasurePresenter presenter = new AddMeasurePresenter();

            return presenter;
        }
    }
}
