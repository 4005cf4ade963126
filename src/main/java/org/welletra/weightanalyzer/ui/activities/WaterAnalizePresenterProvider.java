/*
 * Lets Moxy give WaterAnalizeActivity a StartPresenter. The single binding from getPresenterFields
 * pairs the tag "presenter" with LOCAL scope. providePresenter builds a new StartPresenter, and
 * bind assigns a presenter to the activity's presenter field.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.StartPresenter;

/**
 * Binds a StartPresenter into WaterAnalizeActivity; getPresenterFields() yields just this one binding, in a new
 * list each time.
 */
public class WaterAnalizePresenterProvider extends PresenterBinder< WaterAnalizeActivity > {

    public WaterAnalizePresenterProvider() {
    }

    @Override
    public List< PresenterField < WaterAnalizeActivity > > getPresenterFields() {
        // A new list on every call, holding exactly this one binding.
        List< PresenterField < WaterAnalizeActivity > > binds = new ArrayList < PresenterField <  WaterAnalizeActivity > >( );
        binds.add( new WaterAnalizePresenterBinding(  ) );

        return binds;
    }

    public class WaterAnalizePresenterBinding extends PresenterField {

        public WaterAnalizePresenterBinding() {
            // StartPresenter.class must stay consistent with newPresenter and with the cast in
            // setPresenter.
            super("presenter", PresenterType.LOCAL, null, StartPresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            // Casting the raw argument fails with ClassCastException unless it is a
            // WaterAnalizeActivity.
            setPresenter((WaterAnalizeActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((WaterAnalizeActivity) injectable);
        }

        public void setPresenter( WaterAnalizeActivity target, MvpPresenter presenter ) {
            // Only a StartPresenter passes the cast. The activity's presenter field must be
            // accessible from this package.
            target.presenter = (StartPresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(WaterAnalizeActivity translationHolder) {
            // The activity argument is unused, so each call returns an independent presenter.
            return new StartPresenter( );
        }

    }


}
