package org.welletra.weightanalyzer.presenter2;

import com.app.di.i;
import com.app.di.m;
import com.a.a.b.a_2;

import org.welletra.weightanalyzer.events2.MaxWeightDispatcher;

/**
 * Returns a new MaxWeightDispatcher each time it is called.
 */
public class BmiPresenterFactory extends m {

    @Override
    public a_2<? extends i> a() {
        return new MaxWeightDispatcher();
    }

}
