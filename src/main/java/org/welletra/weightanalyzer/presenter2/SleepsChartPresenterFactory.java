/*
 * Supplies the MVP view state for the sleeps chart by creating a WeightGraphViewDispatcher.
 */
package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.WeightGraphViewDispatcher;

public class SleepsChartPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {
    /**
     * Matches the WeightGraphView that SleepsChartPresenter is typed on.
     */
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // Each call returns a new WeightGraphViewDispatcher instance.
        return new WeightGraphViewDispatcher();
    }
}
