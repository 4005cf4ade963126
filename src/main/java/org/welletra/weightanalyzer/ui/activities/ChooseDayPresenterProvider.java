package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.progress.SchedulePresenter;

/**
 * Binds a SchedulePresenter from the progress package into ChooseDayActivity; only this binding is
 * returned.
 */
public class ChooseDayPresenterProvider extends j< ChooseDayActivity > {

    public ChooseDayPresenterProvider() {
    }

    @Override
    public List< a_2 < ChooseDayActivity > > a() {
        List< a_2 < ChooseDayActivity > > binds = new ArrayList < a_2 <  ChooseDayActivity > >( );
        binds.add( new ChooseDayPresenterBinding(  ) );

        return binds;
    }

    public class ChooseDayPresenterBinding extends a_2 {

        public ChooseDayPresenterBinding() {
            super("presenter", b_2.LOCAL, null, SchedulePresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            // Any injectable that is not a ChooseDayActivity makes this cast throw
            // ClassCastException.
            setPresenter((ChooseDayActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((ChooseDayActivity) injectable);
        }

        public void setPresenter( ChooseDayActivity target, g presenter ) {
            target.presenter = (SchedulePresenter) presenter;
        }

        public g< ? > newPresenter(ChooseDayActivity translationHolder) {
            // The activity argument is unused; every call yields a new presenter.
            return new SchedulePresenter( );
        }

    }


}
