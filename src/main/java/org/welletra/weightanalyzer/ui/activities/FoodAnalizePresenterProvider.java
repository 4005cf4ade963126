package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.EmptyScreenPresenter;

/**
 * Binds an EmptyScreenPresenter into FoodAnalizeActivity; only this one binding is listed.
 */
public class FoodAnalizePresenterProvider extends j< FoodAnalizeActivity > {

    public FoodAnalizePresenterProvider() {
    }

    @Override
    public List< a_2 < FoodAnalizeActivity > > a() {
        List< a_2 < FoodAnalizeActivity > > binds = new ArrayList < a_2 <  FoodAnalizeActivity > >( );
        binds.add( new FoodAnalizePresenterBinding(  ) );

        return binds;
    }

    public class FoodAnalizePresenterBinding extends a_2 {

        public FoodAnalizePresenterBinding() {
            super("presenter", b_2.LOCAL, null, EmptyScreenPresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            // Throws ClassCastException if the injectable is not a FoodAnalizeActivity.
            setPresenter((FoodAnalizeActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((FoodAnalizeActivity) injectable);
        }

        public void setPresenter( FoodAnalizeActivity target, g presenter ) {
            // Holds because newPresenter only ever returns an EmptyScreenPresenter.
            target.presenter = (EmptyScreenPresenter) presenter;
        }

        public g< ? > newPresenter(FoodAnalizeActivity translationHolder) {
            // A new instance per call.
            return new EmptyScreenPresenter( );
        }

    }


}
