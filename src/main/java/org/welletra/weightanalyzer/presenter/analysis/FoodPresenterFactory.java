/*
 * Extends the MVP library's ViewStateProvider so that each getViewState call returns a new
 * ProductObserver notifier, ProductNotifier, as the view state.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import org.welletra.weightanalyzer.events.ProductNotifier;

public class FoodPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProductNotifier();
    }
}
