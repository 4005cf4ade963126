package org.welletra.weightanalyzer.presenter2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import org.welletra.weightanalyzer.events2.WaistDispatcher;

/**
 * Each call to getViewState() returns a new WaistDispatcher, and nothing is cached.
 */
public class WaistFragmentProvider extends ViewStateProvider{

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new WaistDispatcher();
    }

}
