package org.welletra.weightanalyzer.presenter2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import org.welletra.weightanalyzer.events2.FullVersionViewState;

/**
 * Each call to getViewState() returns a new FullVersionViewState, and nothing is cached.
 */
public class HistoryFragmentProvider extends ViewStateProvider{
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FullVersionViewState();
    }
}
