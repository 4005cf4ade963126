package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.IntakeViewDispatcher;

/**
 * Supplies a new IntakeViewDispatcher on every call to getViewState().
 */
public class HistoryPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new IntakeViewDispatcher();
    }

}
