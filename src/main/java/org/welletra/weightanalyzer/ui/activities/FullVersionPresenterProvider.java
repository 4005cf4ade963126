package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.FoodSearchPresenter;

/**
 * Binds a FoodSearchPresenter into FullVersionActivity; the list from a() holds this single
 * binding.
 */
public class FullVersionPresenterProvider extends j< FullVersionActivity > {

    public FullVersionPresenterProvider() {
    }

    @Override
    public List< a_2 < FullVersionActivity > > a() {
        List< a_2 < FullVersionActivity > > binds = new ArrayList < a_2 <  FullVersionActivity > >( );
        binds.add( new FullVersionPresenterBinding(  ) );

        return binds;
    }

    public class FullVersionPresenterBinding extends a_2 {

        public FullVersionPresenterBinding() {
            super("presenter", b_2.LOCAL, null, FoodSearchPresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            // Throws ClassCastException when the injectable is not a FullVersionActivity.
            setPresenter((FullVersionActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((FullVersionActivity) injectable);
        }

        public void setPresenter( FullVersionActivity target, g presenter ) {
            // Holds for presenters from newPresenter, which only returns FoodSearchPresenter.
            target.presenter = (FoodSearchPresenter) presenter;
        }

        public g< ? > newPresenter(FullVersionActivity translationHolder) {
            // Activity argument unused; nothing is cached.
            return new FoodSearchPresenter( );
        }

    }


}
