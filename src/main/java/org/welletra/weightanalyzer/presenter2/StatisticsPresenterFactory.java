package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.WaterViewDispatcher;

/**
 * Supplies a new WaterViewDispatcher on every call to getViewState().
 */
public class StatisticsPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new WaterViewDispatcher();
    }

}
