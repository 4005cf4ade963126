/*
 * Wires PageAnalysisAllMeasureValueFragment to a MeasureListPresenter for Moxy, through one
 * PresenterBinding that creates the presenter and stores it in the fragment. The binding's
 * Object-typed overrides cast the holder and delegate to typed helpers, so the name "presenter",
 * MeasureListPresenter.class, the cast and the constructor must stay in agreement.
 */
package org.welletra.weightanalyzer.ui.fragments;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import org.welletra.weightanalyzer.presenter2.MeasureListPresenter;

/**
 * Each call to getPresenterFields() builds a new list holding exactly one binding for this fragment.
 */
public class PageAnalysisAllMeasureValuePresenterProvider extends PresenterBinder<PageAnalysisAllMeasureValueFragment> {

    @Override
    public List<PresenterField<PageAnalysisAllMeasureValueFragment>> getPresenterFields() {
        List<PresenterField<PageAnalysisAllMeasureValueFragment>> bindings = new ArrayList<>();
        bindings.add(new PresenterBinding());
        return bindings;
    }
  
    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, MeasureListPresenter.class);
        }

        // Binds the given presenter to the fragment
        @Override
        public void bind(Object viewHolder, MvpPresenter presenter) {
            // A holder that is not a PageAnalysisAllMeasureValueFragment fails this cast with
            // ClassCastException.
            bindPresenter((PageAnalysisAllMeasureValueFragment) viewHolder, presenter);
        }

        // Creates a new presenter for the fragment
        @Override
        public MvpPresenter providePresenter(Object viewHolder) {
            return createPresenter((PageAnalysisAllMeasureValueFragment) viewHolder);
        }

        public void bindPresenter(final PageAnalysisAllMeasureValueFragment viewHolder, final MvpPresenter presenter) {
            // The fragment's presenter field must be visible from this package for this assignment
            // to compile, and the cast rejects any other presenter class.
            viewHolder.presenter = (MeasureListPresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(final PageAnalysisAllMeasureValueFragment viewHolder) {
            // The fragment argument is unused, so each call yields a separate new
            // MeasureListPresenter.
            return new MeasureListPresenter();
        }
    }
}
