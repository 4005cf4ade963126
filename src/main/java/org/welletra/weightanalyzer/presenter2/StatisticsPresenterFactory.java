package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.WaterViewDispatcher;

/**
 * Supplies a new WaterViewDispatcher on every call to a().
 */
public class StatisticsPresenterFactory extends com.a.a.m {

    @Override
    public com.a.a.b.a_2<? extends com.a.a.i> a() {
        return new WaterViewDispatcher();
    }

}
