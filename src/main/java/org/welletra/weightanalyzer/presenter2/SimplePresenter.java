/*
 * Presenter for a HomeView whose start only runs the base class start logic and sends nothing to
 * the view.
 */
package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.HomeView;

public class SimplePresenter extends BasePresenter<HomeView> {

    @Override
    protected void onStart() {
        super.onStart();
    }

}
