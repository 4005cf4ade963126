/*
 * Provides WaterAddActivity with a WaterIntakePresenter through Moxy. getPresenterFields exposes
 * one binding. Moxy calls providePresenter on it to construct a presenter, and bind to store a
 * presenter into the activity's presenter field. The binding keeps no state of its own.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.WaterIntakePresenter;

/**
 * Binds a WaterIntakePresenter into WaterAddActivity; each call to getPresenterFields() builds a new one-element
 * list.
 */
public class WaterAddPresenterProvider extends PresenterBinder< WaterAddActivity > {

    public WaterAddPresenterProvider() {
    }

    @Override
    public List< PresenterField < WaterAddActivity > > getPresenterFields() {
        // Each call yields a separate one-entry list that the caller may change.
        List< PresenterField < WaterAddActivity > > binds = new ArrayList < PresenterField <  WaterAddActivity > >( );
        binds.add( new WaterAddPresenterBinding(  ) );

        return binds;
    }

    public class WaterAddPresenterBinding extends PresenterField {

        public WaterAddPresenterBinding() {
            // WaterIntakePresenter.class must match newPresenter's result and the cast used in
            // setPresenter.
            super("presenter", PresenterType.LOCAL, null, WaterIntakePresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            // The raw injectable is cast, which throws ClassCastException for any other activity.
            setPresenter((WaterAddActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((WaterAddActivity) injectable);
        }

        public void setPresenter( WaterAddActivity target, MvpPresenter presenter ) {
            // Replaces any presenter already held, and throws ClassCastException for a presenter
            // that is not a WaterIntakePresenter.
            target.presenter = (WaterIntakePresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(WaterAddActivity translationHolder) {
            return new WaterIntakePresenter( );
        }

    }


}
