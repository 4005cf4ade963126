/*
 * Extends the MVP library's ViewStateProvider so that each getViewState call returns a new
 * UpdateNotifier as the view state.
 */
package org.welletra.weightanalyzer.progress;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import org.welletra.weightanalyzer.events.settings.UpdateNotifier;

public class SchedulePresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new UpdateNotifier();
    }
}
