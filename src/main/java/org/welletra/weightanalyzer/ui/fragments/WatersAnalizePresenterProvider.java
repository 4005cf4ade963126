package org.welletra.weightanalyzer.ui.fragments;

import java.util.ArrayList;
import java.util.List;

import com.app.di.g;
import com.app.di.j;
import com.a.a.a.a_2;
import com.a.a.a.b_2;
import org.welletra.weightanalyzer.presenter2.WaterAnalysisPresenter;

/**
 * Each call builds a new list holding exactly one binding.
 */
public class WatersAnalizePresenterProvider extends j<WatersAnalizeFragment> {

    @Override
    public List<a_2<WatersAnalizeFragment>> a() {
        List<a_2<WatersAnalizeFragment>> bindings = new ArrayList<>();
        bindings.add(new PresenterBinding());
        return bindings;
    }
  
    public class PresenterBinding extends a_2 {

        public PresenterBinding() {
            // "presenter" matches the fragment field set in bindPresenter. WaterAnalysisPresenter
            // must stay in step with that cast and with createPresenter.
            super("presenter", b_2.LOCAL, null, WaterAnalysisPresenter.class);
        }

        // Binds the given presenter to the fragment
        @Override
        public void a(Object viewHolder, g presenter) {
            bindPresenter((WatersAnalizeFragment) viewHolder, presenter);
        }

        // Creates a new presenter for the fragment
        @Override
        public g b(Object viewHolder) {
            return createPresenter((WatersAnalizeFragment) viewHolder);
        }

        public void bindPresenter(final WatersAnalizeFragment viewHolder, final g presenter) {
            // Any other presenter type throws ClassCastException. Null is stored as is.
            viewHolder.presenter = (WaterAnalysisPresenter) presenter;
        }

        public g<?> createPresenter(final WatersAnalizeFragment viewHolder) {
            // viewHolder is unused. Every call returns a fresh presenter.
            return new WaterAnalysisPresenter();
        }
    }
}
