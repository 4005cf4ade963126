package org.welletra.weightanalyzer.ui.fragments;

import java.util.ArrayList;
import java.util.List;

import com.app.di.g;
import com.app.di.j;
import com.a.a.a.a_2;
import com.a.a.a.b_2;
import org.welletra.weightanalyzer.presenter2.MeasureValuePresenter;

/**
 * Each call to a() builds a new list holding exactly one binding for this fragment.
 */
public class PageAnalysisMinMaxMeasureValuePresenterProvider extends j<PageAnalysisMinMaxMeasureValueFragment> {

    @Override
    public List<a_2<PageAnalysisMinMaxMeasureValueFragment>> a() {
        List<a_2<PageAnalysisMinMaxMeasureValueFragment>> bindings = new ArrayList<>();
        bindings.add(new PresenterBinding());
        return bindings;
    }
  
    public class PresenterBinding extends a_2 {

        public PresenterBinding() {
            // "presenter" matches the fragment field set in bindPresenter. MeasureValuePresenter
            // must stay in step with that cast and with createPresenter.
            super("presenter", b_2.LOCAL, null, MeasureValuePresenter.class);
        }

        // Binds the given presenter to the fragment
        @Override
        public void a(Object viewHolder, g presenter) {
            bindPresenter((PageAnalysisMinMaxMeasureValueFragment) viewHolder, presenter);
        }

        // Creates a new presenter for the fragment
        @Override
        public g b(Object viewHolder) {
            return createPresenter((PageAnalysisMinMaxMeasureValueFragment) viewHolder);
        }

        public void bindPresenter(final PageAnalysisMinMaxMeasureValueFragment viewHolder, final g presenter) {
            // Any other presenter type throws ClassCastException. Null is stored as is.
            viewHolder.presenter = (MeasureValuePresenter) presenter;
        }

        public g<?> createPresenter(final PageAnalysisMinMaxMeasureValueFragment viewHolder) {
            // viewHolder is unused. Every call returns a fresh presenter.
            return new MeasureValuePresenter();
        }
    }
}
