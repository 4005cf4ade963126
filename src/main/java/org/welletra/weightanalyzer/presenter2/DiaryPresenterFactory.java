package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.WeatherViewDispatcher;

/**
 * Supplies a new WeatherViewDispatcher on every call to getViewState().
 */
public class DiaryPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new WeatherViewDispatcher();
    }

}
