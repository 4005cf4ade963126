package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.ExportPresenter;

/**
 * Binds an ExportPresenter into ExportActivity through a single binding from a().
 */
public class ExportPresenterProvider extends j< ExportActivity > {

    public ExportPresenterProvider() {
    }

    @Override
    public List< a_2 < ExportActivity > > a() {
        List< a_2 < ExportActivity > > binds = new ArrayList < a_2 <  ExportActivity > >( );
        binds.add( new ExportPresenterBinding(  ) );

        return binds;
    }

    public class ExportPresenterBinding extends a_2 {

        public ExportPresenterBinding() {
            super("presenter", b_2.LOCAL, null, ExportPresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            // The cast throws ClassCastException if the injectable is not an ExportActivity.
            setPresenter((ExportActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((ExportActivity) injectable);
        }

        public void setPresenter( ExportActivity target, g presenter ) {
            target.presenter = (ExportPresenter) presenter;
        }

        public g< ? > newPresenter(ExportActivity translationHolder) {
            // Ignores its argument; a fresh ExportPresenter is made per call, never reused.
            return new ExportPresenter( );
        }

    }


}
