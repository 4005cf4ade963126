package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.events2.SpannedMeasureValueViewState;

public class MeasureItemPresenterFactory extends com.a.a.m {
    @Override
    public com.a.a.b.a_2<? extends com.a.a.i> a() {
        // Each call returns a new SpannedMeasureValueViewState instance.
        return new SpannedMeasureValueViewState();
    }
}
