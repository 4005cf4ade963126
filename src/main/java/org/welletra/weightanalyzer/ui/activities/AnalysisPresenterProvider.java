package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.AnalysisPresenter2;

/**
 * Binds an AnalysisPresenter2 into AnalysisActivity; a() builds a one-element list on every call.
 */
public class AnalysisPresenterProvider extends j< AnalysisActivity > {

    public AnalysisPresenterProvider() {
    }

    @Override
    public List< a_2 < AnalysisActivity > > a() {
        List< a_2 < AnalysisActivity > > binds = new ArrayList < a_2 <  AnalysisActivity > >( );
        binds.add( new AnalysisPresenterBinding(  ) );

        return binds;
    }

    public class AnalysisPresenterBinding extends a_2 {

        public AnalysisPresenterBinding() {
            // The string "presenter" matches the activity field that setPresenter assigns.
            super("presenter", b_2.LOCAL, null, AnalysisPresenter2.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            setPresenter((AnalysisActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((AnalysisActivity) injectable);
        }

        public void setPresenter( AnalysisActivity target, g presenter ) {
            // newPresenter always returns an AnalysisPresenter2, so this cast holds for presenters
            // made here.
            target.presenter = (AnalysisPresenter2) presenter;
        }

        public g< ? > newPresenter(AnalysisActivity translationHolder) {
            return new AnalysisPresenter2( );
        }

    }


}
