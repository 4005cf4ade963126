/*
 * Tells Moxy how to give PageHealthAnalysisMeasureValueFragment a HealthItemPresenter: one
 * PresenterBinding is listed, whose providePresenter makes a new presenter and whose bind writes
 * it into the fragment's presenter field. Both overrides cast the Object holder and forward to
 * typed helpers.
 */
package org.welletra.weightanalyzer.ui.fragments;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import org.welletra.weightanalyzer.presenter2.HealthItemPresenter;

/**
 * Each call to getPresenterFields() builds a new list holding exactly one binding for this fragment.
 */
public class PageHealthAnalysisMeasureValuePresenterProvider extends PresenterBinder<PageHealthAnalysisMeasureValueFragment> {

    @Override
    public List<PresenterField<PageHealthAnalysisMeasureValueFragment>> getPresenterFields() {
        List<PresenterField<PageHealthAnalysisMeasureValueFragment>> bindings = new ArrayList<>();
        bindings.add(new PresenterBinding());
        return bindings;
    }
  
    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            // The field name "presenter" and HealthItemPresenter.class describe the target of
            // bindPresenter, so keep them matched with its cast and with createPresenter.
            super("presenter", PresenterType.LOCAL, null, HealthItemPresenter.class);
        }

        // Binds the given presenter to the fragment
        @Override
        public void bind(Object viewHolder, MvpPresenter presenter) {
            // Fails with ClassCastException when the holder is not this fragment type.
            bindPresenter((PageHealthAnalysisMeasureValueFragment) viewHolder, presenter);
        }

        // Creates a new presenter for the fragment
        @Override
        public MvpPresenter providePresenter(Object viewHolder) {
            return createPresenter((PageHealthAnalysisMeasureValueFragment) viewHolder);
        }

        public void bindPresenter(final PageHealthAnalysisMeasureValueFragment viewHolder, final MvpPresenter presenter) {
            // The cast rejects any presenter that is not a HealthItemPresenter, and the field must
            // be visible from this package.
            viewHolder.presenter = (HealthItemPresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(final PageHealthAnalysisMeasureValueFragment viewHolder) {
            return new HealthItemPresenter();
        }
    }
}
