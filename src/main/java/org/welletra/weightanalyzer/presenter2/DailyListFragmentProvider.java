package org.welletra.weightanalyzer.presenter2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import org.welletra.weightanalyzer.events2.ItemsViewState;

/**
 * Each call to getViewState() returns a new ItemsViewState, and nothing is cached.
 */
public class DailyListFragmentProvider extends ViewStateProvider{
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ItemsViewState();
    }
}
