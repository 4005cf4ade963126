/*
 * Lets Moxy build a ProductEditPresenter and put it into FoodAddProductActivity.
 * getPresenterFields returns one binding. Its providePresenter creates the presenter and its bind
 * assigns it. Unlike most sibling providers, the assignment targets the productPresenter field
 * rather than a field named presenter.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.ProductEditPresenter;

/**
 * Binds a ProductEditPresenter into FoodAddProductActivity; getPresenterFields() returns a fresh single-binding
 * list each call.
 */
public class FoodAddProductPresenterProvider extends PresenterBinder< FoodAddProductActivity > {

    public FoodAddProductPresenterProvider() {
    }

    @Override
    public List< PresenterField < FoodAddProductActivity > > getPresenterFields() {
        // A new list per call that holds only this binding.
        List< PresenterField < FoodAddProductActivity > > binds = new ArrayList < PresenterField <  FoodAddProductActivity > >( );
        binds.add( new FoodAddProductPresenterBinding(  ) );

        return binds;
    }

    public class FoodAddProductPresenterBinding extends PresenterField {

        public FoodAddProductPresenterBinding() {
            // "presenter" and ProductEditPresenter.class correspond to productPresenter and the cast in
            // setPresenter.
            super("presenter", PresenterType.LOCAL, null, ProductEditPresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            // Casting the raw injectable throws ClassCastException for anything but a
            // FoodAddProductActivity.
            setPresenter((FoodAddProductActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((FoodAddProductActivity) injectable);
        }

        public void setPresenter( FoodAddProductActivity target, MvpPresenter presenter ) {
            // The cast fails for any presenter type other than ProductEditPresenter.
            // productPresenter must be non-private to be written from this separate class.
            target.productPresenter = (ProductEditPresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(FoodAddProductActivity translationHolder) {
            // The activity argument is not used, so every call returns an independent presenter.
            return new ProductEditPresenter( );
        }

    }


}
