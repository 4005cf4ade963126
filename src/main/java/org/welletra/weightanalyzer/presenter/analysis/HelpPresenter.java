/*
 * Presenter for an EmptyScreenView that adds no behaviour; onCreate only calls the BasePresenter
 * implementation.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import org.welletra.weightanalyzer.events.EmptyScreenView;
import org.welletra.weightanalyzer.presenter.BasePresenter;

public class HelpPresenter extends BasePresenter<EmptyScreenView>
{
    @Override
    protected void onCreate()
    {
        super.onCreate();
    }
}
