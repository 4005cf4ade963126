/*
 * Hooks WaterSettingsActivity up to a WeightRangePresenter under the Moxy framework.
 * getPresenterFields returns one binding. Through it Moxy obtains a new presenter with
 * providePresenter and injects a presenter into the activity's presenter field with bind. The
 * framework picks the order of these calls.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.WeightRangePresenter;

/**
 * Binds a WeightRangePresenter into WaterSettingsActivity through the one binding returned by getPresenterFields().
 */
public class WaterSettingsPresenterProvider extends PresenterBinder< WaterSettingsActivity > {

    public WaterSettingsPresenterProvider() {
    }

    @Override
    public List< PresenterField < WaterSettingsActivity > > getPresenterFields() {
        // Created anew per call; callers may change it without affecting this provider.
        List< PresenterField < WaterSettingsActivity > > binds = new ArrayList < PresenterField <  WaterSettingsActivity > >( );
        binds.add( new WaterSettingsPresenterBinding(  ) );

        return binds;
    }

    public class WaterSettingsPresenterBinding extends PresenterField {

        public WaterSettingsPresenterBinding() {
            // WeightRangePresenter.class must match the type built in newPresenter and the cast in
            // setPresenter.
            super("presenter", PresenterType.LOCAL, null, WeightRangePresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            // The raw injectable is cast, so any other activity type throws ClassCastException.
            setPresenter((WaterSettingsActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((WaterSettingsActivity) injectable);
        }

        public void setPresenter( WaterSettingsActivity target, MvpPresenter presenter ) {
            // Overwrites the activity's presenter field, which must be visible within this
            // package. Any presenter other than a WeightRangePresenter throws ClassCastException.
            target.presenter = (WeightRangePresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(WaterSettingsActivity translationHolder) {
            return new WeightRangePresenter( );
        }

    }


}
