/*
 * Lets Moxy create an AnalysisPresenter2 and place it in AnalysisActivity. getPresenterFields
 * returns a single binding, which ties a LOCAL-scoped presenter to the tag "presenter".
 * providePresenter constructs it with no arguments, and bind writes it into the activity.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.AnalysisPresenter2;

/**
 * Binds an AnalysisPresenter2 into AnalysisActivity; getPresenterFields() builds a one-element list on every call.
 */
public class AnalysisPresenterProvider extends PresenterBinder< AnalysisActivity > {

    public AnalysisPresenterProvider() {
    }

    @Override
    public List< PresenterField < AnalysisActivity > > getPresenterFields() {
        List< PresenterField < AnalysisActivity > > binds = new ArrayList < PresenterField <  AnalysisActivity > >( );
        binds.add( new AnalysisPresenterBinding(  ) );

        return binds;
    }

    public class AnalysisPresenterBinding extends PresenterField {

        public AnalysisPresenterBinding() {
            // AnalysisPresenter2.class here must agree with the type created in newPresenter and
            // the cast in setPresenter.
            super("presenter", PresenterType.LOCAL, null, AnalysisPresenter2.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            // Both casts throw ClassCastException if the framework passes an object that is not an
            // AnalysisActivity.
            setPresenter((AnalysisActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((AnalysisActivity) injectable);
        }

        public void setPresenter( AnalysisActivity target, MvpPresenter presenter ) {
            // Overwrites any presenter the activity already holds, and needs the field to be
            // accessible from this package.
            target.presenter = (AnalysisPresenter2) presenter;
        }

        public MvpPresenter< ? > newPresenter(AnalysisActivity translationHolder) {
            return new AnalysisPresenter2( );
        }

    }


}
