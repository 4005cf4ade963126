package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.StringPairMeasureValueViewState;

public class HealthIndexPresenterFactory extends com.a.a.m {
    @Override
    public com.a.a.b.a_2<? extends com.a.a.i> a() {
        // Each call returns a new StringPairMeasureValueViewState instance.
        return new StringPairMeasureValueViewState();
    }
}
