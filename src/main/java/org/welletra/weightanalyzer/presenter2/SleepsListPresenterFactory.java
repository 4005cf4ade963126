/*
 * Supplies the Moxy view state for a presenter: getViewState answers with an ItemsViewDispatcher,
 * which stands between the presenter and its MvpView.
 */
package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.ItemsViewDispatcher;

public class SleepsListPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // Each call returns a new ItemsViewDispatcher instance.
        return new ItemsViewDispatcher();
    }
}
