/*
 * Presenter for a DialogView that adds nothing to the base class's first-attach hook chain.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import org.welletra.weightanalyzer.events.DialogView;
import org.welletra.weightanalyzer.presenter.BasePresenter;

public class SettingsPresenter extends BasePresenter<DialogView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }
}
