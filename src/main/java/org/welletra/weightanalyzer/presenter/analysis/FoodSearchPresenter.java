/*
 * Presenter for a ProductObserver view that adds nothing to BasePresenter; onCreate only calls the
 * superclass.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import org.welletra.weightanalyzer.events.ProductObserver;
import org.welletra.weightanalyzer.presenter.BasePresenter;

public class FoodSearchPresenter extends BasePresenter<ProductObserver> {

    @Override
    protected void onCreate() {
        super.onCreate();
    }
}
