/*
 * Extends the MVP library's ViewStateProvider so that each getViewState call returns a new
 * TextPairNotifier as the view state.
 */
package org.welletra.weightanalyzer.progress;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import org.welletra.weightanalyzer.events.settings.TextPairNotifier;

public class GoalFailurePresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TextPairNotifier();
    }
}
