/*
 * Attaches a ProfilePresenter to ViewUserActivity for the Moxy framework. getPresenterFields hands
 * over a single binding. Its providePresenter makes a new ProfilePresenter, and its bind places a
 * presenter in the activity's presenter field, in the order the framework chooses.
 */
package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import org.welletra.weightanalyzer.presenter.analysis.ProfilePresenter;

/**
 * Binds a ProfilePresenter into ViewUserActivity; getPresenterFields() returns a new list holding only this binding
 * on each call.
 */
public class ViewUserPresenterProvider extends PresenterBinder< ViewUserActivity > {

    public ViewUserPresenterProvider() {
    }

    @Override
    public List< PresenterField < ViewUserActivity > > getPresenterFields() {
        // Fresh list per call, so modifying it has no effect on later results.
        List< PresenterField < ViewUserActivity > > binds = new ArrayList < PresenterField <  ViewUserActivity > >( );
        binds.add( new ViewUserPresenterBinding(  ) );

        return binds;
    }

    public class ViewUserPresenterBinding extends PresenterField {

        public ViewUserPresenterBinding() {
            // The tag "presenter", LOCAL scope and ProfilePresenter.class describe the single
            // field this binding fills.
            super("presenter", PresenterType.LOCAL, null, ProfilePresenter.class);
        }

        @Override
        public void bind(Object injectable, MvpPresenter presenter) {
            // Throws ClassCastException when the injectable is not a ViewUserActivity.
            setPresenter((ViewUserActivity) injectable, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object injectable) {
            return newPresenter((ViewUserActivity) injectable);
        }

        public void setPresenter( ViewUserActivity target, MvpPresenter presenter ) {
            // Only a ProfilePresenter survives the cast. Assigning overwrites the field, which
            // must be visible within this package.
            target.presenter = (ProfilePresenter) presenter;
        }

        public MvpPresenter< ? > newPresenter(ViewUserActivity translationHolder) {
            return new ProfilePresenter( );
        }

    }


}
