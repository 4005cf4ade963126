package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.AnalysisPresenter;

/**
 * Binds an AnalysisPresenter, not AnalysisPresenter2, into HealthAnalysisActivity; a() returns a
 * one-element list.
 */
public class HealthAnalysisPresenterProvider extends j< HealthAnalysisActivity > {

    public HealthAnalysisPresenterProvider() {
    }

    @Override
    public List< a_2 < HealthAnalysisActivity > > a() {
        List< a_2 < HealthAnalysisActivity > > binds = new ArrayList < a_2 <  HealthAnalysisActivity > >( );
        binds.add( new HealthAnalysisPresenterBinding(  ) );

        return binds;
    }

    public class HealthAnalysisPresenterBinding extends a_2 {

        public HealthAnalysisPresenterBinding() {
            // "presenter" is the activity field that setPresenter assigns.
            super("presenter", b_2.LOCAL, null, AnalysisPresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            setPresenter((HealthAnalysisActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((HealthAnalysisActivity) injectable);
        }

        public void setPresenter( HealthAnalysisActivity target, g presenter ) {
            // Presenters of another type make this cast throw ClassCastException.
            target.presenter = (AnalysisPresenter) presenter;
        }

        public g< ? > newPresenter(HealthAnalysisActivity translationHolder) {
            // A fresh instance per call; the argument is ignored.
            return new AnalysisPresenter( );
        }

    }


}
