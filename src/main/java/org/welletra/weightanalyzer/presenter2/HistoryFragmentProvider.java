package org.welletra.weightanalyzer.presenter2;

import com.app.di.i;
import com.app.di.m;
import com.a.a.b.a_2;
import org.welletra.weightanalyzer.events2.FullVersionViewState;

/**
 * Each call to a() returns a new FullVersionViewState, and nothing is cached.
 */
public class HistoryFragmentProvider extends m{
    @Override
    public a_2<? extends i> a() {
        return new FullVersionViewState();
    }
}
