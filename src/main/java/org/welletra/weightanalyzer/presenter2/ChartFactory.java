/*
 * Lets the Moxy MVP framework obtain a view state: getViewState builds a
 * HeightGraphViewDispatcher, an MvpViewState that sits between a presenter and its view.
 */
package org.welletra.weightanalyzer.presenter2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import org.welletra.weightanalyzer.events2.HeightGraphViewDispatcher;

public class ChartFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call to getViewState() returns a new HeightGraphViewDispatcher instance.
        return new HeightGraphViewDispatcher();
    }
}
