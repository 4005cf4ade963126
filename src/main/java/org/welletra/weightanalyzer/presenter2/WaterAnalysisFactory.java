package org.welletra.weightanalyzer.presenter2;

import com.app.di.i;
import com.app.di.m;
import com.a.a.b.a_2;
import org.welletra.weightanalyzer.events2.SummaryListViewDispatcher;

public class WaterAnalysisFactory extends m {
    @Override
    public a_2<? extends i> a() {
        // Each call to a() returns a new SummaryListViewDispatcher instance.
        return new SummaryListViewDispatcher();
    }
}
