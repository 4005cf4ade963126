/*
 * Gives Moxy a view-state provider whose getViewState returns a new TextBroadcaster each time a
 * view state is requested.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import org.welletra.weightanalyzer.events.TextBroadcaster;

public class HistoryFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TextBroadcaster();
    }
}
