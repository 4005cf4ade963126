/*
 * Lets the Moxy framework attach a FoodListPresenter to FoodSearchProductActivity.
 * getPresenterFields produces one binding under the tag "presenter" with LOCAL scope. That
 * binding's providePresenter returns a new presenter, and bind stores a presenter into the
 * activity's presenter field.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.FoodListPresenter;

/**
 * Binds a FoodListPresenter into FoodSearchProductActivity; getPresenterFields() returns only this binding, in a
 * new list each time.
 */
public class FoodSearchProductPresenterProvider extends PresenterBinder< FoodSearchProductActivity > {

    public FoodSearchProductPresenterProvider() {
    }

    @Override
    public List< PresenterField < FoodSearchProductActivity > > getPresenterFields() {
        // The list is created fresh, so edits by a caller never reach later calls.
        List< PresenterField < FoodSearchProductActivity > > binds = new ArrayList < PresenterField <  FoodSearchProductActivity > >( );
        binds.add( new FoodSearchProductPresenterBinding(  ) );

        return binds;
    }

    public class FoodSearchProductPresenterBinding extends PresenterField {

        public FoodSearchProductPresenterBinding() {
            // FoodListPresenter.class must match both newPresenter's result and the cast performed
            // in setPresenter.
            super("presenter", PresenterType.LOCAL, null, FoodListPresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            // Casting the raw injectable throws ClassCastException unless it is a
            // FoodSearchProductActivity.
            setPresenter((FoodSearchProductActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((FoodSearchProductActivity) injectable);
        }

        public void setPresenter( FoodSearchProductActivity target, MvpPresenter presenter ) {
            // Assigning overwrites any previous presenter. A presenter of any other type makes the
            // cast throw ClassCastException.
            target.presenter = (FoodListPresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(FoodSearchProductActivity translationHolder) {
            // Ignores the activity argument and always returns a new instance.
            return new FoodListPresenter( );
        }

    }


}
