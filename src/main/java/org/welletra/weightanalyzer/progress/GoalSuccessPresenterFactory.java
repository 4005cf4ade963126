/*
 * Extends the MVP library's ViewStateProvider so that each getViewState call returns a new
 * TextNotifier as the view state.
 */
package org.welletra.weightanalyzer.progress;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import org.welletra.weightanalyzer.events.settings.TextNotifier;

public class GoalSuccessPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TextNotifier();
    }
}
