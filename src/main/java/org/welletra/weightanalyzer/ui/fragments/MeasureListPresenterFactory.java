/*
 * Supplies the MVP library with one presenter binding for MyMeasureListFragment. The binding
 * creates a MeasureHistoryPresenter and writes it into the fragment's presenter field. Each call
 * to getPresenterFields builds a new list that holds a single ListPresenterBinding.
 */
package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.MeasureHistoryPresenter;

/**
 * Factory for creating {@link MeasureHistoryPresenter} instances
 */

public class MeasureListPresenterFactory extends PresenterBinder<MyMeasureListFragment> {
    @Override
    public List<PresenterField<MyMeasureListFragment>> getPresenterFields() {
        ArrayList<PresenterField<MyMeasureListFragment>> bindings = new ArrayList<PresenterField<MyMeasureListFragment>>();
        bindings.add(new ListPresenterBinding());
        return bindings;
    }

    public class ListPresenterBinding extends PresenterField<MyMeasureListFragment> {

        public ListPresenterBinding() {
            // The field name, the LOCAL type, the null tag and MeasureHistoryPresenter.class
            // passed here must agree with the cast in bind and the instance from providePresenter.
            super("presenter", PresenterType.LOCAL, null, MeasureHistoryPresenter.class);
        }

        @Override
        public void bind(MyMeasureListFragment target, MvpPresenter presenter) {
            // A presenter of any other class makes this cast throw ClassCastException.
            target.presenter = (MeasureHistoryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MyMeasureListFragment target) {
            // Each call returns a fresh presenter and ignores the target fragment.
            return new MeasureHistoryPresenter();
        }
    }
}
