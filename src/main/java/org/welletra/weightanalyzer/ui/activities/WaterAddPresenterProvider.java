package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.WaterIntakePresenter;

/**
 * Binds a WaterIntakePresenter into WaterAddActivity; each call to a() builds a new one-element
 * list.
 */
public class WaterAddPresenterProvider extends j< WaterAddActivity > {

    public WaterAddPresenterProvider() {
    }

    @Override
    public List< a_2 < WaterAddActivity > > a() {
        List< a_2 < WaterAddActivity > > binds = new ArrayList < a_2 <  WaterAddActivity > >( );
        binds.add( new WaterAddPresenterBinding(  ) );

        return binds;
    }

    /**
     * A non-static inner class, so each binding needs an enclosing provider instance to be
     * created.
     */
    public class WaterAddPresenterBinding extends a_2 {

        public WaterAddPresenterBinding() {
            super("presenter", b_2.LOCAL, null, WaterIntakePresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            setPresenter((WaterAddActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((WaterAddActivity) injectable);
        }

        public void setPresenter( WaterAddActivity target, g presenter ) {
            // The cast fails with ClassCastException for any other presenter type.
            target.presenter = (WaterIntakePresenter) presenter;
        }

        public g< ? > newPresenter(WaterAddActivity translationHolder) {
            return new WaterIntakePresenter( );
        }

    }


}
