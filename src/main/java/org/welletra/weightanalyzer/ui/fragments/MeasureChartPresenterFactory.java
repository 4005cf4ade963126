package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.ChartPresenter2;

/**
 * Factory for creating {@link ChartPresenter2} instances
 */

public class MeasureChartPresenterFactory extends PresenterBinder<MyMeasureChartFragment> {
    @Override
    public List<PresenterField<MyMeasureChartFragment>> getPresenterFields() {
        // The list holds exactly one binding, for the fragment's "presenter" field.
        ArrayList<PresenterField<MyMeasureChartFragment>> bindings = new ArrayList<PresenterField<MyMeasureChartFragment>>();
        bindings.add(new ChartPresenterBinding());
        return bindings;
    }

    /**
     * The class passed to super, the cast in bind and the instance from providePresenter must all
     * be ChartPresenter2.
     */
    public class ChartPresenterBinding extends PresenterField<MyMeasureChartFragment> {

        public ChartPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, ChartPresenter2.class);
        }

        @Override
        public void bind(MyMeasureChartFragment target, MvpPresenter presenter) {
            // This throws ClassCastException if anything other than a ChartPresenter2 is handed
            // in.
            target.presenter = (ChartPresenter2) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MyMeasureChartFragment target) {
            return new ChartPresenter2();
        }
    }
}
