/*
 * Lets Moxy create an AnalysisPresenter and inject it into HealthAnalysisActivity.
 * getPresenterFields returns one binding. providePresenter constructs the presenter with no
 * arguments, and bind writes a presenter to the activity's presenter field. The framework controls
 * when each runs, and the binding stores nothing.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.AnalysisPresenter;

/**
 * Binds an AnalysisPresenter, not AnalysisPresenter2, into HealthAnalysisActivity; getPresenterFields() returns a
 * one-element list.
 */
public class HealthAnalysisPresenterProvider extends PresenterBinder< HealthAnalysisActivity > {

    public HealthAnalysisPresenterProvider() {
    }

    @Override
    public List< PresenterField < HealthAnalysisActivity > > getPresenterFields() {
        // A new one-element list on each call.
        List< PresenterField < HealthAnalysisActivity > > binds = new ArrayList < PresenterField <  HealthAnalysisActivity > >( );
        binds.add( new HealthAnalysisPresenterBinding(  ) );

        return binds;
    }

    public class HealthAnalysisPresenterBinding extends PresenterField {

        public HealthAnalysisPresenterBinding() {
            // AnalysisPresenter.class here, the type in newPresenter and the cast in setPresenter
            // must all name the same class.
            super("presenter", PresenterType.LOCAL, null, AnalysisPresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            // Casting the raw argument throws ClassCastException if it is not a
            // HealthAnalysisActivity.
            setPresenter((HealthAnalysisActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((HealthAnalysisActivity) injectable);
        }

        public void setPresenter( HealthAnalysisActivity target, MvpPresenter presenter ) {
            // An AnalysisPresenter2 would not pass this cast. The activity's field must be
            // reachable from this package.
            target.presenter = (AnalysisPresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(HealthAnalysisActivity translationHolder) {
            return new AnalysisPresenter( );
        }

    }


}
