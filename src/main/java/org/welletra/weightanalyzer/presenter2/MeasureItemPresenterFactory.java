/*
 * Hands the Moxy MVP framework a new SpannedMeasureValueViewState on every getViewState call, so
 * no state object is shared between views.
 */
package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.SpannedMeasureValueViewState;

public class MeasureItemPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new SpannedMeasureValueViewState();
    }
}
