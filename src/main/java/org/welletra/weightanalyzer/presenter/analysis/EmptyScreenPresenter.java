/*
 * Presenter for a GenericListener view that adds no behaviour of its own; onCreate only runs the
 * BasePresenter setup.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import org.welletra.weightanalyzer.events.GenericListener;
import org.welletra.weightanalyzer.presenter.BasePresenter;

/**
 * Empty screen presenter without own logic
 */


public class EmptyScreenPresenter extends BasePresenter<GenericListener>
{
    @Override
    protected void onCreate()
    {
        super.onCreate();
    }
}
