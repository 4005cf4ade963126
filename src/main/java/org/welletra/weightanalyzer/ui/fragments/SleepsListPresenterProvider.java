package org.welletra.weightanalyzer.ui.fragments;

import java.util.ArrayList;
import java.util.List;

import com.app.di.g;
import com.app.di.j;
import com.a.a.a.a_2;
import com.a.a.a.b_2;
import org.welletra.weightanalyzer.presenter2.HistoryPresenter2;

/**
 * Each call builds a new list holding exactly one binding.
 */
public class SleepsListPresenterProvider extends j<SleepsListFragment> {

    @Override
    public List<a_2<SleepsListFragment>> a() {
        List<a_2<SleepsListFragment>> bindings = new ArrayList<>();
        bindings.add(new PresenterBinding());
        return bindings;
    }
  
    public class PresenterBinding extends a_2 {

        public PresenterBinding() {
            // "presenter" matches the fragment field set in bindPresenter. HistoryPresenter2 must
            // stay in step with that cast and with createPresenter.
            super("presenter", b_2.LOCAL, null, HistoryPresenter2.class);
        }

        // Binds the given presenter to the fragment
        @Override
        public void a(Object viewHolder, g presenter) {
            bindPresenter((SleepsListFragment) viewHolder, presenter);
        }

        // Creates a new presenter for the fragment
        @Override
        public g b(Object viewHolder) {
            return createPresenter((SleepsListFragment) viewHolder);
        }

        public void bindPresenter(final SleepsListFragment viewHolder, final g presenter) {
            // Any other presenter type throws ClassCastException. Null is stored as is.
            viewHolder.presenter = (HistoryPresenter2) presenter;
        }

        public g<?> createPresenter(final SleepsListFragment viewHolder) {
            // viewHolder is unused. Every call returns a fresh presenter.
            return new HistoryPresenter2();
        }
    }
}
