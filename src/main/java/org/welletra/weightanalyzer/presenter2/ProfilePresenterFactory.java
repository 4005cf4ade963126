package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.HomeViewDispatcher;

/**
 * Supplies a new HomeViewDispatcher on every call to a().
 */
public class ProfilePresenterFactory extends com.a.a.m {

    @Override
    public com.a.a.b.a_2<? extends com.a.a.i> a() {
        return new HomeViewDispatcher();
    }

}
