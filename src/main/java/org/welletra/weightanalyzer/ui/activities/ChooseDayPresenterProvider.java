/*
 * Gives ChooseDayActivity a SchedulePresenter through Moxy's binder mechanism. The single binding
 * from getPresenterFields creates the presenter in providePresenter and stores it into the
 * activity's presenter field in bind. The framework decides when each is called.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.progress.SchedulePresenter;

/**
 * The presenter type comes from the progress package rather than the analysis package used by the
 * neighbouring providers.
 */
public class ChooseDayPresenterProvider extends PresenterBinder< ChooseDayActivity > {

    public ChooseDayPresenterProvider() {
    }

    @Override
    public List< PresenterField < ChooseDayActivity > > getPresenterFields() {
        // New one-element list each call, open to changes by the caller.
        List< PresenterField < ChooseDayActivity > > binds = new ArrayList < PresenterField <  ChooseDayActivity > >( );
        binds.add( new ChooseDayPresenterBinding(  ) );

        return binds;
    }

    public class ChooseDayPresenterBinding extends PresenterField {

        public ChooseDayPresenterBinding() {
            // The tag, LOCAL scope and SchedulePresenter.class describe the one field this binding
            // fills.
            super("presenter", PresenterType.LOCAL, null, SchedulePresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            setPresenter((ChooseDayActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((ChooseDayActivity) injectable);
        }

        public void setPresenter( ChooseDayActivity target, MvpPresenter presenter ) {
            // Any presenter that is not a SchedulePresenter makes this cast throw
            // ClassCastException.
            target.presenter = (SchedulePresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(ChooseDayActivity translationHolder) {
            return new SchedulePresenter( );
        }

    }


}
