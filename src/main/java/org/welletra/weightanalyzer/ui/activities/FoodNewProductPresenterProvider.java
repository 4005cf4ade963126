package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.FoodPresenter;

/**
 * Binds a FoodPresenter into FoodNewProductActivity through one binding from a().
 */
public class FoodNewProductPresenterProvider extends j< FoodNewProductActivity > {

    public FoodNewProductPresenterProvider() {
    }

    @Override
    public List< a_2 < FoodNewProductActivity > > a() {
        List< a_2 < FoodNewProductActivity > > binds = new ArrayList < a_2 <  FoodNewProductActivity > >( );
        binds.add( new FoodNewProductPresenterBinding(  ) );

        return binds;
    }

    public class FoodNewProductPresenterBinding extends a_2 {

        public FoodNewProductPresenterBinding() {
            // "presenter" is the field on FoodNewProductActivity that setPresenter assigns.
            super("presenter", b_2.LOCAL, null, FoodPresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            // The injectable must be a FoodNewProductActivity, or the cast throws
            // ClassCastException.
            setPresenter((FoodNewProductActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((FoodNewProductActivity) injectable);
        }

        public void setPresenter( FoodNewProductActivity target, g presenter ) {
            target.presenter = (FoodPresenter) presenter;
        }

        public g< ? > newPresenter(FoodNewProductActivity translationHolder) {
            // New instance each call.
            return new FoodPresenter( );
        }

    }


}
