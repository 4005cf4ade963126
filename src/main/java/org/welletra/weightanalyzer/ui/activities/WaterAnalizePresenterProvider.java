package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.StartPresenter;

/**
 * Binds a StartPresenter into WaterAnalizeActivity; a() yields just this one binding, in a new
 * list each time.
 */
public class WaterAnalizePresenterProvider extends j< WaterAnalizeActivity > {

    public WaterAnalizePresenterProvider() {
    }

    @Override
    public List< a_2 < WaterAnalizeActivity > > a() {
        List< a_2 < WaterAnalizeActivity > > binds = new ArrayList < a_2 <  WaterAnalizeActivity > >( );
        binds.add( new WaterAnalizePresenterBinding(  ) );

        return binds;
    }

    public class WaterAnalizePresenterBinding extends a_2 {

        public WaterAnalizePresenterBinding() {
            super("presenter", b_2.LOCAL, null, StartPresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            // Casting the injectable fails with ClassCastException if it is not a
            // WaterAnalizeActivity.
            setPresenter((WaterAnalizeActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((WaterAnalizeActivity) injectable);
        }

        public void setPresenter( WaterAnalizeActivity target, g presenter ) {
            target.presenter = (StartPresenter) presenter;
        }

        public g< ? > newPresenter(WaterAnalizeActivity translationHolder) {
            // The activity argument is unused; a fresh StartPresenter is made per call.
            return new StartPresenter( );
        }

    }


}
