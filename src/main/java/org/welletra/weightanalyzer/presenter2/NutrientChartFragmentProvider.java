package org.welletra.weightanalyzer.presenter2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import org.welletra.weightanalyzer.events2.ItemsDispatcher;

/**
 * Each call to getViewState() returns a new ItemsDispatcher, and nothing is cached.
 */
public class NutrientChartFragmentProvider extends ViewStateProvider{

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ItemsDispatcher();
    }
}
