/*
 * Moxy view-state provider whose getViewState builds a new ProfileDispatcher on every call, so
 * callers never share one view-state instance.
 */
package org.welletra.weightanalyzer.presenter2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import org.welletra.weightanalyzer.events2.ProfileDispatcher;

public class IdealWeightPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileDispatcher();
    }

}
