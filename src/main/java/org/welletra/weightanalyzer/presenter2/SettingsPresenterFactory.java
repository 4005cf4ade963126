package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.GraphViewDispatcher;

/**
 * Supplies a new GraphViewDispatcher on every call to a().
 */
public class SettingsPresenterFactory extends com.a.a.m {

    @Override
    public com.a.a.b.a_2<? extends com.a.a.i> a() {
        return new GraphViewDispatcher();
    }

}
