package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.IntakeViewDispatcher;

/**
 * Supplies a new IntakeViewDispatcher on every call to a().
 */
public class HistoryPresenterFactory extends com.a.a.m {

    @Override
    public com.a.a.b.a_2<? extends com.a.a.i> a() {
        return new IntakeViewDispatcher();
    }

}
