/*
 * Supplies FoodNewProductActivity with a FoodPresenter for the Moxy framework. The one binding
 * from getPresenterFields creates a presenter in providePresenter and writes a presenter into the
 * activity in bind. When each happens is up to the framework.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.FoodPresenter;

/**
 * Binds a FoodPresenter into FoodNewProductActivity through one binding from getPresenterFields().
 */
public class FoodNewProductPresenterProvider extends PresenterBinder< FoodNewProductActivity > {

    public FoodNewProductPresenterProvider() {
    }

    @Override
    public List< PresenterField < FoodNewProductActivity > > getPresenterFields() {
        // A separate list each call, holding exactly one entry.
        List< PresenterField < FoodNewProductActivity > > binds = new ArrayList < PresenterField <  FoodNewProductActivity > >( );
        binds.add( new FoodNewProductPresenterBinding(  ) );

        return binds;
    }

    public class FoodNewProductPresenterBinding extends PresenterField {

        public FoodNewProductPresenterBinding() {
            // The class argument here must stay in step with the type built in newPresenter and
            // the cast in setPresenter.
            super("presenter", PresenterType.LOCAL, null, FoodPresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            setPresenter((FoodNewProductActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            // The activity is cast but not otherwise used when constructing the presenter.
            return newPresenter((FoodNewProductActivity) injectable);
        }

        public void setPresenter( FoodNewProductActivity target, MvpPresenter presenter ) {
            // Only a FoodPresenter passes this cast. The activity's presenter field must be
            // accessible from this package.
            target.presenter = (FoodPresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(FoodNewProductActivity translationHolder) {
            return new FoodPresenter( );
        }

    }


}
