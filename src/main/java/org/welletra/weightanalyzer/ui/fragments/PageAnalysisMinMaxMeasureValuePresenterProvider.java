/*
 * Binds PageAnalysisMinMaxMeasureValueFragment to a MeasureValuePresenter for Moxy. Its single
 * PresenterBinding creates the presenter in providePresenter and assigns it to the fragment's
 * presenter field in bind, both through typed helpers reached by casting the Object holder.
 */
package org.welletra.weightanalyzer.ui.fragments;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import org.welletra.weightanalyzer.presenter2.MeasureValuePresenter;

/**
 * Each call to getPresenterFields() builds a new list holding exactly one binding for this fragment.
 */
public class PageAnalysisMinMaxMeasureValuePresenterProvider extends PresenterBinder<PageAnalysisMinMaxMeasureValueFragment> {

    @Override
    public List<PresenterField<PageAnalysisMinMaxMeasureValueFragment>> getPresenterFields() {
        List<PresenterField<PageAnalysisMinMaxMeasureValueFragment>> bindings = new ArrayList<>();
        bindings.add(new PresenterBinding());
        return bindings;
    }
  
    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            // "presenter" names the field that bindPresenter writes, and
            // MeasureValuePresenter.class must agree with that cast and with createPresenter.
            super("presenter", PresenterType.LOCAL, null, MeasureValuePresenter.class);
        }

        // Binds the given presenter to the fragment
        @Override
        public void bind(Object viewHolder, MvpPresenter presenter) {
            // A holder of any other type throws ClassCastException here.
            bindPresenter((PageAnalysisMinMaxMeasureValueFragment) viewHolder, presenter);
        }

        // Creates a new presenter for the fragment
        @Override
        public MvpPresenter providePresenter(Object viewHolder) {
            return createPresenter((PageAnalysisMinMaxMeasureValueFragment) viewHolder);
        }

        public void bindPresenter(final PageAnalysisMinMaxMeasureValueFragment viewHolder, final MvpPresenter presenter) {
            // Direct assignment needs the fragment field to be non-private and visible in this
            // package.
            viewHolder.presenter = (MeasureValuePresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(final PageAnalysisMinMaxMeasureValueFragment viewHolder) {
            // viewHolder is never read, and each call returns a new instance.
            return new MeasureValuePresenter();
        }
    }
}
