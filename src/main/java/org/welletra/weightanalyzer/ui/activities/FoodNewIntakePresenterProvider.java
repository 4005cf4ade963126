/*
 * Feeds FoodNewIntakeActivity a FoodIntakePresenter through the Moxy binding machinery.
 * getPresenterFields returns one binding. Moxy calls its providePresenter to build a presenter and
 * its bind to inject a presenter into the activity's presenter field. The binding holds no state
 * between those calls.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.FoodIntakePresenter;

/**
 * Binds a FoodIntakePresenter into FoodNewIntakeActivity; getPresenterFields() builds a new one-element list on
 * each call.
 */
public class FoodNewIntakePresenterProvider extends PresenterBinder< FoodNewIntakeActivity > {

    public FoodNewIntakePresenterProvider() {
    }

    @Override
    public List< PresenterField < FoodNewIntakeActivity > > getPresenterFields() {
        // Rebuilt on every call, so callers may add to or clear it without side effects.
        List< PresenterField < FoodNewIntakeActivity > > binds = new ArrayList < PresenterField <  FoodNewIntakeActivity > >( );
        binds.add( new FoodNewIntakePresenterBinding(  ) );

        return binds;
    }

    public class FoodNewIntakePresenterBinding extends PresenterField {

        public FoodNewIntakePresenterBinding() {
            // The tag "presenter", LOCAL scope and FoodIntakePresenter.class describe the single
            // field this binding fills.
            super("presenter", PresenterType.LOCAL, null, FoodIntakePresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            // The raw argument is cast, which throws ClassCastException for any other activity
            // type.
            setPresenter((FoodNewIntakeActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((FoodNewIntakeActivity) injectable);
        }

        public void setPresenter( FoodNewIntakeActivity target, MvpPresenter presenter ) {
            // Replaces any earlier presenter in the activity, and fails with ClassCastException
            // unless given a FoodIntakePresenter.
            target.presenter = (FoodIntakePresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(FoodNewIntakeActivity translationHolder) {
            return new FoodIntakePresenter( );
        }

    }


}
