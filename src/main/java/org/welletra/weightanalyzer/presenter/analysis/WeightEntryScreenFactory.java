/*
 * A Moxy ViewStateProvider that returns a new PinCodeViewBroadcaster as the view state each time
 * getViewState is called.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import org.welletra.weightanalyzer.events.PinCodeViewBroadcaster;

public class WeightEntryScreenFactory extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new PinCodeViewBroadcaster();
    }
}
