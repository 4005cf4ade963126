package org.welletra.weightanalyzer.presenter2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import org.welletra.weightanalyzer.events2.SummaryDispatcher;

/**
 * Each call to getViewState() returns a new SummaryDispatcher, and nothing is cached.
 */
public class FoodListFragmentProvider extends ViewStateProvider{

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SummaryDispatcher();
    }

}
