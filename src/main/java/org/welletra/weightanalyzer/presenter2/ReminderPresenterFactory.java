package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.CheckListViewDispatcher;

/**
 * Supplies a new CheckListViewDispatcher on every call to getViewState().
 */
public class ReminderPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new CheckListViewDispatcher();
    }

}
