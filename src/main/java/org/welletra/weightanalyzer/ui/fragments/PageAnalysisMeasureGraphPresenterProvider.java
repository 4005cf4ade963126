/*
 * Supplies Moxy with the one presenter binding for PageAnalysisMeasureGraphFragment, pairing it
 * with a MeasureDetailPresenter. providePresenter builds the presenter and bind puts it into the
 * fragment's presenter field, each by casting the holder and forwarding to a typed helper.
 */
package org.welletra.weightanalyzer.ui.fragments;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import org.welletra.weightanalyzer.presenter2.MeasureDetailPresenter;

/**
 * Each call to getPresenterFields() builds a new list holding exactly one binding for this fragment.
 */
public class PageAnalysisMeasureGraphPresenterProvider extends PresenterBinder<PageAnalysisMeasureGraphFragment> {

    @Override
    public List<PresenterField<PageAnalysisMeasureGraphFragment>> getPresenterFields() {
        List<PresenterField<PageAnalysisMeasureGraphFragment>> bindings = new ArrayList<>();
        bindings.add(new PresenterBinding());
        return bindings;
    }
  
    public class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            // The name "presenter" and MeasureDetailPresenter.class must stay in step with the
            // field and cast in bindPresenter and with the type created in createPresenter.
            super("presenter", PresenterType.LOCAL, null, MeasureDetailPresenter.class);
        }

        // Binds the given presenter to the fragment
        @Override
        public void bind(Object viewHolder, MvpPresenter presenter) {
            bindPresenter((PageAnalysisMeasureGraphFragment) viewHolder, presenter);
        }

        // Creates a new presenter for the fragment
        @Override
        public MvpPresenter providePresenter(Object viewHolder) {
            return createPresenter((PageAnalysisMeasureGraphFragment) viewHolder);
        }

        public void bindPresenter(final PageAnalysisMeasureGraphFragment viewHolder, final MvpPresenter presenter) {
            // Any presenter of another class makes this cast throw ClassCastException.
            viewHolder.presenter = (MeasureDetailPresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(final PageAnalysisMeasureGraphFragment viewHolder) {
            // No state is taken from the fragment, and every call returns a new instance.
            return new MeasureDetailPresenter();
        }
    }
}
