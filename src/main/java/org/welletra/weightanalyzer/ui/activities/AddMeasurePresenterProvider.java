package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.MeasurePresenter;

/**
 * Binds a MeasurePresenter into AddMeasureActivity; a() returns a fresh list with this single
 * binding.
 */
public class AddMeasurePresenterProvider extends j< AddMeasureActivity > {

    public AddMeasurePresenterProvider() {
    }

    @Override
    public List< a_2 < AddMeasureActivity > > a() {
        List< a_2 < AddMeasureActivity > > binds = new ArrayList < a_2 <  AddMeasureActivity > >( );
        binds.add( new AddMeasurePresenterBinding(  ) );

        return binds;
    }

    public class AddMeasurePresenterBinding extends a_2 {

        public AddMeasurePresenterBinding() {
            // The field name "presenter" and MeasurePresenter.class match the field and type used
            // in setPresenter.
            super("presenter", b_2.LOCAL, null, MeasurePresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            // Throws ClassCastException if the injectable is not an AddMeasureActivity.
            setPresenter((AddMeasureActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((AddMeasureActivity) injectable);
        }

        public void setPresenter( AddMeasureActivity target, g presenter ) {
            target.presenter = (MeasurePresenter) presenter;
        }

        public g< ? > newPresenter(AddMeasureActivity translationHolder) {
            return new MeasurePresenter( );
        }

    }


}
