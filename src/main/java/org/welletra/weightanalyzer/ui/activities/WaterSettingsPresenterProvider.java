package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.WeightRangePresenter;

/**
 * Binds a WeightRangePresenter into WaterSettingsActivity through the one binding returned by a().
 */
public class WaterSettingsPresenterProvider extends j< WaterSettingsActivity > {

    public WaterSettingsPresenterProvider() {
    }

    @Override
    public List< a_2 < WaterSettingsActivity > > a() {
        List< a_2 < WaterSettingsActivity > > binds = new ArrayList < a_2 <  WaterSettingsActivity > >( );
        binds.add( new WaterSettingsPresenterBinding(  ) );

        return binds;
    }

    public class WaterSettingsPresenterBinding extends a_2 {

        public WaterSettingsPresenterBinding() {
            // "presenter" is the field name that setPresenter writes on WaterSettingsActivity.
            super("presenter", b_2.LOCAL, null, WeightRangePresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            setPresenter((WaterSettingsActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((WaterSettingsActivity) injectable);
        }

        public void setPresenter( WaterSettingsActivity target, g presenter ) {
            // newPresenter and setPresenter must agree on WeightRangePresenter, otherwise this
            // cast throws ClassCastException.
            target.presenter = (WeightRangePresenter) presenter;
        }

        public g< ? > newPresenter(WaterSettingsActivity translationHolder) {
            // A new instance per call; the activity argument is ignored.
            return new WeightRangePresenter( );
        }

    }


}
