package org.welletra.weightanalyzer.presenter2;

import com.app.di.Factory;
import com.app.di.MvpView;
import com.app.di.viewstate.ViewState;

import org.welletra.weightanalyzer.events2.WeightAnalysisViewState;

/**
 * Creates a new WeightAnalysisViewState on every call.
 */
public class PeriodPresenterFactory extends Factory {

    @Override
    public ViewState<? extends MvpView> createViewState() {
        return new WeightAnalysisViewState();
    }
}
