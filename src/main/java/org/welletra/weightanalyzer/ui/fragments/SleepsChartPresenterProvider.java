/*
 * Lets Moxy supply SleepsChartFragment with a SleepsChartPresenter: one PresenterBinding is
 * listed, and its providePresenter and bind overrides cast the Object holder to the fragment and
 * forward to helpers that create and assign the presenter.
 */
package org.welletra.weightanalyzer.ui.fragments;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import org.welletra.weightanalyzer.presenter2.SleepsChartPresenter;

public class SleepsChartPresenterProvider extends PresenterBinder<SleepsChartFragment> {

    @Override
    public List<PresenterField<SleepsChartFragment>> getPresenterFields() {
        List<PresenterField<SleepsChartFragment>> bindings = new ArrayList<>();
        // There is one entry per call in a newly built list, so no binding object is shared
        // between calls.
        bindings.add(new PresenterBinding());
        return bindings;
    }
  
    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            // "presenter" matches the fragment field set in bindPresenter. SleepsChartPresenter must
            // stay in step with that cast and with createPresenter.
            super("presenter", PresenterType.LOCAL, null, SleepsChartPresenter.class);
        }

        // Binds the given presenter to the fragment
        @Override
        public void bind(Object viewHolder, MvpPresenter presenter) {
            // A holder of any other type throws ClassCastException here.
            bindPresenter((SleepsChartFragment) viewHolder, presenter);
        }

        // Creates a new presenter for the fragment
        @Override
        public MvpPresenter providePresenter(Object viewHolder) {
            return createPresenter((SleepsChartFragment) viewHolder);
        }

        public void bindPresenter(final SleepsChartFragment viewHolder, final MvpPresenter presenter) {
            // A presenter that is not a SleepsChartPresenter fails this cast, and the field must
            // be reachable from this package.
            viewHolder.presenter = (SleepsChartPresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(final SleepsChartFragment viewHolder) {
            // viewHolder is unused, and a new instance comes back each time.
            return new SleepsChartPresenter();
        }
    }
}
