package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.PairMeasureValueViewState;

public class HealthItemPresenterFactory extends com.a.a.m {
    @Override
    public com.a.a.b.a_2<? extends com.a.a.i> a() {
        // Each call returns a new PairMeasureValueViewState instance.
        return new PairMeasureValueViewState();
    }
}
