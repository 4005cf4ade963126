/*
 * Provides EnterPinActivity with a PinPresenter through Moxy. getPresenterFields exposes one
 * binding. That binding's providePresenter makes a new PinPresenter, and its bind assigns a
 * presenter to the activity's presenter field. The framework decides the order of these calls.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.PinPresenter;

/**
 * Binds a PinPresenter into EnterPinActivity; the list from getPresenterFields() has exactly one entry.
 */
public class EnterPinPresenterProvider extends PresenterBinder< EnterPinActivity > {

    public EnterPinPresenterProvider() {
    }

    @Override
    public List< PresenterField < EnterPinActivity > > getPresenterFields() {
        // Built anew on each call; the caller may modify it freely.
        List< PresenterField < EnterPinActivity > > binds = new ArrayList < PresenterField <  EnterPinActivity > >( );
        binds.add( new EnterPinPresenterBinding(  ) );

        return binds;
    }

    public class EnterPinPresenterBinding extends PresenterField {

        public EnterPinPresenterBinding() {
            // The arguments name the field tag, its LOCAL scope and PinPresenter as the expected
            // class.
            super("presenter", PresenterType.LOCAL, null, PinPresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            setPresenter((EnterPinActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            // The argument passed to newPresenter is not read; the presenter is built without
            // reference to the activity.
            return newPresenter((EnterPinActivity) injectable);
        }

        public void setPresenter( EnterPinActivity target, MvpPresenter presenter ) {
            // Throws ClassCastException unless the presenter is a PinPresenter. Needs package
            // access to the activity's field.
            target.presenter = (PinPresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(EnterPinActivity translationHolder) {
            return new PinPresenter( );
        }

    }


}
