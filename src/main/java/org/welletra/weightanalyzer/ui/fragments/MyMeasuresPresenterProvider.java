package org.welletra.weightanalyzer.ui.fragments;

import java.util.ArrayList;
import java.util.List;

import com.app.di.g;
import com.app.di.j;
import com.a.a.a.a_2;
import com.a.a.a.b_2;
import org.welletra.weightanalyzer.presenter2.MeasureEditPresenter;

/**
 * Each call builds a new list holding exactly one binding.
 */
public class MyMeasuresPresenterProvider extends j<MyMeasuresFragment> {

    @Override
    public List<a_2<MyMeasuresFragment>> a() {
        List<a_2<MyMeasuresFragment>> bindings = new ArrayList<>();
        bindings.add(new PresenterBinding());
        return bindings;
    }
  
    public class PresenterBinding extends a_2 {

        public PresenterBinding() {
            // "presenter" matches the fragment field set in bindPresenter. MeasureEditPresenter
            // must stay in step with that cast and with createPresenter.
            super("presenter", b_2.LOCAL, null, MeasureEditPresenter.class);
        }

        // Binds the given presenter to the fragment
        @Override
        public void a(Object viewHolder, g presenter) {
            bindPresenter((MyMeasuresFragment) viewHolder, presenter);
        }

        // Creates a new presenter for the fragment
        @Override
        public g b(Object viewHolder) {
            return createPresenter((MyMeasuresFragment) viewHolder);
        }

        public void bindPresenter(final MyMeasuresFragment viewHolder, final g presenter) {
            // Any other presenter type throws ClassCastException. Null is stored as is.
            viewHolder.presenter = (MeasureEditPresenter) presenter;
        }

        public g<?> createPresenter(final MyMeasuresFragment viewHolder) {
            // viewHolder is unused. Every call returns a fresh presenter.
            return new MeasureEditPresenter();
        }
    }
}
