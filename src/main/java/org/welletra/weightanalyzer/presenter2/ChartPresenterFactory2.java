package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.WeightGraphViewDispatcher;

public class ChartPresenterFactory2 extends com.a.a.m {
    @Override
    public com.a.a.b.a_2<? extends com.a.a.i> a() {
        // Each call returns a new WeightGraphViewDispatcher instance.
        return new WeightGraphViewDispatcher();
    }
}
