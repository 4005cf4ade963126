/*
 * Equips FoodAnalizeActivity with an EmptyScreenPresenter through Moxy. The framework reads the
 * single binding from getPresenterFields, calls providePresenter to construct a presenter and
 * calls bind to store it in the activity's presenter field.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.EmptyScreenPresenter;

/**
 * Stateless, so any number of instances are interchangeable.
 */
public class FoodAnalizePresenterProvider extends PresenterBinder< FoodAnalizeActivity > {

    public FoodAnalizePresenterProvider() {
    }

    @Override
    public List< PresenterField < FoodAnalizeActivity > > getPresenterFields() {
        // Each call returns a new one-element list.
        List< PresenterField < FoodAnalizeActivity > > binds = new ArrayList < PresenterField <  FoodAnalizeActivity > >( );
        binds.add( new FoodAnalizePresenterBinding(  ) );

        return binds;
    }

    public class FoodAnalizePresenterBinding extends PresenterField {

        public FoodAnalizePresenterBinding() {
            // EmptyScreenPresenter.class must agree with newPresenter and with the cast in
            // setPresenter.
            super("presenter", PresenterType.LOCAL, null, EmptyScreenPresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            setPresenter((FoodAnalizeActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((FoodAnalizeActivity) injectable);
        }

        public void setPresenter( FoodAnalizeActivity target, MvpPresenter presenter ) {
            // Throws ClassCastException for a presenter of another type. Needs package access to
            // the activity's field.
            target.presenter = (EmptyScreenPresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(FoodAnalizeActivity translationHolder) {
            return new EmptyScreenPresenter( );
        }

    }


}
