package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.ProductEditPresenter;

/**
 * Binds a ProductEditPresenter into FoodAddProductActivity; a() returns a fresh single-binding
 * list each call.
 */
public class FoodAddProductPresenterProvider extends j< FoodAddProductActivity > {

    public FoodAddProductPresenterProvider() {
    }

    @Override
    public List< a_2 < FoodAddProductActivity > > a() {
        List< a_2 < FoodAddProductActivity > > binds = new ArrayList < a_2 <  FoodAddProductActivity > >( );
        binds.add( new FoodAddProductPresenterBinding(  ) );

        return binds;
    }

    public class FoodAddProductPresenterBinding extends a_2 {

        public FoodAddProductPresenterBinding() {
            // "presenter" and ProductEditPresenter.class correspond to the field and cast in
            // setPresenter.
            super("presenter", b_2.LOCAL, null, ProductEditPresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            setPresenter((FoodAddProductActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((FoodAddProductActivity) injectable);
        }

        public void setPresenter( FoodAddProductActivity target, g presenter ) {
            // Any other presenter type makes this cast throw ClassCastException.
            target.presenter = (ProductEditPresenter) presenter;
        }

        public g< ? > newPresenter(FoodAddProductActivity translationHolder) {
            // The activity argument is unused.
            return new ProductEditPresenter( );
        }

    }


}
