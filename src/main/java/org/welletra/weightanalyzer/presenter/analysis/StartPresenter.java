/*
 * Presenter for a SilentListener view that adds no behaviour; onCreate only runs the BasePresenter
 * step.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import org.welletra.weightanalyzer.events.SilentListener;
import org.welletra.weightanalyzer.presenter.BasePresenter;

public class StartPresenter extends BasePresenter<SilentListener>
{
    @Override
    protected void onCreate()
    {
        super.onCreate();
    }
}
