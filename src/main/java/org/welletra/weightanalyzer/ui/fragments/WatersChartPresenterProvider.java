package org.welletra.weightanalyzer.ui.fragments;

import java.util.ArrayList;
import java.util.List;

import com.app.di.g;
import com.app.di.j;
import com.a.a.a.a_2;
import com.a.a.a.b_2;
import org.welletra.weightanalyzer.presenter2.ChartPresenter4;

/**
 * Each call builds a new list holding exactly one binding.
 */
public class WatersChartPresenterProvider extends j<WatersChartFragment> {

    @Override
    public List<a_2<WatersChartFragment>> a() {
        List<a_2<WatersChartFragment>> bindings = new ArrayList<>();
        bindings.add(new PresenterBinding());
        return bindings;
    }
  
    public class PresenterBinding extends a_2 {

        public PresenterBinding() {
            // "presenter" matches the fragment field set in bindPresenter. ChartPresenter4 must
            // stay in step with that cast and with createPresenter.
            super("presenter", b_2.LOCAL, null, ChartPresenter4.class);
        }

        // Binds the given presenter to the fragment
        @Override
        public void a(Object viewHolder, g presenter) {
            bindPresenter((WatersChartFragment) viewHolder, presenter);
        }

        // Creates a new presenter for the fragment
        @Override
        public g b(Object viewHolder) {
            return createPresenter((WatersChartFragment) viewHolder);
        }

        public void bindPresenter(final WatersChartFragment viewHolder, final g presenter) {
            // Any other presenter type throws ClassCastException. Null is stored as is.
            viewHolder.presenter = (ChartPresenter4) presenter;
        }

        public g<?> createPresenter(final WatersChartFragment viewHolder) {
            // viewHolder is unused. Every call returns a fresh presenter.
            return new ChartPresenter4();
        }
    }
}
