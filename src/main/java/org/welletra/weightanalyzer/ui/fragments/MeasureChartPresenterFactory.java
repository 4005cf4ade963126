package org.welletra.weightanalyzer.ui.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.presenter2.MeasureChartPresenter;

/**
 * Factory for creating {@link MeasureChartPresenter} instances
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
     * be MeasureChartPresenter.
     */
    public class ChartPresenterBinding extends PresenterField<MyMeasureChartFragment> {

        public ChartPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, MeasureChartPresenter.class);
        }

        @Override
        public void bind(MyMeasureChartFragment target, MvpPresenter presenter) {
            // This throws ClassCastException if anything other than a MeasureChartPresenter is handed
            // in.
            target.presenter = (MeasureChartPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MyMeasureChartFragment target) {
            return new MeasureChartPresenter();
        }
    }
}
