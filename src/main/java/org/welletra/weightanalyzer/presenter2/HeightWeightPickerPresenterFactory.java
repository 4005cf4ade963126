/*
 * Hands the Moxy MVP framework a new ProfileViewState on every getViewState call, so no state
 * object is shared between views.
 */
package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.ProfileViewState;

public class HeightWeightPickerPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new ProfileViewState();
    }
}
