/*
 * Supplies a view state to Moxy: each getViewState call builds a new WeightAnalysisViewState.
 */
package org.welletra.weightanalyzer.presenter2;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

import org.welletra.weightanalyzer.events2.WeightAnalysisViewState;

public class PeriodPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new WeightAnalysisViewState();
    }
}
