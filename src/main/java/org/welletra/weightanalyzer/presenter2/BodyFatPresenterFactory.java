package org.welletra.weightanalyzer.presenter2;

import com.app.di.i;
import com.app.di.m;
import com.a.a.b.a_2;

import org.welletra.weightanalyzer.events2.MeasureDispatcher;

/**
 * Returns a new MeasureDispatcher each time it is called.
 */
public class BodyFatPresenterFactory extends m {

    @Override
    public a_2<? extends i> a() {
        return new MeasureDispatcher();
    }

}
