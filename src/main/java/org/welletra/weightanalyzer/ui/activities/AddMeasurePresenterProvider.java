/*
 * Supplies AddMeasureActivity with its MeasurePresenter through the Moxy framework.
 * getPresenterFields hands over one binding object. Its providePresenter builds a new
 * MeasurePresenter, and its bind stores a presenter in the activity's presenter field. The
 * framework decides when each is called, and the binding keeps no state of its own.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.MeasurePresenter;

/**
 * Binds a MeasurePresenter into AddMeasureActivity; getPresenterFields() returns a fresh list with this single
 * binding.
 */
public class AddMeasurePresenterProvider extends PresenterBinder< AddMeasureActivity > {

    public AddMeasurePresenterProvider() {
    }

    @Override
    public List< PresenterField < AddMeasureActivity > > getPresenterFields() {
        // A new list is built on every call, so a caller that changes it does not affect later
        // calls.
        List< PresenterField < AddMeasureActivity > > binds = new ArrayList < PresenterField <  AddMeasureActivity > >( );
        binds.add( new AddMeasurePresenterBinding(  ) );

        return binds;
    }

    public class AddMeasurePresenterBinding extends PresenterField {

        public AddMeasurePresenterBinding() {
            // The tag "presenter", LOCAL scope and MeasurePresenter.class describe the single
            // activity field this binding fills.
            super("presenter", PresenterType.LOCAL, null, MeasurePresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            setPresenter((AddMeasureActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((AddMeasureActivity) injectable);
        }

        public void setPresenter( AddMeasureActivity target, MvpPresenter presenter ) {
            // The cast assumes a MeasurePresenter and throws ClassCastException for any other
            // presenter type. The activity's field must stay visible within this package for this
            // assignment to compile.
            target.presenter = (MeasurePresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(AddMeasureActivity translationHolder) {
            return new MeasurePresenter( );
        }

    }


}
