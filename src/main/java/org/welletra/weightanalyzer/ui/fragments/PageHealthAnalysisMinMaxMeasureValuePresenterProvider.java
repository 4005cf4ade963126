/*
 * Pairs PageHealthAnalysisMinMaxMeasureValueFragment with a HealthIndexPresenter under Moxy's
 * binder contract. getPresenterFields returns one PresenterBinding, whose providePresenter creates
 * the presenter and whose bind stores it in the fragment's presenter field, each after casting the
 * Object holder to the fragment type.
 */
package org.welletra.weightanalyzer.ui.fragments;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import org.welletra.weightanalyzer.presenter2.HealthIndexPresenter;

/**
 * Each call to getPresenterFields() builds a new list holding exactly one binding for this fragment.
 */
public class PageHealthAnalysisMinMaxMeasureValuePresenterProvider extends PresenterBinder<PageHealthAnalysisMinMaxMeasureValueFragment> {

    @Override
    public List<PresenterField<PageHealthAnalysisMinMaxMeasureValueFragment>> getPresenterFields() {
        List<PresenterField<PageHealthAnalysisMinMaxMeasureValueFragment>> bindings = new ArrayList<>();
        bindings.add(new PresenterBinding());
        return bindings;
    }
  
    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            // The name and class must match the field and cast in bindPresenter and the type built
            // in createPresenter, so keep all three in step.
            super("presenter", PresenterType.LOCAL, null, HealthIndexPresenter.class);
        }

        // Binds the given presenter to the fragment
        @Override
        public void bind(Object viewHolder, MvpPresenter presenter) {
            // Any other holder type throws ClassCastException at this cast.
            bindPresenter((PageHealthAnalysisMinMaxMeasureValueFragment) viewHolder, presenter);
        }

        // Creates a new presenter for the fragment
        @Override
        public MvpPresenter providePresenter(Object viewHolder) {
            return createPresenter((PageHealthAnalysisMinMaxMeasureValueFragment) viewHolder);
        }

        public void bindPresenter(final PageHealthAnalysisMinMaxMeasureValueFragment viewHolder, final MvpPresenter presenter) {
            // A presenter of another class fails this cast, and the assignment needs the fragment
            // field to be visible in this package.
            viewHolder.presenter = (HealthIndexPresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(final PageHealthAnalysisMinMaxMeasureValueFragment viewHolder) {
            // Ignores the fragment and returns a new instance on every call.
            return new HealthIndexPresenter();
        }
    }
}
