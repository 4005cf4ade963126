package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.GraphViewDispatcher;

/**
 * Supplies a new GraphViewDispatcher on every call to getViewState().
 */
public class SettingsPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new GraphViewDispatcher();
    }

}
