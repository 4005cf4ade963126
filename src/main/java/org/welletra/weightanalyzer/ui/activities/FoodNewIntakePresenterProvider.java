package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.FoodIntakePresenter;

/**
 * Binds a FoodIntakePresenter into FoodNewIntakeActivity; a() builds a new one-element list on
 * each call.
 */
public class FoodNewIntakePresenterProvider extends j< FoodNewIntakeActivity > {

    public FoodNewIntakePresenterProvider() {
    }

    @Override
    public List< a_2 < FoodNewIntakeActivity > > a() {
        List< a_2 < FoodNewIntakeActivity > > binds = new ArrayList < a_2 <  FoodNewIntakeActivity > >( );
        binds.add( new FoodNewIntakePresenterBinding(  ) );

        return binds;
    }

    /**
     * Inner, non-static class: creating it requires an enclosing provider instance.
     */
    public class FoodNewIntakePresenterBinding extends a_2 {

        public FoodNewIntakePresenterBinding() {
            super("presenter", b_2.LOCAL, null, FoodIntakePresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            setPresenter((FoodNewIntakeActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((FoodNewIntakeActivity) injectable);
        }

        public void setPresenter( FoodNewIntakeActivity target, g presenter ) {
            // Casting any other presenter type throws ClassCastException.
            target.presenter = (FoodIntakePresenter) presenter;
        }

        public g< ? > newPresenter(FoodNewIntakeActivity translationHolder) {
            // The activity argument is ignored.
            return new FoodIntakePresenter( );
        }

    }


}
