package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.HomeViewDispatcher;

/**
 * Supplies a new HomeViewDispatcher on every call to getViewState().
 */
public class ProfilePresenterFactory extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new HomeViewDispatcher();
    }

}
