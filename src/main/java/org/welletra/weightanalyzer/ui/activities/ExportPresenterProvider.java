/*
 * Creates and injects an ExportPresenter for ExportActivity on behalf of the Moxy framework. The
 * one binding supplied by getPresenterFields pairs the tag "presenter" with LOCAL scope.
 * providePresenter constructs a presenter, and bind places it in the activity.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.ExportPresenter;

/**
 * Binds an ExportPresenter into ExportActivity through a single binding from getPresenterFields().
 */
public class ExportPresenterProvider extends PresenterBinder< ExportActivity > {

    public ExportPresenterProvider() {
    }

    @Override
    public List< PresenterField < ExportActivity > > getPresenterFields() {
        // Each call yields a separate list, so mutating it has no lasting effect.
        List< PresenterField < ExportActivity > > binds = new ArrayList < PresenterField <  ExportActivity > >( );
        binds.add( new ExportPresenterBinding(  ) );

        return binds;
    }

    public class ExportPresenterBinding extends PresenterField {

        public ExportPresenterBinding() {
            // ExportPresenter.class here must match both the constructed type and the cast in
            // setPresenter.
            super("presenter", PresenterType.LOCAL, null, ExportPresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            // Casting the raw argument throws ClassCastException for any other activity type.
            setPresenter((ExportActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((ExportActivity) injectable);
        }

        public void setPresenter( ExportActivity target, MvpPresenter presenter ) {
            // Overwrites the activity's presenter field, which must be visible within this
            // package.
            target.presenter = (ExportPresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(ExportActivity translationHolder) {
            return new ExportPresenter( );
        }

    }


}
