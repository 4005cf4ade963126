/*
 * Binds a FoodSearchPresenter into FullVersionActivity through Moxy. Moxy reads the single binding
 * returned by getPresenterFields. It asks that binding for a new presenter via providePresenter
 * and passes a presenter to bind, which writes it into the activity's presenter field.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.FoodSearchPresenter;

/**
 * Binds a FoodSearchPresenter into FullVersionActivity; the list from getPresenterFields() holds this single
 * binding.
 */
public class FullVersionPresenterProvider extends PresenterBinder< FullVersionActivity > {

    public FullVersionPresenterProvider() {
    }

    @Override
    public List< PresenterField < FullVersionActivity > > getPresenterFields() {
        // Creates a new list every call containing only this binding.
        List< PresenterField < FullVersionActivity > > binds = new ArrayList < PresenterField <  FullVersionActivity > >( );
        binds.add( new FullVersionPresenterBinding(  ) );

        return binds;
    }

    public class FullVersionPresenterBinding extends PresenterField {

        public FullVersionPresenterBinding() {
            // The LOCAL type and FoodSearchPresenter.class must agree with newPresenter and the
            // cast in setPresenter.
            super("presenter", PresenterType.LOCAL, null, FoodSearchPresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            // The raw injectable is cast, so another activity type causes a ClassCastException.
            setPresenter((FullVersionActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((FullVersionActivity) injectable);
        }

        public void setPresenter( FullVersionActivity target, MvpPresenter presenter ) {
            // The cast accepts only a FoodSearchPresenter. The activity's field needs package or
            // wider visibility.
            target.presenter = (FoodSearchPresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(FullVersionActivity translationHolder) {
            return new FoodSearchPresenter( );
        }

    }


}
