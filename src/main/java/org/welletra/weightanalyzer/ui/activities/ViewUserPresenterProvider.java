package org.welletra.weightanalyzer.ui.activities;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.app.di.g;
import com.app.di.j;

import org.welletra.weightanalyzer.presenter.analysis.ProfilePresenter;

/**
 * Binds a ProfilePresenter into ViewUserActivity; a() returns a new list holding only this binding
 * on each call.
 */
public class ViewUserPresenterProvider extends j< ViewUserActivity > {

    public ViewUserPresenterProvider() {
    }

    @Override
    public List< a_2 < ViewUserActivity > > a() {
        List< a_2 < ViewUserActivity > > binds = new ArrayList < a_2 <  ViewUserActivity > >( );
        binds.add( new ViewUserPresenterBinding(  ) );

        return binds;
    }

    public class ViewUserPresenterBinding extends a_2 {

        public ViewUserPresenterBinding() {
            // "presenter" names the same field that setPresenter assigns below.
            super("presenter", b_2.LOCAL, null, ProfilePresenter.class);
        }

        @Override
        public void a(Object injectable, g presenter) {
            setPresenter((ViewUserActivity) injectable, presenter);
        }

        @Override
        public g b(Object injectable) {
            return newPresenter((ViewUserActivity) injectable);
        }

        public void setPresenter( ViewUserActivity target, g presenter ) {
            target.presenter = (ProfilePresenter) presenter;
        }

        public g< ? > newPresenter(ViewUserActivity translationHolder) {
            // Ignores the activity passed in; every call creates a new presenter.
            return new ProfilePresenter( );
        }

    }


}
