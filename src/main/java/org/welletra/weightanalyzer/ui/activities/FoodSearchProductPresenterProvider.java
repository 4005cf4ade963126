package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.FoodListPresenter;

/**
 * Binds a FoodListPresenter into FoodSearchProductActivity; a() returns only this binding, in a
 * new list each time.
 */
public class FoodSearchProductPresenterProvider extends j< FoodSearchProductActivity > {

    public FoodSearchProductPresenterProvider() {
    }

    @Override
    public List< a_2 < FoodSearchProductActivity > > a() {
        List< a_2 < FoodSearchProductActivity > > binds = new ArrayList < a_2 <  FoodSearchProductActivity > >( );
        binds.add( new FoodSearchProductPresenterBinding(  ) );

        return binds;
    }

    public class FoodSearchProductPresenterBinding extends a_2 {

        public FoodSearchProductPresenterBinding() {
            // FoodListPresenter.class names the same type that newPresenter creates and
            // setPresenter casts to.
            super("presenter", b_2.LOCAL, null, FoodListPresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            setPresenter((FoodSearchProductActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((FoodSearchProductActivity) injectable);
        }

        public void setPresenter( FoodSearchProductActivity target, g presenter ) {
            // Throws ClassCastException for presenters of any other type.
            target.presenter = (FoodListPresenter) presenter;
        }

        public g< ? > newPresenter(FoodSearchProductActivity translationHolder) {
            return new FoodListPresenter( );
        }

    }


}
